/*
 * Builds a colon-joined summary. Task 7, running at /a.apk with 100 total and 40 downloaded, gives
 * 7, the status text, then /a.apk:100:40. Other statuses end after the status and a colon.
 */
package com.ixvador.module_transfer.notification

import app.transfer.notification.TransferStatus

object TaskSummaryFormatter : (TransferTaskInfo) -> CharSequence {
    override fun invoke(task: TransferTaskInfo): CharSequence {
        val downloadInfo: String = when (task.status) {
            TransferStatus.RUNNING,
            TransferStatus.WAITING -> "${task.filePath}:${task.totalSize}:${task.downloadedSize}"
            else -> ""
        }
        return "${task.id}:${task.status}:$downloadInfo"
    }
}
