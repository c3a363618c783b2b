package com.ixvador.module_transfer.upload

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 一条上传任务（UploadProvider 的一行）。status：0 新建，1 准备（算 MD5、取上传信息），
 * 10 排队，2 上传中，4 失败，5 已完成，6 已暂停。
 */
class UploadInfo(
    var id: String?,
    var taskId: String?,
    var type: String?,
    var path: String?,
    var name: String?,
    var size: Long,
    var ext: String?,
    var md5: String?,
    var folderId: String?,
    var status: Int,
    var time: String?,
    var fileId: String?,
    var uploadType: String?,
    var chunkUrl: String?,
    var uploadPartSize: String?,
    var mergePartUrl: String?,
    var cancelUrl: String?,
    var progressUrl: String?,
    var uploaded: String?,
    var alwaysError: Boolean,
    var createTime: Long,
    var finishTime: Long,
) : MultiItemEntity, Comparable<UploadInfo> {

    /** 同 status。 */
    var state: Int
        @JvmName("stateValue") get() = status
        @JvmName("assignState") set(value) {
            status = value
        }

    fun setState(value: Int) {
        status = value
    }

    /** 任务出错标记（上传作业据此停止）。 */
    @get:JvmName("errorFlag")
    var isError: Boolean = false
        private set

    fun setError(error: Boolean) {
        isError = error
    }

    fun isError(): Boolean = status == 4 || isError

    fun isFailed(): Boolean = isError()

    /* 作业控制 */
    var isCancel: Boolean = false
    var isPause: Boolean = false
    var isPending: Boolean = false
    var isSelected: Boolean = false
    val isChecked: Boolean get() = isSelected

    /* 上传作业填写 */
    var uploadPartUrl: String? = null
    var hash: String? = null
    var blockSize: String? = uploadPartSize
    var md5Size: String? = null
    var md5Mode: String? = null
    var uploadSize: Long? = 0L
    var uploadSpeed: Long? = 0L
    val speed: Long? get() = uploadSpeed

    var displayName: String? = null

    fun initDisplayName() {
        displayName = name?.takeIf { it.isNotBlank() } ?: path?.let { File(it).name }
    }

    val localPath: String? get() = path
    val filePath: String? get() = path
    val fileName: String? get() = name
    val fileSize: Long? get() = size
    val totalSize: Long get() = size

    /** 带点的扩展名，例如 ".pdf"。 */
    val extension: String
        get() = ext?.takeIf { it.isNotBlank() }?.let { if (it.startsWith(".")) it else ".$it" } ?: ""

    /** 列表分组标题：按创建日期。 */
    val groupName: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(createTime))

    fun isWaiting(): Boolean = status == 0 || status == 1
    fun isPreparing(): Boolean = status == 1
    fun isQueued(): Boolean = status == 10
    fun isPaused(): Boolean = status == 6
    fun isCompleted(): Boolean = status == 5

    fun isUploading(): Boolean = status == 2 || status == 10

    /** 排队中（由上传作业转为上传中）。 */
    val isWait: Boolean get() = status == 10

    @get:JvmName("uploadingFlag")
    val isUploading: Boolean get() = status == 2

    /** 还在进行（未暂停、未失败、未完成）。 */
    val isRunning: Boolean get() = status == 0 || status == 1 || status == 2 || status == 10

    fun isFileMissing(): Boolean = path.isNullOrBlank() || !File(path!!).exists()

    fun isInvalid(): Boolean = isFileMissing()

    /** 已暂停的任务可重新开始：回到准备状态，返回 true。 */
    fun canStart(): Boolean {
        if (!isPaused()) return false
        resetForStart()
        return true
    }

    /** 失败的任务可重试：回到准备状态，返回 true。 */
    fun canRetry(): Boolean {
        if (!isError()) return false
        resetForStart()
        return true
    }

    private fun resetForStart() {
        status = 1
        isError = false
        isPause = false
        isCancel = false
    }

    /** MD5 算好之后才能去取上传链接。 */
    fun getUploadToken(): String? = md5

    fun getUploadType(): String? = uploadType

    /** 1 已完成，2 进行中（列表的两种行）。 */
    override fun getItemType(): Int = if (isCompleted()) 1 else 2

    override fun compareTo(other: UploadInfo): Int = createTime.compareTo(other.createTime)
}
