/*
 * Runs one task on the engine's executor. start either submits the job at once or leaves the row
 * waiting for the engine's scheduler. run then fetches a link if needed and copies the response
 * body into the save file from the resume offset. Each state change goes through updateState,
 * which saves the row, posts the new state to row listeners on the main thread and calls the
 * matching engine callback. The volatile flags are shared between the worker thread and callers on
 * other threads. All jobs share one HTTP client and one map of open files keyed by path.
 */
package download

import android.os.Handler
import android.os.Looper
import app.log.LogUtil2
import com.ixvador.UserManager
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.utils.ext.getRemoteApiService
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * 一个下载任务：在 DownloadEngine 的线程池里按 Range 续传下载 url 到 path，
 * 更新 DownloadInfo、落库，并回调行监听与引擎。
 */
open class DownloadJob(val downloadEngine: DownloadEngine, var downloadInfo: DownloadInfo) : Runnable {
    private val tag = "DownloadJob"
    /**
     * Because the list is copy-on-write, the main-thread loops in notifyProgress and notifyState
     * work on a snapshot even if listeners are added or removed meanwhile.
     */
    private val listeners = CopyOnWriteArrayList<DownloadListener>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True from submission until run's finally block, or until restartJob frees the slot early.
     */
    @Volatile
    private var occupying = false

    @Volatile
    private var stopRequested = false

    @Volatile
    private var destroyed = false

    @Volatile
    private var future: Future<*>? = null

    @Volatile
    private var call: Call? = null

    @Volatile
    private var openRaf: RandomAccessFile? = null

    /**
     * switchVipSession sets this while a run is still in the pool. run's finally block then clears
     * the stop and asks the engine to schedule again.
     */
    @Volatile
    private var restartPending = false

    /**
     * The minimum speed comes from the user's retry settings, defaults to 300 KiB/s (307200 bytes)
     * and is never negative. The period defaults to 10 and is at least 1. Detection is on only
     * when the user's flag is true, and the counter resets whenever the task is not downloading.
     */
    private val slowDetector: PartSlowSpeedDetector = PartSlowSpeedDetectorFactory.create(
        minSpeedBpsProvider = {
            UserManager.getInstance().getUserInfo().value?.auto_retry_params?.bytes?.toLongOrNull()?.coerceAtLeast(0L)
                ?: 300L * 1024L
        },
        periodSecProvider = {
            UserManager.getInstance().getUserInfo().value?.auto_retry_params?.times?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        },
        windowMs = 1000L,
        enabledProvider = { UserManager.getInstance().getUserInfo().value?.isPartDownSlowSwitchLineTipEnabled == true },
        shouldResetCounter = { !downloadInfo.isDownloading },
    )

    /** 正在线程池里跑（占一个并发槽位）。 */
    fun isOccupyingSlot(): Boolean = occupying

    /**
     * 开始任务：先落库；syncResumeOrPending 为 true 时（调度器已确认有空槽）立即下载，
     * 否则进入等待，由 DownloadEngine.scheduleNextWaitingTasks 按顺序启动。
     */
    fun start(alreadyPersisted: Boolean = false, quietLifecycle: Boolean = false, syncResumeOrPending: Boolean = false) {
        // A completed task, or one already in the pool, is left alone, so repeated starts do not
        // submit it twice.
        if (downloadInfo.isCompleted || occupying) return
        stopRequested = false
        destroyed = false
        // Inserts the row only when no row was updated, so a new task is stored before its state
        // changes.
        if (!alreadyPersisted) persist(insertIfMissing = true)
        if (syncResumeOrPending) {
            occupying = true
            // The state is set here without saving or notifying; run later saves it as
            // downloading.
            downloadInfo.state = DownloadInfo.STATE_WAITING
            future = downloadEngine.executor.submit(this)
        } else if (!downloadInfo.isWaiting) {
            // Moving to waiting through updateState saves the row and calls the engine's
            // onJobWaiting.
            updateState(state = DownloadInfo.STATE_WAITING, shouldSave = true)
        } else if (!quietLifecycle) {
            // The task is already waiting, so only the engine is told, unless quietLifecycle asks
            // to skip that.
            downloadEngine.onJobWaiting(downloadInfo)
        }
    }

