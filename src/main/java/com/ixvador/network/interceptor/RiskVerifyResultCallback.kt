package com.ixvador.network.interceptor

import android.app.Activity
import com.ixvador.module_bind.activity.BindPhoneActivity
import com.ixvador.module_main.activity.RiskCheckActivity
import com.ixvador.network.response.ErrorResponse
import com.ixvador.utils.PhoneVerify90200Helper

/**
 * Result of a risk check (bind phone, captcha page, 90200 phone check) that a held request waits on.
 */
interface RiskVerifyResultCallback {
    fun success(accessID: String?, errorCode: String, errorMsg: String)
    fun fail(code: String, msg: String, callbackTag: String)
    fun cancel()
}

/** The bind screen reports only whether the phone was bound; leaving it unbound cancels. */
fun BindPhoneActivity.setCallback(callback: RiskVerifyResultCallback) {
    setCallback(object : BindPhoneActivity.ResultCallback {
        override fun onResult(result: Boolean) {
            if (result) callback.success(null, "", "") else callback.cancel()
        }
    })
}

/** The risk page reports its access id; an empty one means it was closed without passing. */
fun RiskCheckActivity.setCallback(callback: RiskVerifyResultCallback) {
    setCallback(object : RiskCheckActivity.ResultCallback {
        override fun onResult(result: String) {
            if (result.isNotEmpty()) callback.success(result, "", "") else callback.cancel()
        }
    })
}

/** The 90200 phone check reports only whether the user passed; anything else cancels. */
fun PhoneVerify90200Helper.showDialogAndStart(
    activity: Activity,
    errorResponse: ErrorResponse?,
    msg: String?,
    callback: RiskVerifyResultCallback
) {
    showDialogAndStart(activity, errorResponse, msg) { passed: Boolean ->
        if (passed) callback.success(null, "", "") else callback.cancel()
    }
}
