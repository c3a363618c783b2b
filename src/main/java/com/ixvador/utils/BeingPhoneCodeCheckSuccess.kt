/*
 * Success callback for a response with any payload: hides loading, toasts the server message, and
 * posts a navigation event carrying msgid and ucode only when the check type normalizes to
 * VERIFY_BOUND. The completion callback then gets true with those same values.
 */
package com.ixvador.utils

import com.ixvador.library_common.widget.LoadingDialog
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast

private class BeingPhoneCodeCheckSuccess(
    private val loading: LoadingDialog,
    private val checkType: String,
    private val msgid: String,
    private val ucode: String,
    private val onComplete: ((Boolean, String, String) -> Unit)?
) : Function1<BaseResponse<Any>, Unit> {
    override fun invoke(it: BaseResponse<Any>) {
        PhoneVerifyCallbackHandler.dismissLoading(loading)
        TToast.show(it.msg)
        // Matching uses the normalized value, but the raw checkType goes into the event; any other
        // result posts nothing.
        when (PhoneVerifyCallbackHandler.normalize(checkType)) {
            PhoneVerifyCallbackHandler.Normalize.VERIFY_BOUND -> {
                PhoneVerifyCallbackHandler.postNav(
                    PhoneVerifyCallbackHandler.NavEvent(
                        action = "verify_bound_to_bind",
                        checkType = checkType,
                        phone = "",
                        tel = "",
                        msgid = msgid,
                        ucode = ucode
                    )
                )
            }
            else -> Unit
        }
        // Runs for every check type, after any navigation post.
        onComplete?.invoke(true, msgid, ucode)
    }
}
