/*
 * Permission callback for the A fragment. When permission is granted, it starts the download
 * through DownloadHelper with the fragment's context and root view, the view model's current file
 * detail, and the bean's URL, token and split-download settings. A refusal only shows a toast.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.module_fmp.bean.DownloadInfoBean
import com.ixvador.module_fmp.viewmodel.FileDownloadViewModel
import com.ixvador.utils.alert.TToast
import download.DownloadHelper
import app.permission.PermissionCallback

/**
 * 启动下载任务的权限回调。
 *
 * 授予权限后通过 [DownloadHelper] 发起下载。
 */
internal class DownloadStartCallback(
    private val fragment: FileDownloadAFragment,
    private val model: FileDownloadViewModel,
    private val bean: DownloadInfoBean
) : PermissionCallback {
    /**
     * The !! reads throw if the file detail has not loaded or bean.url is null. The saved name is
     * the file name joined with its extension. The fixed "download_fmp" and "download_file_fmp"
     * strings go into the ftpHost and ftpLoginPwd parameters.
     */
    override fun permissionsSuccess() {
        DownloadHelper.startDownload(
            mContext = fragment.contextOf(),
            attach_view = fragment.bindingOf().root,
            file_id = model.fileDetail().value?.id!!,
            file_name = model.fileDetail().value?.fshort!!,
            url = bean.url!!,
            ext_icon = model.fileDetail().value?.ext_icon!!,
            folder_other_name = model.fileDetail().value?.name!!+model.fileDetail().value?.extension!!,
            folder_name = model.fileDetail().value?.extension!!,
            ftpHost = "download_fmp",
            ftpLoginPwd = "download_file_fmp",
            down_id = bean.down_id,
            down_label = bean.down_label,
            is_vip_down = bean.is_vip_down,
            dc = bean.dc,
            down_token = bean.down_token,
            download_type = bean.type,
            rebate_model = model.fileDetail().value?.rebate_model,
            rebate_model_voucher = model.fileDetail().value?.rebate_model_voucher,
            user_login_log_id = bean.log_id,
            download_link_type=bean.download_link_type,
            download_link_part_pagesize=bean.download_link_part_pagesize,
            download_link_part_thread=bean.download_link_part_thread,
            part_down_retry_num=bean.part_down_retry_num,
        )
    }

    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
    }
}
