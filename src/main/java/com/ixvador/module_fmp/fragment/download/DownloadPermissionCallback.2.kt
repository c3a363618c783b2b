package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.utils.alert.TToast

import download.ValueSerializer

import permission.PermissionCallback

/**
 * Starts the download only once permission is granted. Refusal only shows a toast.
 */
class DownloadPermissionCallback(private val fragment: FileDownloadBFragment, private val model: FileDownloadViewModel, private val bean: DownloadInfoBean) : PermissionCallback {
    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
    }

    override fun permissionsSuccess() {
        // Each !! throws if the file detail or bean.url is null, so the detail must be loaded
        // before this runs. The file name is name and extension joined with nothing between.
        ValueSerializer.startDownload(
            FileDownloadBFragment.contextOf(fragment),
            FileDownloadBFragment.bindingOf(fragment).root,
            model.fileDetail().value?.id!!,
            model.fileDetail().value?.fshort!!,
            bean.url!!,
            model.fileDetail().value?.ext_icon!!,
            model.fileDetail().value?.name!! + model.fileDetail().value?.extension!!,
            model.fileDetail().value?.extension!!,
            "download_fmp",
            "download_file_fmp",
            bean.down_id,
            bean.down_label,
            bean.is_vip_down,
            bean.dc,
            bean.down_token,
            bean.type,
            model.fileDetail().value?.rebate_model,
            model.fileDetail().value?.rebate_model_voucher,
            false,
            null,
            bean.log_id,
            bean.download_link_type,
            bean.download_link_part_pagesize,
            bean.download_link_part_thread,
            bean.part_down_retry_num
        )
    }
}
