/*
 * Copies download engine callbacks into TransferTaskStore by building a TransferTaskInfo from each
 * DownloadInfo snapshot, passing id, display name, path, sizes and creation time unchanged. Start
 * events take their status from the engine's state code and are upserted. Completion goes through
 * the store's complete call, and errors are upserted as FAILED.
 */
package com.ixvador.module_transfer.notification

import app.transfer.notification.TransferStatus
import app.transfer.notification.notifyDisplayName
import download.DownloadInfo
import download.DownloadJobListener

/**
 * 基于 download 库的监听器，将下载状态同步到传输通知
 */
class NotificationDownloadListener : DownloadJobListener {

    companion object {
        private const val TAG = "NotificationDownloadListener"
    }

    /**
     * Creation is ignored, so this listener reports a task only once it starts, completes or
     * fails.
     */
    override fun onCreated(info: DownloadInfo) {
    }

    override fun onStarted(info: DownloadInfo) {
        // A download that is already complete when it starts is routed to onCompleted, so it
        // reaches the store through complete rather than as an upsert.
        if (info.isCompleted) onCompleted(info) else {
            // 状态码：1 下载中，2 已完成，3 失败，4 暂停，5 等待
            val status = when (info.stateCode) {
                DownloadInfo.STATE_DOWNLOADING -> TransferStatus.RUNNING
                DownloadInfo.STATE_COMPLETED -> TransferStatus.COMPLETED
                DownloadInfo.STATE_FAILED -> TransferStatus.FAILED
                DownloadInfo.STATE_PAUSED -> TransferStatus.PAUSED
                // An unrecognised state code falls back to WAITING, so ActiveTaskFilter still
                // treats the task as active.
                DownloadInfo.STATE_WAITING -> TransferStatus.WAITING
                else -> TransferStatus.WAITING
            }
            TransferTaskStore.upsert(
                TransferTaskInfo.create(
                    id = info.id,
                    taskName = info.notifyDisplayName(),
                    filePath = info.filePath,
                    totalSize = info.totalSize,
                    downloadedSize = info.downloadedSize,
                    status = status,
                    createdAt = info.createdAt,
                )
            )
        }
    }

    override fun onCompleted(info: DownloadInfo) {
        TransferTaskStore.complete(
            TransferTaskInfo.create(
                id = info.id,
                taskName = info.notifyDisplayName(),
                filePath = info.filePath,
                totalSize = info.totalSize,
                downloadedSize = info.downloadedSize,
                status = TransferStatus.COMPLETED,
                createdAt = info.createdAt,
            )
        )
    }

    /**
     * The last known downloaded size is kept, so the stored failed task shows how far it got.
     */
    override fun onError(downloadInfo: DownloadInfo) {
        TransferTaskStore.upsert(
            TransferTaskInfo.create(
                id = downloadInfo.id,
                taskName = downloadInfo.notifyDisplayName(),
                filePath = downloadInfo.filePath,
                totalSize = downloadInfo.totalSize,
                downloadedSize = downloadInfo.downloadedSize,
                status = TransferStatus.FAILED,
                createdAt = downloadInfo.createdAt,
            )
        )
    }

}
