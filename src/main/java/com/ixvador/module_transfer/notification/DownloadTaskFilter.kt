/*
 * Predicate accepting a transfer task only when its type is DOWNLOAD, rejecting any other type.
 */
package com.ixvador.module_transfer.notification

import app.transfer.notification.TransferType
object DownloadTaskFilter : (TransferTaskInfo) -> Boolean {
    override fun invoke(taskInfo: TransferTaskInfo): Boolean {
        return taskInfo.type == TransferType.DOWNLOAD
    }
}
