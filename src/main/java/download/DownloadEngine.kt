/*
 * Keeps an in-memory registry of download records (infos) and their runnable jobs (jobs), both
 * keyed by record key, and starts waiting jobs only while fewer than maxConcurrentTasks jobs
 * occupy a slot. On construction it waits for the first user-info emission, then on the thread
 * pool reloads records from the provider, turns downloading or waiting ones into paused, persists
 * that and sets downloadRestoreCompleted. Start, pause, delete and batch methods update both maps,
 * persist through the provider, update transfer notifications and post a list-refresh event on the
 * main thread. Jobs report back through the onJob methods, which fan out to the registered
 * DownloadJobListeners and re-run scheduleNextWaitingTasks. Automatic resume after process start
 * waits for the restore to finish and then polls until the network is connected.
 */
package download

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.log.LogUtil2
import app.transfer.notification.TransferStatus
import app.transfer.notification.notifyDisplayName
import com.blankj.utilcode.util.NetworkUtils
import com.ixvador.UserManager
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_main.bean.UserInfoBean
import com.ixvador.module_transfer.notification.TransferNotificationManager
import com.ixvador.module_transfer.notification.TransferTaskInfo
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.image.ImageDomainUtil
import com.ixvador.utils.log.CrashReportManager
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Vector
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * infos holds every known record, completed ones included, while jobs holds only records that have
 * a job object; onJobCompleted and onJobError drop completed records from jobs but leave them in
 * infos.
 */
class DownloadEngine(val context: Context, maxTask: Int) {
    private val keepAlive = 10L

    /**
     * A maxTask of 0 or below still yields one slot and one pool thread.
     */
    private val maxConcurrentTasks = maxTask.coerceAtLeast(1)
    var provider: DownloadProvider = DownloadProvider(context)

    private val jobs: MutableMap<String, DownloadJob> = HashMap()
    private val infos: MutableMap<String, DownloadInfo> = HashMap()

    /**
     * Core and maximum size are equal and the queue is unbounded, so at most maxConcurrentTasks
     * submitted tasks run at once and the rest queue; the cold-start restore and the
     * network-resume action run on this same pool.
     */
    var executor = ThreadPoolExecutor(maxConcurrentTasks, maxConcurrentTasks, keepAlive, TimeUnit.SECONDS, LinkedBlockingQueue())

    private val downloadJobListeners: MutableList<DownloadJobListener> = ArrayList()

    /**
     * Bound to the main looper because LiveData observer registration and setValue calls must run
     * there; the network polling also runs on it.
     */
    var handler = Handler(Looper.getMainLooper())

    /** 等待网络就绪后要执行的恢复动作 */
    @Volatile
    private var pendingNetworkResumeAction: (() -> Unit)? = null

    /**
     * Set when a resume wait starts and compared against COLD_START_NETWORK_WAIT_MAX_MS to decide
     * when to give up.
     */
    private var networkResumeWaitStartedAtMs = 0L

    /**
     * Becomes true only at the very end of the restore task, even when persisting the paused
     * states failed.
     */
    @Volatile
    private var downloadRestoreCompleted = false

    /**
     * A single shared instance, so removeCallbacks can drop queued polls before a new chain is
     * posted.
     */
    private val networkResumePollRunnable = Runnable { pollPendingNetworkResume() }

    /**
     * Starts true; the first scheduleAutoStartWhenNetworkReady call after the restore only clears
     * it, and only later calls actually schedule autoStart.
     */
    @Volatile
    private var suppressProcessStartAutoResume = true

