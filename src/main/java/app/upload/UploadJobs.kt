/*
 * Base of an upload job that runs as a Runnable. The run method, left to subclasses, sends chunks
 * on executor and then waits on waitLock until the job ends. Success, failure and pause all pass
 * through stop(), so only the first of them to arrive takes effect. Each of them ends in
 * release(), which takes the job out of UploadManager's queue, wakes the waiting thread and shuts
 * the chunk pool. Chunk threads write the volatile counters, which notifyProgress copies into
 * uploadInfo; updateState persists uploadInfo through uploadDao and then posts the listener call
 * to the main thread.
 */
package app.upload

import app.constant.EventConstant
import com.blankj.utilcode.util.ThreadUtils
import com.ixvador.UserManager
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_transfer.upload.UploadInfo
import com.ixvador.utils.alert.TToast
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.locks.ReentrantLock

/**
 * 一个上传任务的公共部分：状态（10 排队 → 2 上传中 → 5 完成 / 4 失败 / 6 暂停）写库并通知回调，
 * 进度和速度的回调，分片线程池，以及 run 线程在 waitLock 上等待分片上传结束。
 */
abstract class UploadJobs(@JvmField protected val uploadInfo: UploadInfo) : Runnable {

    protected val TAG: String = javaClass.simpleName

    var uploadListener: UploadListener? = null

    /** UploadManager 提交本任务得到的 Future：还在排队时暂停就不再运行。 */
    var future: Future<*>? = null

    protected var file: File? = null
    protected var threadCount = 1
    protected var chunkSize = 10240 * 1024L
    protected var totalChunks = 0
    protected var currentChunk = 0
    protected var uploadedArray: Array<String> = emptyArray()

    @Volatile
    protected var uploadedCount = 0

    /** 已传完的分片字节数。 */
    @Volatile
    protected var uploadedBytes = 0L

    /** 正在传的分片已写出的字节数。 */
    @Volatile
    protected var uploadingBytes = 0L

    /** 字节/秒。 */
    @Volatile
    protected var uploadSpeed = 0L

    protected val waitLock: Any = ObjectFactory()
    protected val lock: ReentrantLock = ReentrantLockFactory()

    /** 结束（完成、失败或暂停）后置位，之后的结果都不再处理。 */
    @Volatile
    protected var stopped = false

    /**
     * run 线程在 waitLock 上等待前置为 true。任务若已结束（通知已经发过），就中断 run 线程，
     * 让随后的 wait() 立即抛出而不是永远等下去。
     */
    @Volatile
    var isWaiting = false
        set(value) {
            field = value
            if (value && stopped) {
                Thread.currentThread().interrupt()
            }
        }

    /**
     * The pool is built on the first access to executor, sized from threadCount at that moment; 0
     * or less becomes 1. So threadCount has to be set before that access, and later changes do not
     * resize the pool. Keeping the Lazy itself lets release() tell whether a pool was ever made.
     */
    private val executorLazy = lazy { Executors.newFixedThreadPool(threadCount.coerceAtLeast(1)) }

    /** 分片上传线程，threadCount 个。 */
    protected val executor: ExecutorService by executorLazy

    fun getUploadInfo(): UploadInfo = uploadInfo

    fun addUploadListener(listener: UploadListener) {
        uploadListener = listener
    }

    fun removeUploadListener() {
        uploadListener = null
    }

    /**
     * Adds the finished chunks to the part of the current chunk already written. For example,
     * three 10 MiB chunks and 2 MiB of the fourth give 31,457,280 + 2,097,152 = 33,554,432.
     */
    open fun calculateUploadedSize(): Long = uploadedBytes + uploadingBytes

    protected fun resetSpeed() {
        uploadSpeed = 0L
    }

    protected fun notifyProgress() {
        // Without an id no listener could be told which job moved, so nothing is updated, not even
        // uploadInfo.
        val id = uploadInfo.id
        if (id.isNullOrBlank()) return
        // Size and speed are read once into locals, so uploadInfo and the main-thread callback get
        // the same pair even while chunk threads keep changing the counters.
        val size = calculateUploadedSize()
        val speed = uploadSpeed
        uploadInfo.uploadSize = size
        uploadInfo.uploadSpeed = speed
        // uploadInfo is updated even when there is no listener; only the callback is skipped.
        val listener = uploadListener ?: return
        ThreadUtils.runOnUiThread { listener.onProgressChanged(id, size, speed) }
    }

