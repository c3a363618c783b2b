/*
 * Supplies the forgot-password page with area codes, the mail suffix configuration and the reset
 * code request. Each load writes its LiveData on success and sends failures to showFailure; a
 * failed suffix load also posts null. requestCode records the number it was given. On status 40003
 * it replaces that number with the reply's full number and stores the masked one for the security
 * check.
 */
package com.ixvador.module_login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_login.activity.PhoneCodeActivity
import com.ixvador.module_login.bean.AreaCodeBean
import com.ixvador.module_login.bean.SMSCodeBean
import com.ixvador.module_setting.bean.EmailRegisterSuffix
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import java.util.HashMap

/**
 * 找回密码：区号、邮箱配置（决定验证按钮），发送重置密码的验证码。
 * 验证码结果整条交给页面：1 成功、40003 需先做安全校验、90300 暂不能重置（附提示）
 */
class ForgetPwdViewModel : BaseViewModel() {

    var tel = "+86"
    var areaName = "中国"
    var areaId = "1"
    val codeType = PhoneCodeActivity.PHONE_TYPE_FORGET

    /** 安全校验时用的手机号（完整 / 脱敏） */
    var phone = ""
    var showPhone = ""

    val areaCodeLiveData = LiveDataBus.MyMutableLiveData<AreaCodeBean>()
    val emailSuffixLiveData = MutableLiveData<EmailRegisterSuffix?>()
    val smsLiveData = MutableLiveData<BaseResponse<SMSCodeBean>?>()

    fun loadAreaCodes() {
        val map = HashMap<String, String>()
        map["type"] = codeType
        getRemoteApiService().getPhonePcode(map).remoteResult({
            areaCodeLiveData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    fun loadEmailSuffixes() {
        getRemoteApiService().getEmailRegisterSuffix().remoteResult({
            emailSuffixLiveData.value = it
        }, { code, msg ->
            emailSuffixLiveData.value = null
            showFailure(code, msg)
        })
    }

    /** isSMS 为 true 时走本机号码一键校验，否则发送短信验证码 */
    fun requestCode(pcode: String, phoneNumber: String, isSMS: Boolean) {
        // Recorded before the request, so the security check has a number even if the reply
        // carries none.
        phone = phoneNumber
        val map = HashMap<String, String>()
        map["pcode"] = pcode
        map["phone"] = phoneNumber
        map["sms_type"] = "0"
        map["code_type"] = "1"
        map["verify_way"] = if (isSMS) "one_key" else "sms"
        showLoading.value = true
        getRemoteApiService().getPhoneSms(map).remoteResultAll({
            showLoading.value = false
            if (it.status == "40003") {
                // Example: on 40003 with a blank cell_phone, phone stays the typed number and
                // showPhone takes the reply's phone, or empty.
                phone = it.data?.cell_phone?.takeIf { p -> p.isNotBlank() } ?: phoneNumber
                showPhone = it.data?.phone ?: ""
            }
            // Every reply on the success path is posted whole, whatever its status, so the page
            // decides by status.
            smsLiveData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }
}
