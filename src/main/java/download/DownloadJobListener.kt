/*
 * Lifecycle callbacks for download jobs, all with empty defaults. Each onDownload* method forwards
 * to its short counterpart, so overriding onCreated, onStarted, onCompleted or onError covers both
 * call styles.
 */
package download

/**
 * DownloadEngine 的任务生命周期回调：新建、开始/状态变化、完成、失败。
 */
interface DownloadJobListener {
    fun onCreated(info: DownloadInfo) {}

    fun onStarted(info: DownloadInfo) {}

    fun onCompleted(info: DownloadInfo) {}

    fun onError(downloadInfo: DownloadInfo) {}

    fun onDownloadCreated(downloadInfo: DownloadInfo) = onCreated(downloadInfo)

    /**
     * Any state change reaches implementers as onStarted.
     */
    fun onDownloadStateChanged(downloadInfo: DownloadInfo) = onStarted(downloadInfo)

    fun onDownloadCompleted(downloadInfo: DownloadInfo) = onCompleted(downloadInfo)

    fun onDownloadError(downloadInfo: DownloadInfo) = onError(downloadInfo)
}