    override fun run() {
        try {
            // A pause or destroy that arrived before the pool ran the job ends it here without any
            // state change.
            if (stopRequested || destroyed) return
            canDownload()
            // A new link is fetched when the row was stored without one, when canDownload turned
            // it off, or when the link is blank. A failed fetch counts as an error with no HTTP
            // code.
            if (downloadInfo.needFetchUrl || !downloadInfo.canDownload || downloadInfo.url.isNullOrBlank()) {
                if (!fetchUrl()) {
                    downloadError(null)
                    return
                }
            }
            // Checked again because fetching a link can take time and a pause may have arrived
            // meanwhile.
            if (stopRequested || destroyed) return
            updateState(state = DownloadInfo.STATE_DOWNLOADING, shouldSave = true)
            transfer()
        } catch (e: Exception) {
            LogUtil2.e(tag, "download ${downloadInfo.key} failed: ${e.message}")
            // A stop or destroy cancels the call, which surfaces here as an exception, and that is
            // not treated as an error.
            if (!stopRequested && !destroyed) downloadError(httpCode)
        } finally {
            // Runs on every exit. It closes the file handle and frees the slot so the engine can
            // start another job.
            openRaf?.let { closeFile(it) }
            openRaf = null
            occupying = false
            call = null
            if (restartPending) {
                restartPending = false
                stopRequested = false
                // Posted so that scheduling runs on the main thread after this run has ended and
                // occupying is false.
                handler.post { downloadEngine.scheduleNextWaitingTasks() }
            }
        }
    }

    /**
     * Code of the latest response, read by the error path. A 404 stops retries.
     */
    private var httpCode: Int? = null

    /** 按 Range 从已下载的位置续传，写完即完成。 */
    private fun transfer() {
        val target = File(downloadInfo.path ?: throw IOException("no path"))
        target.parentFile?.mkdirs()
        // For example, a 5000-byte file with finishedLength 4096 gives Range bytes=4096- and the
        // file is cut back to 4096 bytes.
        var start = if (target.exists()) target.length().coerceAtMost(downloadInfo.finishedLength) else 0L
        val request = Request.Builder().url(downloadInfo.url!!).apply {
            if (start > 0) header("Range", "bytes=$start-")
        }.build()
        val c = client.newCall(request)
        call = c
        c.execute().use { response ->
            httpCode = response.code
            if (!response.isSuccessful) throw IOException("http ${response.code}")
            // Any success other than 206 means the Range was ignored and the body is the whole
            // file, so writing restarts at 0 and the old data is truncated.
            if (response.code != 206) start = 0L
            val body = response.body ?: throw IOException("empty body")
            val length = body.contentLength()
            // For example, resuming at 4096 with a 10000-byte body gives contentLength 14096. An
            // unknown length (-1) leaves the old value.
            if (length >= 0) downloadInfo.contentLength = start + length
            downloadInfo.finishedLength = start
            downloadInfo.sessionStartFinishedLength = start
            val raf = openFile(target.path)
            openRaf = raf
            // Drops any bytes past the resume offset before writing.
            raf.setLength(start)
            raf.seek(start)
            val buffer = ByteArray(64 * 1024)
            val input = body.byteStream()
            var windowBytes = 0L
            var windowStart = System.currentTimeMillis()
            var lastNotify = 0L
            val sessionStart = System.currentTimeMillis()
            while (true) {
                // On a stop, the progress so far is saved and the method returns; the state is
                // left to whoever stopped the job.
                if (stopRequested || destroyed) {
                    downloadInfo.speed = 0L
                    persist(insertIfMissing = false)
                    return
                }
                val n = input.read(buffer)
                if (n < 0) break
                raf.write(buffer, 0, n)
                downloadInfo.finishedLength += n
                windowBytes += n
                slowDetector.accumulate(n.toLong())?.let { handleSlowSample(it) }
                val now = System.currentTimeMillis()
                // Speed is the window's bytes scaled to one second. For example, 600000 bytes in
                // 1200 ms gives 500000 bytes per second.
                if (now - windowStart >= 1000L) {
                    downloadInfo.speed = windowBytes * 1000L / (now - windowStart)
                    downloadInfo.peakDownloadSpeed = maxOf(downloadInfo.peakDownloadSpeed, downloadInfo.speed)
                    windowBytes = 0L
                    windowStart = now
                }
                // Progress is posted no more than once per 300 ms, which limits work on the main
                // thread.
                if (now - lastNotify >= 300L) {
                    lastNotify = now
                    notifyProgress()
                }
            }
            // Closes the shared handle before the task is marked complete.
            releaseFile(target.path)
            downloadInfo.accumulatedDownloadTimeMs += System.currentTimeMillis() - sessionStart
            // When the server gave no length, the total becomes the number of bytes written.
            if (downloadInfo.contentLength <= 0) downloadInfo.contentLength = downloadInfo.finishedLength
            downloadInfo.finishTime = System.currentTimeMillis()
            downloadInfo.failureTag = null
            notifyProgress()
            updateState(state = DownloadInfo.STATE_COMPLETED, shouldSave = true)
        }
    }

