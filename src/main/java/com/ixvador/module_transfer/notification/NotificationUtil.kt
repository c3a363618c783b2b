/*
 * Clears every stored transfer task and cancels their notifications through TransferTaskStore.
 */
package com.ixvador.module_transfer.notification

/**
 * 传输通知的统一入口（退出登录时清掉全部传输通知）。
 */
object NotificationUtil {
    @JvmStatic
    fun clearAll() {
        TransferTaskStore.clearAll()
    }
}