    init {
        executor.allowCoreThreadTimeOut(false)
        // The observer refers to itself to unregister on its first emission, so the restore runs
        // once per engine; it must be a nullable var because the lambda reads it before assignment
        // finishes.
        var observer: Observer<UserInfoBean>? = null
        observer = Observer {
            observer?.let { UserManager.getInstance().getUserInfo().removeObserver(it) }
            executor.submit{
                try {
                    // Icon-domain refresh and database migration failures are only logged, so the
                    // record restore below still runs.
                    ImageDomainUtil.refreshFromUserInfo(it)
                    ImageDomainUtil.runColdStartDbMigration(this.provider)
                } catch (e: Exception) {
                    LogUtil2.e(
                        "DownloadEngine",
                        "migrate download iconUrl domains failed: ${e.message}"
                    )
                }
                // sort() uses DownloadInfo's own Comparable ordering and reverse() flips it; since
                // infos and jobs are HashMaps, this order only affects the order of startList.
                val list = this.provider.query()
                list.sort()
                list.reverse()

                val startList = ArrayList<DownloadInfo>()
                // Locks the same monitor as the @Synchronized methods, so readers never see the
                // maps half filled.
                synchronized(this) {
                for (info in list) {
                    // Nothing is resumed here: a record that was downloading or waiting is set to
                    // paused with zero speed and collected for one batch write.
                    if (info.isDownloading || info.isWaiting) {
                        info.state = DownloadInfo.STATE_PAUSED
                        info.speed = 0L
                        // 冷启动恢复：等待中/下载中的任务改为暂停，稍后批量落库
                        startList.add(info)
                    }
                    this.infos[info.key] = info
                    // Completed records get only an infos entry; unfinished ones also get a job
                    // whose class depends on the remote-auth flag at restore time.
                    if (!info.isCompleted) {
                        if (UserManager.getInstance().getUserInfo().value?.isRemoteAuth() == true) {
                            this.jobs[info.key] = DownloadAuthenticationJob(this, info)
                        }else{
                            this.jobs[info.key] = DownloadJob(this, info)
                        }

                    }
                }
                }
                // The write happens outside the lock; on failure only memory holds the paused
                // state.
                if (startList.isNotEmpty()) {
                    try {
                        this.provider.batchUpdateStateAndProgress(startList)
                    } catch (e: Exception) {
                        LogUtil2.e(
                            "DownloadEngine",
                            "restore pause persist failed: ${e.message}"
                        )
                    }
                }
                downloadRestoreCompleted = true
            }
        }

        // observeForever must be called on the main thread, so registration is posted and the
        // constructor may run on any thread.
        handler.post { UserManager.getInstance().getUserInfo().observeForever(observer!!) }
    }

    @Synchronized
    fun getAllJobs(): MutableList<DownloadInfo> {
        // Built from the job records rather than infos, so completed records whose jobs were
        // removed are not included; the Vector is a new copy.
        val infos = Vector<DownloadInfo>()
        for (value in jobs.values) {
            infos.add(value.downloadInfo)
        }
        return infos
    }

    // 已完成
    @Synchronized
    fun getAllCompletes(): MutableList<DownloadInfo> {
        // Any exception is logged and force-reported to the crash reporter, and an empty list is
        // returned instead of throwing.
        try {
            val completes = ArrayList<DownloadInfo>()
            for (value in infos.values) {
                if (value.isCompleted) {
                    completes.add(value)
                }
            }
            // Returns a new list, so callers can change it without touching infos.
            return completes.filterNotNull().toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil2.e("DownloadEngine", "上报错误日志 getAllCompletes")
            CrashReportManager.reportError(e, isForce = true)
        }
        return ArrayList()
    }

    // 下载失败
    @Synchronized
    fun getAllErrorJobs(): MutableList<DownloadInfo> {
        try {
            val errors = ArrayList<DownloadInfo>()
            for (value in infos.values) {
                if (value.state == DownloadInfo.STATE_FAILED) {
                    errors.add(value)
                }
            }
            return errors.filterNotNull().toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil2.e("DownloadEngine", "上报错误日志 getAllErrorJobs")
            CrashReportManager.reportError(e, isForce = true)
        }
        return ArrayList()

    }

    @Synchronized
    fun getAllInfo(): MutableList<DownloadInfo> {
        try {
            // A copy of every record, finished or not.
            return infos.values.filterNotNull().toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil2.e("DownloadEngine", "上报错误日志 getAllInfo")
            CrashReportManager.reportError(e, isForce = true)
        }
        return ArrayList()
    }

    // 下载中
    @Synchronized
    fun getAllRunDownloadJobs(): MutableList<DownloadInfo> {
        try {
            val downloads = ArrayList<DownloadInfo>()
            for (value in infos.values) {
                if (value.state == DownloadInfo.STATE_DOWNLOADING) {
                    downloads.add(value)
                }
            }
            return downloads.filterNotNull().toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil2.e("DownloadEngine", "上报错误日志 getAllRunDownloadJobs")
            CrashReportManager.reportError(e, isForce = true)
        }
        return ArrayList()
    }

    // 状态 1、5、4
    @Synchronized
    fun getAllRunJobs(): MutableList<DownloadInfo> {
        try {
            var runs = ArrayList<DownloadInfo>()
            for (value in infos.values) {
                if (value.state == DownloadInfo.STATE_DOWNLOADING || value.state == DownloadInfo.STATE_WAITING || value.state == DownloadInfo.STATE_PAUSED) {
                    runs.add(value)
                }
            }
            return runs.filterNotNull().toMutableList()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil2.e("DownloadEngine", "上报错误日志 getAllRunJobs")
            CrashReportManager.reportError(e, isForce = true)
        }
        return ArrayList()
    }