    /** 远程鉴权或占位 url 时，用任务的 code/type 重新取下载链接。 */
    private fun fetchUrl(): Boolean {
        val params = HashMap<String, String>()
        // type defaults to 1, and code falls back to fshort, then to an empty string.
        params["type"] = downloadInfo.type ?: "1"
        params["code"] = downloadInfo.code ?: downloadInfo.fshort ?: ""
        params["confirm"] = "0"
        val reply = try {
            // Blocks this worker thread until the first reply. Any exception means no link.
            getRemoteApiService().fileDownload(params).blockingFirst()
        } catch (e: Exception) {
            LogUtil2.e(tag, "fetch url failed: ${e.message}")
            return false
        }
        val bean = reply?.data
        // Requires status 1 and a non-blank url.
        if (reply?.status != "1" || bean?.url.isNullOrBlank()) return false
        applyBean(bean!!)
        downloadInfo.needFetchUrl = false
        persist(insertIfMissing = false)
        return true
    }

    private fun applyBean(bean: DownloadInfoBean) {
        downloadInfo.url = bean.url
        // url is always replaced. The other fields change only when the reply carries them, so
        // earlier values are kept otherwise.
        bean.down_id?.let { downloadInfo.downId = it }
        bean.down_label?.let { downloadInfo.downLabel = it }
        bean.is_vip_down?.let { downloadInfo.isVipDown = it }
        bean.down_token?.let { downloadInfo.downToken = it }
        bean.dc?.let { downloadInfo.downCount = it }
        bean.log_id?.let { downloadInfo.logId = it }
    }

    /** 子类可在开始前决定能否直接用已有链接下载。 */
    open fun canDownload() {
        // The default allows the stored link. Setting it to false makes run fetch a new one.
        downloadInfo.setCanDownload(true)
    }

    /** 下载出错：还能重试就重新排队，否则记为失败。 */
    open fun downloadError(errorHttpCode: Int?) {
        downloadInfo.speed = 0L
        // For example, with the default limit of 3, the first three errors requeue the task and
        // the fourth marks it failed. A 404 is never retried.
        if (downloadInfo.canRetry() && errorHttpCode != 404) {
            // Frees the slot and asks the engine to schedule one second later; the row then goes
            // back to waiting.
            restartJob()
            updateState(state = DownloadInfo.STATE_WAITING, shouldSave = true)
        } else {
            downloadInfo.setFailureReason("failure")
            updateState(state = DownloadInfo.STATE_FAILED, shouldSave = true)
        }
    }

    /** 稍后让调度器重新启动本任务。 */
    fun restartJob() {
        occupying = false
        handler.postDelayed({ downloadEngine.scheduleNextWaitingTasks() }, 1000L)
    }

    /** 改状态；shouldSave 时落库；通知行监听与引擎。 */
    fun updateState(state: Int, shouldSave: Boolean) {
        downloadInfo.state = state
        // Speed is zeroed for every state except downloading, and the failure tag is cleared when
        // downloading starts.
        if (state != DownloadInfo.STATE_DOWNLOADING) downloadInfo.speed = 0L
        if (state == DownloadInfo.STATE_DOWNLOADING) downloadInfo.failureTag = null
        if (shouldSave) persist(insertIfMissing = false)
        notifyState()
        // Each known state maps to one engine callback. Any other value is only saved and
        // notified.
        when (state) {
            DownloadInfo.STATE_DOWNLOADING -> downloadEngine.onJobStarted(downloadInfo)
            DownloadInfo.STATE_COMPLETED -> downloadEngine.onJobCompleted(downloadInfo)
            DownloadInfo.STATE_FAILED -> downloadEngine.onJobError(downloadInfo)
            DownloadInfo.STATE_PAUSED -> downloadEngine.onJobPaused(downloadInfo)
            DownloadInfo.STATE_WAITING -> downloadEngine.onJobWaiting(downloadInfo)
        }
    }

    /** 暂停但不回调引擎；persist 为 true 时落库。返回状态是否有变化。 */
    fun pauseSilently(persist: Boolean): Boolean {
        // Only downloading or waiting tasks can be paused. Any other task returns false with no
        // change.
        if (!(downloadInfo.isDownloading || downloadInfo.isWaiting)) return false
        stopRequested = true
        // Cancelling the call makes the blocked read throw, so run exits through its catch without
        // reporting an error.
        call?.cancel()
        downloadInfo.state = DownloadInfo.STATE_PAUSED
        downloadInfo.speed = 0L
        if (persist) persist(insertIfMissing = false)
        notifyState()
        return true
    }

    fun pause() {
        if (pauseSilently(true)) downloadEngine.onJobPaused(downloadInfo)
    }

    fun cancel() {
        stopRequested = true
        call?.cancel()
        // Passing false means a running thread is not interrupted. A job not yet started will not
        // run.
        future?.cancel(false)
    }

