/*
 * Mutable row for one upload task. The stored columns are constructor parameters, while speed,
 * uploaded size, selection and the cancel flag live only in memory. Several aliases and accessors
 * with Java-specific names map onto the same few fields, so status, state and setState all change
 * one value. The status checks combine the numeric status with a separate error flag. Instances
 * sort by createTime and then id, and they report row type 1 or 2 for a list with several row
 * types.
 */
package com.ixvador.module_transfer.upload

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File

/**
 * 一条上传任务（UploadProvider 表 ixvador_upload 的一行）。
 *
 * status：1 获取文件信息中（算 MD5），10 队列等待中，2 上传中，4 上传失败，5 上传成功，6 已停止（暂停）。
 * 其余字段（速度、已传大小、选中、取消）只在内存中。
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
    @get:JvmName("uploadTypeValue") @set:JvmName("uploadTypeValue")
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

    /** 列表里显示的名字，UploadProvider.query 读出后由 initDisplayName 设定。 */
    var displayName: String? = null

    /** 服务端给的部分 MD5 方式："1" 时按 md5Size 取样（Md5Job）。 */
    var md5Mode: String? = null
    var md5Size: String? = null

    /**
     * uploadSize and uploadSpeed start at 0 each time a row is created, since they are not stored.
     */
    var uploadSize: Long = 0L
    var uploadSpeed: Long = 0L
    var isSelected: Boolean = false
    var isPending: Boolean = false

    /** 任务被删除后置位，等待中的上传线程据此放弃。 */
    var isCancel: Boolean = false

    /**
     * Set only through setError. When it is true, isError and isFailed report failure even if
     * status is not 4.
     */
    private var error: Boolean = false

    var state: Int
        get() = status
        /**
         * The setter gets a different JVM name so it does not clash with the explicit setState
         * function below.
         */
        @JvmName("assignState") set(value) {
            status = value
        }

    var isChecked: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    val localPath: String? get() = path
    val filePath: String? get() = path
    /**
     * Falls back to the stored name until initDisplayName has run.
     */
    val fileName: String? get() = displayName ?: name
    val extension: String? get() = ext
    val hash: String? get() = md5
    val fileSize: Long? get() = size
    val totalSize: Long? get() = size
    val speed: Long? get() = uploadSpeed
    val blockSize: String? get() = uploadPartSize

    /** 列表分组标题：按创建日期。 */
    val groupName: String
        get() = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date(createTime))

    /** 分片上传地址（库里的 chunk_url 列）。 */
    var uploadPartUrl: String?
        get() = chunkUrl
        set(value) {
            chunkUrl = value
        }

    /**
     * isWait means only queued (status 10). This is narrower than isWaiting, which also covers
     * paused and failed tasks.
     */
    val isWait: Boolean get() = status == 10
    val isPause: Boolean get() = status == 6
    /**
     * A cancelled task never counts as running, whatever its status. Otherwise statuses 1, 2 and
     * 10 count, so a queued task counts as running.
     */
    val isRunning: Boolean get() = !isCancel && (status == 1 || status == 2 || status == 10)

    /**
     * The getters are renamed because the isUploading() and isError() functions below would have
     * the same JVM signatures.
     */
    @get:JvmName("uploadingNow")
    val isUploading: Boolean get() = status == 2

    @get:JvmName("errorNow")
    val isError: Boolean get() = error || status == 4

    fun initDisplayName() {
        // A null or blank name falls back to the last segment of path, e.g. /sdcard/a/b.mp4 gives
        // b.mp4. If path is also null, displayName stays null.
        displayName = if (!name.isNullOrBlank()) name else path?.let { File(it).name }
    }

    fun setState(state: Int) {
        status = state
    }

    fun setError(error: Boolean) {
        this.error = error
    }

    fun getUploadType(): String? = uploadType

    /** 上传凭据就是文件 MD5：为空时要先跑 Md5Job。 */
    fun getUploadToken(): String? = md5

    fun isPreparing(): Boolean = status == 1
    fun isUploading(): Boolean = status == 2
    fun isCompleted(): Boolean = status == 5
    fun isPaused(): Boolean = status == 6
    fun isFailed(): Boolean = error || status == 4
    fun isError(): Boolean = isFailed()

    /** 还没在传、也没传完的任务（新建、待传、排队、暂停、失败）：可以交给 UploadManager.startUploadJob。 */
    fun isWaiting(): Boolean = !isUploading() && !isCompleted()

    /**
     * A null or blank path, or a path whose file no longer exists, counts as missing. isInvalid
     * means the same.
     */
    fun isFileMissing(): Boolean = path.isNullOrBlank() || !File(path!!).exists()
    fun isInvalid(): Boolean = isFileMissing()
    /**
     * Only a paused task can start and only a failed one can retry. A task with the error flag set
     * counts as failed at any status.
     */
    fun canStart(): Boolean = isPaused()
    fun canRetry(): Boolean = isFailed()

    /** 1 已完成，2 进行中（NewUploadPendingAdapter 的两种行）。 */
    override fun getItemType(): Int = if (isCompleted()) 1 else 2

    /** 按创建时间，再按 id。 */
    override fun compareTo(other: UploadInfo): Int {
        // Sorts oldest first. Equal times fall back to the id, with null treated as an empty
        // string, so a null id sorts before "7".
        val c = createTime.compareTo(other.createTime)
        return if (c != 0) c else (id ?: "").compareTo(other.id ?: "")
    }
}