    // 未完成
    @Synchronized
    fun getAllUnfinished(): MutableList<DownloadInfo> {
        // Unlike the other getters, failures here are only logged, not reported to the crash
        // reporter.
        return try {
            infos.values
                .filter { !it.isCompleted }
                .filterNotNull()
                .toMutableList()
        } catch (e: Exception) {
            LogUtil2.e("DownloadEngine", "getAllUnfinished failed: ${e.message}")
            ArrayList()
        }
    }

    @Synchronized
    fun getDownloadInfoByKey(key: String): DownloadInfo? {
        return infos[key]
    }

    @Synchronized
    private fun countOccupiedDownloadSlots(): Int {
        var count = 0
        for (job in jobs.values) {
            if (job.isOccupyingSlot()) {
                count++
            }
        }
        return count
    }

    @Synchronized
    fun getOccupiedDownloadSlotCount(): Int {
        return countOccupiedDownloadSlots()
    }

    @Synchronized
    fun hasIncompleteJobs(): Boolean {
        return try {
            // Failed and completed records do not count; only downloading, waiting or paused ones
            // make this true.
            infos.values.any { it.state == DownloadInfo.STATE_DOWNLOADING || it.state == DownloadInfo.STATE_WAITING || it.state == DownloadInfo.STATE_PAUSED }
        } catch (e: Exception) {
            LogUtil2.e("DownloadEngine", "hasIncompleteJobs failed: ${e.message}")
            false
        }
    }

    /**
     * 按排序依次启动等待中的任务，直到占满并发槽位。
     */
    @Synchronized
    fun scheduleNextWaitingTasks() {
        val waiting = ArrayList<DownloadInfo>()
        for (info in infos.values) {
            // A waiting record with no job is skipped, so records added by
            // enqueueBatchWithoutStart stay idle until startTask gives them a job.
            if (!info.isWaiting || !jobs.containsKey(info.key)) {
                continue
            }
            waiting.add(info)
        }
        // Oldest createTime first, ties broken by key; for example A(createTime 100, key "b"),
        // B(100, "a"), C(50, "c") gives C, B, A.
        val ordered =
            waiting.sortedWith(compareBy<DownloadInfo> { it.createTime }.thenBy { it.key })
        if (ordered.isEmpty()) {
            return
        }
        for (info in ordered) {
            // State is re-read per entry because starting an earlier entry inside this loop can
            // change later records.
            if (!info.isWaiting || info.isSuspended || info.isDecrypting || info.isCompleted) {
                continue
            }
            // Counted again on every pass: with 2 slots and 1 occupied, the first eligible job
            // starts, and if it now occupies a slot the next pass sees 2 and stops.
            if (countOccupiedDownloadSlots() >= maxConcurrentTasks) {
                break
            }
            val job = jobs[info.key] ?: continue
            if (info.isDownloading || job.isOccupyingSlot()) {
                continue
            }
            // All three start flags are true here, whereas startTask passes its own
            // alreadyPersisted and quietLifecycle and false as the third.
            job.start(true, true, true)
        }
    }

    /**
     * Three paths: restart an existing job, build a job for a known record without one, or
     * register a brand-new record; only the last calls onJobCreated, and quietLifecycle=true skips
     * both onJobCreated and scheduling.
     */
    fun startTask(downloadInfo: DownloadInfo, alreadyPersisted: Boolean = false, quietLifecycle: Boolean = false) {
        val key = downloadInfo.key
        if (jobs.containsKey(key)) {
            jobs[key]?.let {
                dispatchNotifyPrewarm(it.downloadInfo)
                it.start(alreadyPersisted, quietLifecycle, false)
                // Points infos at the job's own record, so both maps share one object for this
                // key.
                infos[key] = it.downloadInfo
            }
            // quietLifecycle=true 时由批量调用方在最后统一调度等待任务
            if (!quietLifecycle) {
                scheduleNextWaitingTasks()
            }
        }else{
            val info = infos[key]
            if (info != null) {
                // A known completed record without a job is left alone.
                if (info.isCompleted) {
                    return
                }
                val job: DownloadJob = if (UserManager.getInstance().getUserInfo().value?.isRemoteAuth() == true) {
                    DownloadAuthenticationJob(this, info)
                }else{
                    DownloadJob(this, info)
                }
                jobs[key] = job
                infos[key] = info
                dispatchNotifyPrewarm(info)
                job.start(alreadyPersisted, quietLifecycle, false)
                if (!quietLifecycle) {
                    scheduleNextWaitingTasks()
                }
            } else {
                val job: DownloadJob = if (UserManager.getInstance().getUserInfo().value?.isRemoteAuth() == true) {
                    DownloadAuthenticationJob(this, downloadInfo)
                }else{
                    DownloadJob(this, downloadInfo)
                }
                infos[key] = downloadInfo
                jobs[key] = job
                dispatchNotifyPrewarm(downloadInfo)
                job.start(alreadyPersisted, quietLifecycle, false)
                if (!quietLifecycle) {
                    onJobCreated(downloadInfo)
                    scheduleNextWaitingTasks()
                }
            }
        }
    }

