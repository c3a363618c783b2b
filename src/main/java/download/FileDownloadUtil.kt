/*
 * Download entry points for the cloud-drive file dialog. Each check and the enqueue itself are
 * delegated to DownloadHelper, so the rules for running tasks and free space live there.
 */
package download

import android.content.Context
import android.view.View

/** 云盘文件操作弹窗的下载入口，见 [DownloadHelper]。 */
object FileDownloadUtil {
    /** 同一文件已在下载列表中（未完成）时提示并返回 true。 */
    fun isDownloading(context: Context?, view: View?, id: String, busTarget: String): Boolean {
        // Returns false without showing anything when no task with this id is running. Otherwise
        // the tip is shown first, and then it returns true.
        if (!DownloadHelper.isRunning(id)) return false
        DownloadHelper.showTaskExists(context, view)
        return true
    }

    /**
     * Passes the size straight to DownloadHelper's free-space check.
     */
    fun canDownload(size: Long): Boolean = DownloadHelper.hasEnoughSpace(size)

    fun addDownloadTask(
        context: Context?,
        view: View?,
        id: String,
        fshort: String,
        url: String,
        extIcon: String?,
        name: String,
        extension: String?,
        source: String?,
        busTarget: String?,
        downId: String?,
        downLabel: String?,
        isVipDown: String?,
        dc: String?,
        downToken: String?,
        type: String?,
        rebateModel: String?,
        rebateModelVoucher: String?,
        logId: String? = null,
        downloadLinkType: String? = null,
        partPageSize: String? = null,
        partThread: String? = null,
        partRetryNum: String? = null,
    ) {
        // Arguments pass through unchanged, but enqueue takes fshort after busTarget rather than
        // after id. Reordering must follow enqueue's signature.
        DownloadHelper.enqueue(
            context, view, id, url, extIcon, name, extension, source, busTarget, fshort, downId, downLabel, isVipDown,
            dc, downToken, type, rebateModel, rebateModelVoucher, logId, downloadLinkType, partPageSize, partThread,
            partRetryNum
        )
    }
}
