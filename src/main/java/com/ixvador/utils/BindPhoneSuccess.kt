/*
 * On a successful bind response it hides loading, toasts the message, and stores the new phone on
 * the cached user. It then invalidates the raw user-info cache, signals "bind_phone" on the bus
 * and requests a user-info refresh. Only type "1" also posts a change_phone_success navigation
 * event with the server's username and full phone.
 */
package com.ixvador.utils

import com.ixvador.UserManager
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_common.widget.LoadingDialog
import com.ixvador.module_login.bean.SMSCodeBean
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast

private class BindPhoneSuccess(
    private val loading: LoadingDialog,
    private val type: String,
    private val checkType: String,
    private val phone: String,
    private val tel: String,
    private val msgid: String,
    private val ucode: String,
    private val onComplete: ((Boolean, String, String) -> Unit)?
) : Function1<BaseResponse<SMSCodeBean>, Unit> {
    override fun invoke(resp: BaseResponse<SMSCodeBean>) {
        PhoneVerifyCallbackHandler.dismissLoading(loading)
        TToast.show(resp.msg)
        // Skipped silently when no user info is loaded yet.
        UserManager.getInstance().userInfo.getValue()?.phone = phone
        UserInfoCacheHelper.invalidateRaw()
        val bus = LiveDataBus.getInstance().with("bind_phone", Boolean::class.java)
        // Written false then true, in that order, so the last value observers see is true.
        bus.value = false
        bus.value = true
        UserManager.getInstance().getUserinfo()
        if (type == "1") {
            // Missing data or fields become empty strings.
            val username = resp.data?.username ?: ""
            val fullPhone = resp.data?.full_phone ?: ""
            PhoneVerifyCallbackHandler.postNav(
                PhoneVerifyCallbackHandler.NavEvent(
                    action = "change_phone_success",
                    checkType = checkType,
                    phone = phone,
                    tel = tel,
                    username = username,
                    fullPhone = fullPhone,
                    msgid = msgid,
                    ucode = ucode
                )
            )
        }
        onComplete?.invoke(true, msgid, ucode)
    }
}
