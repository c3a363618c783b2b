/*
 * Connects the download engine to TransferTaskStore. initialize prepares the store, registers a
 * NotificationDownloadListener and, after a short delay on the main thread, copies downloads still
 * in progress into the store. destroy unregisters the listener, clears the store and resets the
 * initialized flag, so initialize can run again; both calls share the listener and flag.
 */
package com.ixvador.module_transfer.notification

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.log.LogUtil2
import app.transfer.notification.TransferStatus
import app.transfer.notification.notifyDisplayName
import download.AppDatabase
import download.DownloadInfo

/**
 * 传输通知助手
 *
 * 监听 download 库的下载状态，同步到 TransferTaskStore。
 */
object TransferNotificationHelper {

    private const val TAG = "TransferNotificationHelper"
    /**
     * Delay in milliseconds before the one-off sync of existing downloads runs after initialize.
     */
    private const val SYNC_EXISTING_DELAY_MS = 1200L

    private var initialized = false
    private var downloadListener: NotificationDownloadListener? = null
    /**
     * Bound to the main looper, so the delayed sync runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 清理：移除监听、清空 Store。
     */
    fun destroy() {
        // Each cleanup step has its own try, so a failure removing the listener still lets the
        // store be cleared and the flag reset.
        downloadListener?.let { listener ->
            try {
                AppDatabase.getInstance().getDownloadEngine()?.removeDownloadJobListener(listener)
            } catch (e: Exception) {
                LogUtil2.e(TAG, "remove listener: ${e.message}")
            }
        }
        downloadListener = null
        try {
            TransferTaskStore.clearAll()
        } catch (e: Exception) {
            LogUtil2.e(TAG, "clearAll: ${e.message}")
        }
        initialized = false
    }

    /**
     * 初始化监听并同步已有未完成下载
     */
    fun initialize(context: Context) {
        if (initialized) return
        // Only the application context is passed on, so a passed Activity is not held by the
        // long-lived store.
        val appContext = context.applicationContext
        try {
            TransferTaskStore.initialize(appContext)
            downloadListener = NotificationDownloadListener()
            AppDatabase.getInstance().getDownloadEngine()?.addDownloadJobListener(downloadListener!!)
            mainHandler.postDelayed({ syncExistingIncompleteDownloads() }, SYNC_EXISTING_DELAY_MS)
            // Set only when no step throws. After an exception the flag stays false, and a later
            // call tries again.
            initialized = true
        } catch (e: Exception) {
            LogUtil2.e(TAG, "传输通知初始化失败: ${e.message}")
        }
    }

    fun isInitialized(): Boolean = initialized

    private fun syncExistingIncompleteDownloads() {
        val engine = AppDatabase.getInstance().getDownloadEngine() ?: return
        val list: List<DownloadInfo> = try {
            engine.getAllInfo()
        } catch (e: Exception) {
            LogUtil2.e(TAG, "syncExisting: ${e.message}")
            return
        }
        for (info in list) {
            // Completed, paused and failed downloads are skipped, so only downloads that are
            // running, waiting or in another state are synced.
            if (info.isCompleted || info.isPaused || info.isFailed) continue
            val status = when {
                info.isRunning -> TransferStatus.RUNNING
                info.isPaused -> TransferStatus.PAUSED
                info.isFailed -> TransferStatus.FAILED
                info.isWaiting -> TransferStatus.WAITING
                else -> TransferStatus.WAITING
            }
            val taskInfo = TransferTaskInfo.create(
                id = info.id,
                taskName = info.notifyDisplayName(),
                filePath = info.filePath,
                totalSize = info.totalSize,
                downloadedSize = info.downloadedSize,
                status = status,
                createdAt = info.createdAt,
            )
            if ((status == TransferStatus.RUNNING || status == TransferStatus.WAITING)) {
                TransferTaskStore.show(taskInfo)
            } else {
                TransferTaskStore.upsert(taskInfo)
            }
        }
    }
}
