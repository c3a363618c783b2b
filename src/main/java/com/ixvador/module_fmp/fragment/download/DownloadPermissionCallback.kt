package com.ixvador.module_fmp.fragment.download

import com.ixvador.utils.alert.TToast
import app.permission.PermissionCallback

/**
 * 下载权限回调。
 *
 * 授权后根据 isVip 发起对应的下载请求。
 */
internal class DownloadPermissionCallback(
    private val isVip: Boolean,
    private val fragment: FileDownloadAFragment,
    private val fileId: String,
    private val fileName: String,
    private val downloadId: String,
    private val downloadLabel: String,
    private val downloadToken: String
) : PermissionCallback {

    /**
     * Both branches use a safe call, so no request is sent when viewModelOf() returns null.
     */
    override fun permissionsSuccess() {
        if (isVip) {
            fragment.viewModelOf()?.requestDownload("3", file_id = fileId, file_name = fileName)
        } else {
            // Non-VIP downloads send the stored label and id, with downloadToken passed as
            // access_id.
            fragment.viewModelOf()?.requestLabelDownload(
                down_id = downloadId,
                down_label = downloadLabel,
                file_id = fileId,
                file_name = fileName,
                access_id = downloadToken
            )
        }
    }

    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
    }
}
