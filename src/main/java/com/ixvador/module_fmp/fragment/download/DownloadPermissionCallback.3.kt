package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.utils.alert.TToast

import app.permission.PermissionCallback

import download.ValueSerializer

/** 权限授权后的下载启动回调。 */
class DownloadPermissionCallback(
    private val f: FileDownloadCFragment,
    private val model: FileDownloadViewModel,
    private val bean: DownloadInfoBean
) : PermissionCallback {
    /**
     * This runs only after permission is granted. Every !! below throws if the file detail or the
     * download url is missing, so both must be loaded before the permission check.
     */
    override fun permissionsSuccess() {
        val ctx = FileDownloadCFragment.contextOf(f)
        val ll = FileDownloadCFragment.bindingOf(f).root
        val fileDetail = model.fileDetail().value
        val fileId = fileDetail?.id!!
        val fileShort = fileDetail?.fshort!!
        val downloadUrl = bean.url!!
        val extIcon = fileDetail?.ext_icon!!
        // Name and extension are joined with no separator, so any dot must already be in one of
        // them.
        val fileName = fileDetail?.name!! + fileDetail?.extension!!
        val extension = fileDetail?.extension!!
        // Both keys are the same for every download started here.
        val msgKey = "download_fmp"
        val taskTableKey = "download_file_fmp"
        val downId = bean.down_id
        val downLabel = bean.down_label
        val isVipDown = bean.is_vip_down
        val dc = bean.dc

        ValueSerializer.startDownload(
            ctx = ctx, ll = ll, fileId = fileId, fileShort = fileShort,
            downloadUrl = downloadUrl, extIcon = extIcon, fileName = fileName,
            extension = extension, msgKey = msgKey, taskTableKey = taskTableKey,
            downId = downId, downLabel = downLabel, isVipDown = isVipDown,
            dc = dc, downloadToken = bean.down_token, type = bean.type,
            modelSlot = fileDetail?.rebate_model, voucher = fileDetail?.rebate_model_voucher,
            logId = bean.log_id, downloadLinkType = bean.download_link_type,
            downloadLinkPartPagesize = bean.download_link_part_pagesize,
            downloadLinkPartThread = bean.download_link_part_thread,
            partRetryNum = bean.part_down_retry_num
        )
    }

    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
    }

}
