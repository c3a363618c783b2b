/*
 * Login success callback: after hiding loading, status "1013" posts a set_acc_pwd navigation event
 * with the phone details instead of logging in. Any other status hands the response to
 * OperateUtil.login. Both paths report true with msgid and ucode.
 */
package com.ixvador.utils

import android.app.Activity
import com.ixvador.library_common.widget.LoadingDialog
import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.network.model.BaseResponse
import activity.AppManager

private class PhoneLoginSuccess(
    private val loading: LoadingDialog,
    private val checkType: String,
    private val phone: String,
    private val tel: String,
    private val msgid: String,
    private val ucode: String,
    private val onComplete: ((Boolean, String, String) -> Unit)?,
    private val activity: Activity?
) : Function1<BaseResponse<LoginInfoBean>, Unit> {
    override fun invoke(resp: BaseResponse<LoginInfoBean>) {
        PhoneVerifyCallbackHandler.dismissLoading(loading)
        // Compared as a string; a null status takes the login branch.
        if (resp.status == "1013") {
            PhoneVerifyCallbackHandler.postNav(
                PhoneVerifyCallbackHandler.NavEvent(
                    action = "set_acc_pwd",
                    checkType = checkType,
                    phone = phone,
                    tel = tel,
                    msgid = msgid,
                    ucode = ucode
                )
            )
            onComplete?.invoke(true, msgid, ucode)
        } else {
            // Uses the passed activity, or the one AppManager's getCurrentBeforeActivity returns
            // when it is null.
            OperateUtil.login(
                activity ?: AppManager.getInstanceLazy().getCurrentBeforeActivity(),
                resp
            )
            onComplete?.invoke(true, msgid, ucode)
        }
    }
}
