/*
 * Requests the account-cancellation SMS code and keeps the phone and verification details from the
 * reply for the screen to read. A reply with status "40003" stores verifyType and verifyScene and
 * signals through msgErrorCode rather than smsCodeData. Any other successful reply shows its
 * message and publishes the data to smsCodeData.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_login.bean.SMSCodeBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResultAll

class LogoutCheckViewModel : BaseViewModel() {

    var smsCodeData = MutableLiveData<SMSCodeBean>() //短信验证码数据
    var msgErrorCode: MutableLiveData<String> = MutableLiveData()
    var call_phone: String? = null
    var data_phone_fonmat = ""
    var tel: String? = null
    var verifyType: String? = null
    var verifyScene: String? = null // 验证场景

    //发送短信验证码
    fun sendLogoutCode(notReceive: Boolean = false) {
        val params = hashMapOf<String, String>()
        // A true notReceive sends sms_type "2"; the default sends "0".
        if (notReceive) {
            params["sms_type"] = "2"
        } else {
            params["sms_type"] = "0"
        }
        showLoading.value = true
        remoteResultAll(remoteApiService.sendLogoutCode(params), {
            showLoading.value = false
            val data = it.data
            if (it.status == "40003") {
                // Here a null field keeps the earlier number, but a blank one replaces it;
                // verifyType and verifyScene are overwritten even when null.
                call_phone = data?.cell_phone ?: call_phone
                data_phone_fonmat = data?.phone ?: data_phone_fonmat
                verifyType = data?.verify_type
                verifyScene = data?.scene
                msgErrorCode.value = "40003"
            } else {
                TToast.show(it.msg)
                // 返回为空白时沿用原有号码
                call_phone = data?.cell_phone?.takeIf { phone -> phone.isNotBlank() } ?: call_phone
                data_phone_fonmat = data?.phone?.takeIf { phone -> phone.isNotBlank() } ?: data_phone_fonmat
                smsCodeData.value = it.data
            }
        }, { code, msg ->
            showFailure(code, msg)
        })
    }
}
