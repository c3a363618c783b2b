/*
 * Forwards download calls to DownloadHelper. Status reports go through DownloadHelper.report with
 * either the URL or the log id filled in, and the other passed as an empty string. The companion
 * holds the static entry points, and instance is one shared object for URL reports.
 */
package download

import android.content.Context
import android.view.View

/** 下载入口（分享文件页、下载历史）与下载状态上报，见 [DownloadHelper]。 */
class ValueSerializer() {

    /** 上报某个下载链接的状态。 */
    fun updateStatus(url: String, status: String) {
        // An empty log id means the report is keyed by URL alone.
        DownloadHelper.report(url, status, "")
    }

    companion object {
        @JvmStatic
        val instance = ValueSerializer()

        /** 按下载记录（logId）上报状态，例如未完成就删除时的 "6"。 */
        @JvmStatic
        fun reportStatus(logId: String, status: String) {
            // An empty URL means the report is keyed by the log id alone.
            DownloadHelper.report("", status, logId)
        }

        /**
         * Passes the size straight to DownloadHelper's free-space check.
         */
        @JvmStatic
        fun hasEnoughSpace(size: Long): Boolean = DownloadHelper.hasEnoughSpace(size)

        /** 文件已在下载列表中时提示并返回 true（调用方不再走网页下载）。 */
        fun tryDownload(context: Context?, view: View?, id: String, busTarget: String): Boolean =
            DownloadHelper.showIfExists(context, view, id)

        /** 同一文件正在下载时提示并返回 true，调用方就不再发起。 */
        fun interceptDownload(context: Context?, view: View?, id: String, busTarget: String): Boolean {
            // Unlike tryDownload, which asks showIfExists, this looks only at running tasks
            // through isRunning. When no task is running, it returns false and shows nothing.
            if (!DownloadHelper.isRunning(id)) return false
            DownloadHelper.showTaskExists(context, view)
            return true
        }

        fun startDownload(
            ctx: Context?,
            ll: View?,
            fileId: String,
            fileShort: String,
            downloadUrl: String,
            extIcon: String?,
            fileName: String,
            extension: String?,
            msgKey: String?,
            taskTableKey: String?,
            downId: String?,
            downLabel: String?,
            isVipDown: String?,
            dc: String?,
            downloadToken: String?,
            type: String?,
            modelSlot: String?,
            voucher: String?,
            silent: Boolean = false,
            savePath: String? = null,
            logId: String?,
            downloadLinkType: String?,
            downloadLinkPartPagesize: String?,
            downloadLinkPartThread: String?,
            partRetryNum: String?,
        ) {
            // silent is inverted into showTip, so silent = true suppresses the tip. savePath goes
            // in as path. msgKey fills the source slot and taskTableKey fills the busTarget slot.
            DownloadHelper.enqueue(
                ctx, ll, fileId, downloadUrl, extIcon, fileName, extension, msgKey, taskTableKey, fileShort, downId,
                downLabel, isVipDown, dc, downloadToken, type, modelSlot, voucher, logId, downloadLinkType,
                downloadLinkPartPagesize, downloadLinkPartThread, partRetryNum, path = savePath, showTip = !silent
            )
        }
    }
}
