/*
 * Entry point that forwards a download request and all its fields to DownloadHelper.enqueue. The
 * last five parameters default to null, so callers without log or part-download settings can leave
 * them out.
 */
package download

import android.content.Context
import android.view.View

/** 文件详情页（B 版）的下载入口，见 [DownloadHelper]。 */
object DownloadLauncher {
    fun startDownload(
        context: Context?,
        view: View?,
        fileId: String,
        fshort: String,
        url: String,
        extIcon: String?,
        fileName: String,
        extension: String?,
        source: String?,
        busTarget: String?,
        down_id: String?,
        down_label: String?,
        is_vip_down: String?,
        dc: String?,
        down_token: String?,
        type: String?,
        rebate_model: String?,
        rebate_model_voucher: String?,
        log_id: String? = null,
        download_link_type: String? = null,
        download_link_part_pagesize: String? = null,
        download_link_part_thread: String? = null,
        part_down_retry_num: String? = null,
    ) {
        // Arguments pass through unchanged, but enqueue expects fshort after busTarget rather than
        // after fileId. Any reordering here must follow enqueue's parameter order.
        DownloadHelper.enqueue(
            context, view, fileId, url, extIcon, fileName, extension, source, busTarget, fshort, down_id, down_label,
            is_vip_down, dc, down_token, type, rebate_model, rebate_model_voucher, log_id, download_link_type,
            download_link_part_pagesize, download_link_part_thread, part_down_retry_num
        )
    }
}