    fun destroy() {
        destroyed = true
        listeners.clear()
        // Closes the shared handle for this path so the file can be deleted.
        downloadInfo.path?.let { releaseFile(it) }
    }

    /** 用 VIP 重试拿到的新链接继续下载；拿不到链接返回 false。 */
    fun switchVipSession(retryInfo: DownloadInfoBean): Boolean {
        if (retryInfo.url.isNullOrBlank()) return false
        // Stops the current transfer so that the new link is used on the next run.
        stopRequested = true
        call?.cancel()
        applyBean(retryInfo)
        retryInfo.type?.let { downloadInfo.type = it }
        downloadInfo.needFetchUrl = false
        downloadInfo.resetRetryCount()
        // While a run is still in the pool, its finally block clears the stop and reschedules.
        // When the job is idle, the stop is cleared now.
        restartPending = true
        if (!occupying) {
            restartPending = false
            stopRequested = false
        }
        updateState(state = DownloadInfo.STATE_WAITING, shouldSave = true)
        downloadEngine.scheduleNextWaitingTasks()
        return true
    }

    /** VIP 开始失败时写回状态。 */
    fun retryVipStartError(state: Int, isUpdateDb: Boolean) {
        // Unlike updateState, this does not call the engine.
        downloadInfo.state = state
        downloadInfo.speed = 0L
        if (isUpdateDb) persist(insertIfMissing = false)
        notifyState()
    }

    /** 慢速时手动重连：断开当前连接，从已下载的位置重新请求。 */
    fun manualRetry() {
        // An idle job is set to waiting and the engine is asked to schedule it.
        if (!occupying) {
            start(alreadyPersisted = true)
            downloadEngine.scheduleNextWaitingTasks()
            return
        }
        stopRequested = true
        call?.cancel()
        // Resubmits after 500 ms, giving the cancelled run time to exit. The new request resumes
        // from the bytes already written.
        handler.postDelayed({
            stopRequested = false
            occupying = true
            future = downloadEngine.executor.submit(this)
        }, 500L)
    }

    /** 慢速检测结果：记下是否慢速，列表据此提供“慢速重试”。 */
    internal fun handleSlowSample(sample: PartSlowSpeedDetectSample) {
        // Listeners are told only when the slow flag changes, not on every sample.
        if (downloadInfo.isSlowSpeed != sample.isSlow) {
            downloadInfo.isSlowSpeed = sample.isSlow
            notifyState()
        }
    }

    fun addDownloadListener(listener: DownloadListener) {
        // A listener that is already present is not added again, so its callbacks are not doubled.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeDownloadListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    fun removeAllDownloadListeners() {
        listeners.clear()
    }

    private fun notifyProgress() {
        val info = downloadInfo
        val key = info.key
        val finished = info.finishedLength
        val length = info.contentLength
        val speed = info.speed
        // Values are copied before posting, so the main thread sees the progress of this moment.
        handler.post { for (l in listeners) l.onProgressChanged(key, finished, length, speed) }
    }

    private fun notifyState() {
        val info = downloadInfo
        val key = info.key
        val state = info.state
        // Key and state are copied now, but downLabel and isVipDown are read when the post runs.
        // An isVipDown of 1 is passed as VIP.
        handler.post { for (l in listeners) l.onStateChanged(key, state, info.downLabel, info.isVipDown == "1") }
    }

    private fun persist(insertIfMissing: Boolean) {
        try {
            val provider = downloadEngine.provider
            // Updates first and inserts only when no row was updated and insertIfMissing is set.
            // Failures are only logged, so a storage error does not stop the download.
            if (!provider.update(downloadInfo) && insertIfMissing) provider.insert(downloadInfo)
        } catch (e: Exception) {
            LogUtil2.e(tag, "persist ${downloadInfo.key} failed: ${e.message}")
        }
    }

    companion object {
        /**
         * Built on first use and shared by all jobs, with 30 s to connect and 600 s allowed
         * between reads.
         */
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .build()
        }

        /** 正在写的文件，删除前要先放开。 */
        private val openFiles = ConcurrentHashMap<String, RandomAccessFile>()

        private fun closeFile(raf: RandomAccessFile) {
            // Removes the map entry holding this exact handle, matched by value, then closes it.
            // Close errors are ignored.
            openFiles.values.remove(raf)
            try {
                raf.close()
            } catch (_: IOException) {
            }
        }

        private fun openFile(path: String): RandomAccessFile {
            // Closes any handle still open for the same path, so the map holds at most one handle
            // per path.
            releaseFile(path)
            val raf = RandomAccessFile(path, "rw")
            openFiles[path] = raf
            return raf
        }

        @JvmStatic
        fun releaseFile(path: String) {
            openFiles.remove(path)?.let {
                try {
                    it.close()
                } catch (_: IOException) {
                }
            }
        }
    }
}
