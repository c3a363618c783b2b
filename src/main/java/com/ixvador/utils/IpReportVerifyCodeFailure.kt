/*
 * Error callback taking an int code and a message: hides the loading dialog, then reports false
 * with two empty strings to the optional completion callback.
 */
package com.ixvador.utils

import com.ixvador.library_common.widget.LoadingDialog

private class IpReportVerifyCodeFailure(
    private val loading: LoadingDialog,
    private val onComplete: ((Boolean, String, String) -> Unit)?
) : Function2<Int, String, Unit> {
    override fun invoke(errorCode: Int, errorMsg: String) {
        PhoneVerifyCallbackHandler.dismissLoading(loading)
        onComplete?.invoke(false, "", "")
    }
}
