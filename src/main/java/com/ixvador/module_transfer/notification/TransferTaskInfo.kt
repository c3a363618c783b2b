/*
 * Immutable snapshot of one transfer task for notifications; a status change is made by copying
 * it. The first create factory marks the task as a download and carries a path and a total size.
 * The second derives the type from a string and carries a source, with no path and a total size of
 * 0. A task with a total size of 0 never shows a progress bar.
 */
package com.ixvador.module_transfer.notification

import app.transfer.notification.TransferStatus
import app.transfer.notification.TransferType

/**
 * 通知栏里的一个传输任务。
 */
data class TransferTaskInfo(
    val id: String,
    val taskName: String,
    val type: TransferType,
    val filePath: String?,
    val source: String?,
    val totalSize: Long,
    val downloadedSize: Long,
    val status: TransferStatus,
    val createdAt: Long,
) {
    companion object {
        /** 下载列表（引擎监听）用：带路径和总大小。 */
        fun create(
            id: String,
            taskName: String,
            filePath: String?,
            totalSize: Long,
            downloadedSize: Long,
            status: TransferStatus,
            createdAt: Long,
        ) = TransferTaskInfo(id, taskName, TransferType.DOWNLOAD, filePath, null, totalSize, downloadedSize, status, createdAt)

        /** DownloadEngine 用：带任务类型（"upload" 为上传，其余为下载）与来源。 */
        fun create(
            id: String,
            taskName: String,
            taskType: String?,
            source: String?,
            downloadedSize: Long,
            status: TransferStatus,
            createdAt: Long,
        ) = TransferTaskInfo(
            id, taskName,
            if (taskType == "upload") TransferType.UPLOAD else TransferType.DOWNLOAD,
            null, source, 0L, downloadedSize, status, createdAt
        )
    }
}