    /**
     * The notification id is the key, or taskId when the key is blank; if both are blank no
     * notification is posted.
     */
    private fun dispatchNotifyPrewarm(downloadInfo: DownloadInfo) {
        val key = downloadInfo.key
        val taskId = if (key.isBlank()) downloadInfo.taskId else key
        if (taskId.isBlank()) {
            return
        }
        val taskInfo = TransferTaskInfo.create(
            taskId,
            downloadInfo.notifyDisplayName(),
            downloadInfo.taskType,
            downloadInfo.source,
            downloadInfo.downloadedSize,
            TransferStatus.WAITING,
            downloadInfo.createTime
        )
        TransferNotificationManager.notifyWaiting(taskInfo)
    }

    @Synchronized
    fun enqueueBatchWithoutStart(downloadInfos: List<DownloadInfo>): MutableList<DownloadInfo> {
        val pending: MutableList<DownloadInfo> = ArrayList()
        for (info in downloadInfos) {
            val key = info.key
            if (key.isBlank() || infos.containsKey(key) || jobs.containsKey(key)) {
                continue
            }
            if (info.url.isNullOrBlank()) {
                // Every inserted record gets a non-blank url built from its key when it had none.
                info.url = "pending://batch/$key"
            }
            info.state = DownloadInfo.STATE_WAITING
            pending.add(info)
        }
        if (pending.isEmpty()) {
            return pending
        }
        val inserted: List<DownloadInfo> = try {
            provider.batchInsert(pending)
        } catch (e: Exception) {
            LogUtil2.e("DownloadEngine", "enqueueBatchWithoutStart batchInsert failed: ${e.message}")
            emptyList()
        }
        if (inserted.isEmpty()) {
            return ArrayList()
        }
        for (info in inserted) {
            if (!infos.containsKey(info.key) && !jobs.containsKey(info.key)) {
                infos[info.key] = info
            }
        }
        return inserted.toMutableList()
    }

    @Synchronized
    fun pauseAllTask() {
        val paused = ArrayList<DownloadInfo>()
        // Iterates a copy, so callbacks that change jobs during pausing do not disturb the loop;
        // only jobs whose pauseSilently reports a change are persisted and notified.
        for (job in jobs.values.toList().asReversed()) {
            val changed = job.pauseSilently(false)
            if (changed) {
                val info = job.downloadInfo
                infos[info.key] = info
                paused.add(info)
            }
        }

        // 没有 job 的等待中/下载中任务也统一标记为暂停
        for (info in infos.values.toList()) {
            if (jobs.containsKey(info.key)) continue
            if (info.isCompleted) continue
            if (info.isDecrypting) continue
            if (info.isSuspended) continue
            if (!(info.isWaiting || info.isDownloading)) continue
            info.state = DownloadInfo.STATE_PAUSED
            info.speed = 0L
            paused.add(info)
        }

        if (paused.isEmpty()) {
            return
        }

        // 批量落库
        try {
            // One batch write first; on failure each record is written separately and single
            // failures are ignored.
            provider.batchUpdateStateAndProgress(paused)
        } catch (e: Exception) {
            LogUtil2.e("DownloadEngine", "pauseAllTask batchUpdate failed: ${e.message}")
            // 兜底：批量失败时逐条回退
            for (info in paused) {
                try {
                    provider.update(info)
                } catch (_: Exception) {
                }
            }
        }

        // 同步通知栏为暂停状态
        for (info in paused) {
            // The paused notification carries 0 as its size value, whereas dispatchNotifyPrewarm
            // passes downloadedSize.
            val taskInfo = TransferTaskInfo.create(
                info.key,
                info.notifyDisplayName(),
                info.taskType,
                info.source,
                0L,
                TransferStatus.PAUSED,
                info.createTime
            )
            TransferNotificationManager.notifyPaused(taskInfo)
        }

        // 通知下载列表刷新
        handler.post {
            // setValue must run on the main thread, hence the post.
            LiveDataBus.getInstance().with("bus_refresh_download_data", Boolean::class.java).value = true
        }
    }

