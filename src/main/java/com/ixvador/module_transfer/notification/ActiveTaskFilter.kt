/*
 * Predicate accepting a transfer task only when its status is RUNNING or WAITING, rejecting every
 * other status.
 */
package com.ixvador.module_transfer.notification

import app.transfer.notification.TransferStatus

object ActiveTaskFilter : (TransferTaskInfo) -> Boolean {
    override fun invoke(taskInfo: TransferTaskInfo): Boolean {
        return taskInfo.status == TransferStatus.RUNNING || taskInfo.status == TransferStatus.WAITING
    }
}
