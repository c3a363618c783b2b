/*
 * Success callback: hides loading, toasts the server message and reports true with the msgid and
 * ucode captured at construction, whatever the response data holds.
 */
package com.ixvador.utils

import com.ixvador.library_common.widget.LoadingDialog
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast

private class IpReportVerifyCodeSuccess(
    private val loading: LoadingDialog,
    private val onComplete: ((Boolean, String, String) -> Unit)?,
    private val msgid: String,
    private val ucode: String
) : Function1<BaseResponse<Any>, Unit> {
    override fun invoke(it: BaseResponse<Any>) {
        PhoneVerifyCallbackHandler.dismissLoading(loading)
        TToast.show(it.msg)
        onComplete?.invoke(true, msgid, ucode)
    }
}