    @Synchronized
    fun removeDownloadListener(key: String) {
        if (jobs.containsKey(key)) {
            // Clears every listener of the job; keys with no job are ignored.
            jobs[key]?.removeAllDownloadListeners()
        }
    }

    /**
     * Stops and drops the job, removes the record from both maps and the provider, cancels
     * notifications under key and taskId, deletes the local file and, unless isDeleteComplete, may
     * report a status.
     */
    fun deleteInfo(downloadInfo: DownloadInfo, isDeleteComplete: Boolean) {
        if (jobs.containsKey(downloadInfo.key)) {
            jobs[downloadInfo.key]?.pause()
            jobs[downloadInfo.key]?.cancel()
            jobs[downloadInfo.key]?.destroy()
            jobs.remove(downloadInfo.key)
        }
        infos.remove(downloadInfo.key)
        provider.delete(downloadInfo)
        // 移除对应通知
        try {
            // A set, so a taskId equal to the key is cancelled only once.
            val taskIds = LinkedHashSet<String>()
            if (!downloadInfo.key.isBlank()) taskIds.add(downloadInfo.key)
            if (!downloadInfo.taskId.isBlank()) taskIds.add(downloadInfo.taskId)
            for (taskId in taskIds) {
                TransferNotificationManager.cancel(taskId)
            }
        } catch (_: Exception) {
        }

        downloadInfo.filePath?.takeIf { it.isNotEmpty() }?.let { path ->
            try {
                // Runs before File.delete and its failure is ignored, so deletion is still
                // attempted; a file that exists but cannot be deleted shows a toast.
                DownloadJob.releaseFile(path)
            } catch (_: Exception) {}
            val file = File(path)
            if (file.exists() && !file.delete()) {
                TToast.show("文件删除失败")
            }
        }
        // 非完整删除且任务不是失败状态时上报状态 "6"
        if (!isDeleteComplete && downloadInfo.state != DownloadInfo.STATE_FAILED) {
            downloadInfo.userId?.let { userId ->
                ValueSerializer.reportStatus(userId, "6")
            }
        }
    }


    /**
     * The whole body holds the lock; a blank key or completed record returns false, otherwise an
     * existing job is reused or a new one created, and infos is refreshed only when
     * switchVipSession reports started, while a newly created job stays in jobs either way.
     */
    fun switchVipSessionOnExistingTask(downloadInfo: DownloadInfo, retryInfo: DownloadInfoBean): Boolean {
        synchronized(this) {
            val key = downloadInfo.key
            if (key.isBlank()) {
                return false
            }
            val job: DownloadJob = jobs[key] ?: run {
                val info = infos[key] ?: downloadInfo
                if (info.isCompleted) {
                    return false
                }
                val createdJob = if (UserManager.getInstance().getUserInfo().value?.isRemoteAuth() == true) {
                    DownloadAuthenticationJob(this, info)
                }else{
                    DownloadJob(this, info)
                }
                jobs[key] = createdJob
                infos[key] = info
                createdJob
            }
            val started = job.switchVipSession(retryInfo)
            if (started) {
                infos[key] = job.downloadInfo
            }
            return started
        }
    }

    fun deleteInfoByKey(key: String, isDeleteComplete: Boolean = false) {
        // Looks only in infos; an unknown key is logged and nothing is deleted.
        val info = infos[key]
        if (info != null) {
            deleteInfo(info, isDeleteComplete)
        } else {
            LogUtil2.e("DownloadEngine", "删除失败：未找到 key 为 $key 的任务")
        }
    }