    /** 改状态、写库并通知回调（主线程）。 */
    protected fun updateState(state: Int) {
        // The database row is written on the calling thread whether or not an id or a listener
        // exists; only the callback needs both.
        uploadInfo.state = state
        uploadInfo.isPending = false
        UploadManager.instance.uploadDao.update(uploadInfo)
        val id = uploadInfo.id
        if (id.isNullOrBlank()) return
        val listener = uploadListener ?: return
        ThreadUtils.runOnUiThread { listener.onStateChanged(id, state) }
    }

    protected fun uploadSuccess() {
        if (!stop()) return
        // Setting the counters to the full size makes the final report equal the file size even if
        // chunk updates lagged. notifyProgress runs before updateState, so this size and a zero
        // speed are already in uploadInfo when the row is written with state 5.
        uploadedBytes = uploadInfo.size
        uploadingBytes = 0L
        resetSpeed()
        notifyProgress()
        uploadInfo.setError(false)
        uploadInfo.finishTime = System.currentTimeMillis()
        updateState(5)
        // 打开着的网盘列表与云盘空间随之更新
        ThreadUtils.runOnUiThread {
            LiveDataBus.getInstance().with(EventConstant.BUS_CLOUD_FILE_ALL_REFRESH).value = true
            UserManager.getInstance().refreshCloudSpace()
        }
        release()
    }

    /**
     * 上传失败：状态 4。alwaysError 为 true 表示重试也不会成功（服务端拒绝了这个文件），
     * showMsg 为 true 时提示 msg。暂停或删除后才到的失败不算。
     */
    protected fun uploadFail(alwaysError: Boolean = false, showMsg: Boolean = false, msg: String? = null) {
        if (!stop()) return
        resetSpeed()
        // If a pause or delete is already flagged on uploadInfo, a late failure only stops the
        // job: no error flag, no state 4 and no toast, just release().
        if (!uploadInfo.isCancel && !uploadInfo.isPause) {
            uploadInfo.alwaysError = alwaysError
            uploadInfo.setError(true)
            updateState(4)
            // The toast needs both showMsg and a non-blank msg; showMsg true with msg "" shows
            // nothing.
            if (showMsg && !msg.isNullOrBlank()) {
                ThreadUtils.runOnUiThread { TToast.show(msg) }
            }
        }
        release()
    }

    /** 暂停（删除任务时 uploadInfo.isCancel 已置位，这时也通知服务端取消）。 */
    open fun uploadPause() {
        // The Future is cancelled before the stop check, so a job still queued in the pool never
        // starts. false leaves a thread that is already running it uninterrupted.
        future?.cancel(false)
        if (!stop()) return
        resetSpeed()
        // A deleted job only tells the server and keeps its state. A job already completed also
        // keeps its state, and any other job gets 6.
        if (uploadInfo.isCancel) {
            cancelRemoteTask()
        } else if (!uploadInfo.isCompleted()) {
            updateState(6)
        }
        release()
    }

    private fun stop(): Boolean {
        // The test and the set happen under waitLock, the monitor that release() notifies on, so
        // exactly one caller sees true.
        synchronized(waitLock) {
            if (stopped) return false
            stopped = true
            return true
        }
    }

    /** 离开任务列表，叫醒等待中的 run 线程，停掉分片线程。 */
    private fun release() {
        UploadManager.instance.jobQueue.remove(this)
        // notifyAll must be called while holding the same monitor, or it throws
        // IllegalMonitorStateException. It wakes the run thread blocked in waitLock.wait().
        synchronized(waitLock) {
            (waitLock as Object).notifyAll()
        }
        // Checking isInitialized avoids building a pool only to shut it down. shutdown() lets
        // chunk tasks already submitted finish but takes no new ones.
        if (executorLazy.isInitialized()) {
            executor.shutdown()
        }
    }

    private fun cancelRemoteTask() {
        val url = uploadInfo.cancelUrl
        val taskId = uploadInfo.taskId
        // Without a cancel URL or a task id, the server is not told.
        if (url.isNullOrBlank() || taskId.isNullOrBlank()) return
        val body = FormBody.Builder().add("task_id", taskId).build()
        val request = Request.Builder().url(url).post(body).build()
        // The request is sent and not awaited: a failure is ignored, and the response is closed
        // only to free its connection.
        UploadManager.instance.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }
}
