/*
 * Five states a transfer shows in its notification, with ordinals in declaration order.
 */
package app.transfer.notification

/**
 * 传输任务在通知栏里的状态。
 */
enum class TransferStatus {
    WAITING, RUNNING, PAUSED, FAILED, COMPLETED
}