    fun deleteInfosBatch(downloadInfos: List<DownloadInfo>, skipUiRefresh: Boolean = false): Int {
        if (downloadInfos.isEmpty()) return 0
        // Each record is keyed by key, else taskId, and dropped if both are blank; duplicate keys
        // collapse into one entry holding the last record, so two inputs with key "k" cause one
        // deletion.
        val targets = downloadInfos
            .mapNotNull { info ->
                val key = info.key.takeIf { !it.isBlank() }
                    ?: info.taskId.takeIf { !it.isBlank() }
                    ?: return@mapNotNull null
                key to info
            }
            .toMap(LinkedHashMap())
        if (targets.isEmpty()) return 0

        val keysToDelete = ArrayList<String>(targets.size)
        val localPathsToDelete = ArrayList<String>(targets.size)
        val transferTaskIds = LinkedHashSet<String>()
        val refundUserIds = ArrayList<String>()

        // Only map changes happen under the lock; the database, notifications, files and status
        // reports are handled after it is released.
        synchronized(this) {
            for ((key, info) in targets) {
                val isCompletedOrDecrypting = info.isCompleted || info.isDecrypting
                val refundUserId = info.userId?.takeIf { !it.isBlank() }
                val job = jobs[key]
                if (job != null) {
                    job.pauseSilently(false)
                    job.cancel()
                    job.destroy()
                    jobs.remove(key)
                }
                infos.remove(key)
                keysToDelete.add(key)

                if (!info.key.isBlank()) transferTaskIds.add(info.key)
                if (!info.taskId.isBlank()) transferTaskIds.add(info.taskId)
                info.filePath?.takeIf { it.isNotEmpty() }?.let(localPathsToDelete::add)

                // A status is queued only for records that are neither completed nor decrypting
                // and have a non-blank userId.
                if (!isCompletedOrDecrypting && refundUserId != null) {
                    refundUserIds.add(refundUserId)
                }
            }
        }

        try {
            provider.batchDeleteByKeys(keysToDelete)
        } catch (e: Exception) {
            LogUtil2.e("DownloadEngine", "deleteInfosBatch batchDelete failed: ${e.message}")
            // 批量失败时兜底逐条删除
            for (k in keysToDelete) {
                try {
                    // Fallback deletes one key at a time by passing a record that carries only
                    // that key.
                    val t = DownloadInfo().also { it.key = k }
                    provider.delete(t)
                } catch (_: Exception) {
                }
            }
        }

        // skipUiRefresh also skips cancelling notifications and rescheduling, leaving both to the
        // caller.
        if (!skipUiRefresh) {
            for (taskId in transferTaskIds) {
                try {
                    TransferNotificationManager.cancel(taskId)
                } catch (_: Exception) {
                }
            }
        }

        // Counts files that exist but cannot be removed, plus paths whose check throws; three
        // paths with one undeletable file and one throwing path give 2.
        var failedDeleteCount = 0
        for (path in localPathsToDelete) {
            try {
                DownloadJob.releaseFile(path)
            } catch (_: Exception) {
            }
            try {
                val file = File(path)
                if (file.exists() && !file.delete()) {
                    failedDeleteCount++
                }
            } catch (_: Exception) {
                failedDeleteCount++
            }
        }

        for (userId in refundUserIds) {
            try {
                ValueSerializer.reportStatus(userId, "6")
            } catch (_: Exception) {
            }
        }

        if (!skipUiRefresh) {
            handler.post {
                LiveDataBus.getInstance().with("bus_refresh_download_data", Boolean::class.java).value = true
            }
            scheduleNextWaitingTasks()
        }
        return failedDeleteCount
    }

    /**
     * All starts are quiet and run oldest first, followed by a single scheduling pass; failed
     * download_post records are never started and make the result true.
     */
    fun startAllIncompleteTasks(): Boolean {
        val user = UserManager.getInstance().getUserInfo().value
        val s = user?.isRemoteAuth() == true
        val auto = user?.getSwitchs()?.getAuto_down_retry_switch_v2()
        val vipMode = !s && (auto == "1")
        var hasPostError = false
        val eligible = ArrayList<DownloadInfo>()
        for (info in infos.values) {
            if (info.isCompleted) continue
            eligible.add(info)
        }
        val orderedAuto = eligible.sortedWith(compareBy<DownloadInfo> { it.createTime }.thenBy { it.key })
        for (info in orderedAuto) {
            if ("download_post" == info.downloadType && info.state == DownloadInfo.STATE_FAILED) {
                hasPostError = true
                continue
            }
            when {
                // Remote-auth users restart every unfinished record and failed ones are marked
                // needRetry first; vipMode applies only when not remote-auth and the switch equals
                // "1", and then records in state 3 are skipped.
                s -> {
                    if (info.state == DownloadInfo.STATE_FAILED) info.needRetry = true
                    startTask(info, true, true)
                }
                vipMode -> {
                    if (info.state != 3) startTask(info, true, true)
                }
                else -> startTask(info, true, true)
            }
        }
        scheduleNextWaitingTasks()
        handler.post {
            LiveDataBus.getInstance().with("bus_refresh_download_data", Boolean::class.java).value = true
        }
        return hasPostError
    }

    /**
     * Single-record counterpart of startAllIncompleteTasks that uses a non-quiet startTask, so
     * scheduling and onJobCreated happen inside it.
     */
    fun startAllJobs(downloadInfo: DownloadInfo) {
        val user = UserManager.getInstance().getUserInfo().value
        if (user?.isRemoteAuth() == true) {
            if (downloadInfo.state == DownloadInfo.STATE_FAILED) {
                downloadInfo.needRetry = true
            }
            startTask(downloadInfo)
            return
        }
        val auto = UserManager.getInstance().getUserInfo().value?.getSwitchs()?.getAuto_down_retry_switch_v2()
        val vipMode = auto == "1"
        if (!vipMode || downloadInfo.state != 3) {
            startTask(downloadInfo)
        }
    }

