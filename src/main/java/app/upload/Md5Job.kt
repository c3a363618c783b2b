/*
 * Runnable that checks an upload's local file, then fills in its hash when none is stored yet. If
 * md5Mode is "1" and md5Size is set, the value comes from FileUtil2.hexToBinary; otherwise it is
 * the lowercase file MD5. Every state change (1 on start, 4 on error, 6 on pause) is saved through
 * FileTaskHelper.update and then sent to the listener on the UI thread. A running upload with a
 * hash is handed to UploadManager.startMd5Job. On hand-off, error and pause the job removes itself
 * from UploadManager's md5Jobs.
 */
package app.upload

import app.log.LogUtil2
import app.util.FileUtil as FileUtil2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.utils.alert.TToast
import java.io.File
import java.util.Locale

/**
 * 文件md5任务
 *
 */
class Md5Job(var uploadInfo: UploadInfo)
    : Runnable {

    private val logTag = Md5Job::class.java.simpleName
    /**
     * Holds one listener at a time, so addUploadListener replaces any earlier one.
     */
    var uploadListener: UploadListener? = null

    /**
     * 添加回调
     *
     * @param uploadListener 回调
     */
    fun addUploadListener(uploadListener: UploadListener) {
        this.uploadListener = uploadListener
    }

    /**
     * 取消回调
     */
    fun removeUploadListener() {
        uploadListener = null
    }

    override fun run() {
        val localPath: String? = uploadInfo.localPath
        if (null == localPath || localPath.isBlank()) {
            // 上传文件异常，路径为空
            uploadError()
            return
        }
        val file: File = File(localPath)
        if (!file.exists()) {
            // 上传文件异常，文件不存在
            uploadError()
            return
        }
        // A null or non-positive size fails the same way as a missing file, including the
        // missing-file toast.
        if (null == uploadInfo.fileSize || uploadInfo.fileSize!! <= 0) {
            // 上传文件异常，文件大小为0
            uploadError()
            return
        }
        LogUtil2.e(
            logTag,
            "start get uploadInfo.md5:"
        )
        // State 1 is saved and reported before hashing starts, so it holds for the whole hash
        // computation.
        onStateChanged(1)
        if (uploadInfo.md5.isNullOrBlank()) {
            val hex: String? = uploadInfo.md5Size
            val num: Int
            if ("1" == uploadInfo.md5Mode && null != hex && !hex.isBlank()) {
                // md5Size is parsed as a decimal Int, so "1024" gives 1024.
                num = hex.toInt()
                val binary: String =
                    FileUtil2.hexToBinary(file, num)
                uploadInfo.md5 = binary
            } else {
                val md5: String = FileUtils.getFileMD5ToString(file)
                // Lowercasing keeps the stored hash in one case, whatever case the hex string has.
                uploadInfo.md5 = md5.lowercase(Locale.getDefault())
            }
            // A file that can't be read gives no hash: it fails like a missing file, as a blank
            // hash would only start another hashing job.
            if (uploadInfo.md5.isNullOrBlank()) {
                uploadError()
                return
            }
        }
        LogUtil2.e(
            logTag,
            "uploadInfo.md5:" + uploadInfo.md5
        )
        if (uploadInfo.isRunning) {
            UploadManager.getInstance().startMd5Job(uploadInfo)
            UploadManager.getInstance().md5Jobs.remove(this)
        }
        removeUploadListener()
    }

    /**
     * 通知进度改变
     *
     * @param job
     * @param state 状态
     */
    private fun notifyProgress(job: Md5Job, state: Int) {
        // Without an id the listener gets no callback, but onStateChanged has already saved the
        // state.
        if (job.uploadInfo.id.isNullOrBlank()) {
            return
        }
        if (job.uploadListener != null) {
            job.uploadListener!!.onStateChanged(job.uploadInfo.id!!, state)
        }
    }

    /**
     * 上传状态变化
     *
     * @param state 状态
     */
    fun onStateChanged(state: Int) {
        uploadInfo.state = state
        uploadInfo.isPending = false
        FileTaskHelper.update(uploadInfo)
        // The listener is read when the posted block runs, not when it is posted, so a listener
        // cleared in between gets no callback.
        ThreadUtils.runOnUiThread { notifyProgress(this@Md5Job, state) }
    }

    /**
     * 上传异常
     */
    fun uploadError() {
        ThreadUtils.runOnUiThread { showFileMissing() }
        onStateChanged(4)
        // This is posted after the state-4 notification, so on the UI thread the listener still
        // receives state 4 before it is cleared.
        ThreadUtils.runOnUiThread { removeUploadListener() }
        UploadManager.getInstance().md5Jobs.remove(this)
    }

    /**
     * 上传暂停
     */
    fun uploadPause() {
        // A pause saves state 6 only for a running upload; the listener is cleared in either case.
        if (uploadInfo.isRunning) {
            onStateChanged(6)
            UploadManager.getInstance().md5Jobs.remove(this)
        }
        removeUploadListener()
    }

    /**
     * 文件不存在
     */
    private fun showFileMissing() {
        TToast.show("文件不存在")
    }
}
