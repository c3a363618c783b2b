/*
 * Authentication-stage job whose canDownload always clears the info's can-download flag. On error
 * it writes a status for the URL and zeroes the downloaded bytes, then either requeues or fails.
 */
package download

import app.log.LogUtil2

/**
 * 下载认证任务（鉴权阶段）的具体实现。
 */
class DownloadAuthenticationJob(
    downloadEngine: DownloadEngine,
    downloadInfo: DownloadInfo
) : DownloadJob(downloadEngine, downloadInfo) {

    private val tag = "DownloadAuthenticationJob"

    override fun canDownload() {
        downloadInfo.setCanDownload(false)
    }

    override fun downloadError(errorHttpCode: Int?) {
        LogUtil2.e(tag, "进入鉴权下载失败")
        val url = downloadInfo.url
        if (url != null) {
            ValueSerializer.instance.updateStatus(url, "4")
        }
        downloadInfo.setDownloadedBytes(0)
        // A retry restarts the job and saves STATE_WAITING, clearing the flag again after the
        // state update; without a retry, the reason and STATE_FAILED are saved.
        if (downloadInfo.canRetry()) {
            restartJob()
            updateState(state = DownloadInfo.STATE_WAITING, shouldSave = true)
            downloadInfo.setCanDownload(false)
        } else {
            downloadInfo.setFailureReason("failure")
            updateState(state = DownloadInfo.STATE_FAILED, shouldSave = true)
        }
    }
}