    /**
     * Always builds a new job and replaces whatever job and info are stored under the key, then
     * starts it, notifies creation and schedules.
     */
    fun startVipTask(downloadInfo: DownloadInfo) {
        val key = downloadInfo.key
        val job: DownloadJob = if (UserManager.getInstance().getUserInfo().value?.isRemoteAuth() == true) {
            DownloadAuthenticationJob(this, downloadInfo)
        }else{
            DownloadJob(this, downloadInfo)
        }
        infos[key] = downloadInfo
        jobs[key] = job
        dispatchNotifyPrewarm(downloadInfo)
        job.start(syncResumeOrPending = false)
        onJobCreated(downloadInfo)
        scheduleNextWaitingTasks()
    }

    /**
     * Quiet starts oldest first, then a single scheduling pass fills the free slots.
     */
    fun startBatchOldestFirst(downloadInfos: List<DownloadInfo>) {
        if (downloadInfos.isEmpty()) {
            return
        }
        for (info in downloadInfos.sortedWith(compareBy<DownloadInfo> { it.createTime }.thenBy { it.key })) {
            startTask(info, true, true)
        }
        scheduleNextWaitingTasks()
    }

    /**
     * Reads records from the engine held by AppDatabase.instance, which may be null, and starts
     * only waiting records that are not download_post.
     */
    fun autoStart() {
        val engine = AppDatabase.instance.downloadEngine
        val read: MutableList<DownloadInfo>? = engine?.getAllInfo()
        read?.reverse()
        if (!read.isNullOrEmpty()) {
            for (it in read) {
                if ("download_post" != it.downloadType && it.state == DownloadInfo.STATE_WAITING) {
                    startTask(it)
                }
            }
        }
    }

    /**
     * The job built here is not put in jobs; it is used only for this one retry call.
     */
    fun retryVipStartError(downloadInfo: DownloadInfo, state: Int, isUpdateDb: Boolean) {
        val job: DownloadJob = if (UserManager.getInstance().getUserInfo().value?.isRemoteAuth() == true) {
            DownloadAuthenticationJob(this, downloadInfo)
        }else{
            DownloadJob(this, downloadInfo)
        }
        job.retryVipStartError(state, isUpdateDb)
    }

    fun slowSpeedManualRetry(downloadInfo: DownloadInfo) {
        // Does nothing when the key has no job.
        jobs[downloadInfo.key]?.manualRetry()
    }

    @Synchronized
    fun refreshMemoryIconUrls() {
        for (info in infos.values) {
            info.iconUrl = ImageDomainUtil.normalizeDownloadIconUrl(info.iconUrl)
        }
    }

    /**
     * 进程启动后等网络就绪再自动开始任务；首次调用只解除抑制。
     */
    @Synchronized
    fun scheduleAutoStartWhenNetworkReady() {
        if (downloadRestoreCompleted && !suppressProcessStartAutoResume) {
            if (pendingNetworkResumeAction != null) {
                return
            }
            scheduleDownloadResumeWhenNetworkReady {
                try {
                    autoStart()
                } catch (e: Exception) {
                    LogUtil2.e("DownloadEngine", "autoStart after network ready failed: ${e.message}")
                }
            }
            return
        }
        if (downloadRestoreCompleted) {
            suppressProcessStartAutoResume = false
        }
        LogUtil2.e("DownloadEngine", "skip autoStart on process start restoreCompleted=$downloadRestoreCompleted")
    }

    @Synchronized
    private fun scheduleDownloadResumeWhenNetworkReady(action: () -> Unit) {
        // Replaces any pending action and restarts the wait clock, then drops queued polls and
        // posts an immediate one, so only one poll chain runs.
        pendingNetworkResumeAction = action
        networkResumeWaitStartedAtMs = System.currentTimeMillis()
        handler.removeCallbacks(networkResumePollRunnable)
        handler.post(networkResumePollRunnable)
    }

