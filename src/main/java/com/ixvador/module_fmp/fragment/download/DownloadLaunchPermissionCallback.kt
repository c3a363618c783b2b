/*
 * Permission callback that, once access is granted, passes the loaded file detail and the
 * download-info bean to DownloadLauncher to start the download; a refusal only shows a toast. It
 * implements a different PermissionCallback interface, imported under the same alias that
 * CheckDownloadPermissionCallback uses for its own interface.
 */
package com.ixvador.module_fmp.fragment.download

import app.permission.PermissionCallback as IPermissionsCallback
import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.utils.alert.TToast
import download.DownloadLauncher

class DownloadLaunchPermissionCallback(
    private val fragment: FileDownloadAFragmentB,
    private val model: FileDownloadViewModel,
    private val bean: DownloadInfoBean
) : IPermissionsCallback {

    override fun permissionsSuccess() {
        // Each forced value must be present: the file detail's id, fshort, ext_icon, name and
        // extension, plus bean.url. If any is null, a NullPointerException is thrown before the
        // launch. The file name joins name and extension with nothing added between them.
        DownloadLauncher.startDownload(
            FileDownloadAFragmentB.getHostContext(fragment),
            FileDownloadAFragmentB.getBinding(fragment).root,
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
            log_id = bean.log_id,
            download_link_type = bean.download_link_type,
            download_link_part_pagesize = bean.download_link_part_pagesize,
            download_link_part_thread = bean.download_link_part_thread,
            part_down_retry_num = bean.part_down_retry_num
        )
    }

    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
    }
}
