/*
 * Two directions, with ordinal 0 for DOWNLOAD and 1 for UPLOAD.
 */
package app.transfer.notification

/**
 * 传输任务的方向。
 */
enum class TransferType {
    DOWNLOAD, UPLOAD
}