    private fun pollPendingNetworkResume() {
        // Runs on the main thread; a null action means the wait was cancelled or already handled.
        val action = synchronized(this) { pendingNetworkResumeAction } ?: return
        if (!NetworkUtils.isConnected()) {
            // Polls every 500 ms for up to 30000 ms, about 60 checks, then drops the action
            // without running it.
            if (System.currentTimeMillis() - networkResumeWaitStartedAtMs > COLD_START_NETWORK_WAIT_MAX_MS) {
                synchronized(this) {
                    pendingNetworkResumeAction = null
                }
                handler.removeCallbacks(networkResumePollRunnable)
                LogUtil2.e("DownloadEngine", "download resume give up: network not ready")
                return
            }
            handler.postDelayed(networkResumePollRunnable, COLD_START_NETWORK_POLL_INTERVAL_MS)
            return
        }
        synchronized(this) {
            pendingNetworkResumeAction = null
        }
        handler.removeCallbacks(networkResumePollRunnable)
        // 网络恢复后稍等片刻，再在线程池中执行
        handler.postDelayed({ executor.submit { action() } }, COLD_START_NETWORK_STABILIZE_DELAY_MS)
    }

    /**
     * Only records with a job are paused, using pause() rather than pauseSilently, and nothing is
     * persisted here.
     */
    fun pauseTask(downloadInfo: DownloadInfo) {
        val key = downloadInfo.key
        if (jobs.containsKey(key)) {
            jobs[key]?.let {
                it.pause()
                infos[key] = it.downloadInfo
            }
        }
    }
    @Synchronized
    fun addDownloadListener(key: String, downloadListener: DownloadListener) {
        if (jobs.containsKey(key)) {
            jobs[key]?.addDownloadListener(downloadListener)
        }
    }
    @Synchronized
    fun removeDownloadListener(key: String, downloadListener: DownloadListener) {
        if (jobs.containsKey(key)) {
            jobs[key]?.removeDownloadListener(downloadListener)
        }
    }
    /**
     * 处理 DownloadJob 任务内部的状态回调
     */
    @Synchronized
    fun onJobCompleted(downloadInfo: DownloadInfo) {
        // The job is removed only when its record reports completed; otherwise it stays in jobs
        // and can be started again.
        if (downloadInfo.isCompleted) {
            jobs.remove(downloadInfo.key)
        }
        for (downloadJobListener in downloadJobListeners) {
            downloadJobListener.onDownloadCompleted(downloadInfo)
        }
        // 调度等待中的任务
        scheduleNextWaitingTasks()
    }

    @Synchronized
    fun addDownloadJobListener(downloadJobListener: DownloadJobListener) {
        // A listener already in the list is not added twice.
        if (downloadJobListeners.contains(downloadJobListener)) {
            return
        }
        downloadJobListeners.add(downloadJobListener)
    }
    @Synchronized
    fun removeDownloadJobListener(downloadJobListener: DownloadJobListener) {
        if (downloadJobListeners.contains(downloadJobListener)) {
            downloadJobListeners.remove(downloadJobListener)
        }
    }

    @Synchronized
    fun onJobError(downloadInfo: DownloadInfo) {
        // Same removal rule as onJobCompleted, so a failed job stays available to restart.
        if (downloadInfo.isCompleted) {
            jobs.remove(downloadInfo.key)
        }
        for (downloadJobListener in downloadJobListeners) {
            downloadJobListener.onDownloadError(downloadInfo)
        }
        scheduleNextWaitingTasks()
    }

    /**
     * Called only for newly registered records on non-quiet paths.
     */
    private fun onJobCreated(downloadInfo: DownloadInfo) {
        for (downloadJobListener in downloadJobListeners) {
            downloadJobListener.onDownloadCreated(downloadInfo)
        }
    }

    fun onJobPaused(downloadInfo: DownloadInfo) {
        for (downloadJobListener in downloadJobListeners) {
            downloadJobListener.onDownloadStateChanged(downloadInfo)
        }
        // A pause can free a slot, so waiting tasks are rescheduled; onJobStarted and onJobWaiting
        // only notify listeners.
        scheduleNextWaitingTasks()
    }

    @Synchronized
    fun onJobStarted(downloadInfo: DownloadInfo) {
        for (downloadJobListener in downloadJobListeners) {
            downloadJobListener.onDownloadStateChanged(downloadInfo)
        }
    }

    fun onJobWaiting(downloadInfo: DownloadInfo) {
        for (downloadJobListener in downloadJobListeners) {
            downloadJobListener.onDownloadStateChanged(downloadInfo)
        }
    }

    /**
     * Timing for the cold-start network wait: poll interval, delay once connected, and the total
     * time before giving up.
     */
    companion object {
        private const val COLD_START_NETWORK_POLL_INTERVAL_MS = 500L
        private const val COLD_START_NETWORK_STABILIZE_DELAY_MS = 2000L
        private const val COLD_START_NETWORK_WAIT_MAX_MS = 30000L
    }
}
