/*
 * Permission callback that, once access is granted, starts a download through the fragment's view
 * model; a refusal only shows a toast.
 */
package com.ixvador.module_fmp.fragment.download

import com.ixvador.base.interfaces.IPermissionsCallback
import com.ixvador.utils.alert.TToast

class CheckDownloadPermissionCallback(
    private val isVip: Boolean,
    private val fragment: FileDownloadAFragmentB,
    private val fileId: String,
    private val folderId: String,
    private val accessId: String,
    private val captchaVerify: String,
    private val token: String
) : IPermissionsCallback {

    override fun permissionsSuccess() {
        if (isVip) {
            // The VIP path sends only the file and folder ids, while the other path also sends the
            // access id, captcha verification and token; if the view model is null, the safe call
            // skips the request.
            FileDownloadAFragmentB.getViewModel(fragment)?.requestDownload("3", fileId = fileId, folderId = folderId)
        } else {
            FileDownloadAFragmentB.getViewModel(fragment)?.requestVerifiedDownload(accessId, captchaVerify, fileId, folderId, token)
        }
    }

    override fun permissionsRefuse() {
        TToast.show("请手动授予权限，否则无法正常使用此功能")
    }
}
