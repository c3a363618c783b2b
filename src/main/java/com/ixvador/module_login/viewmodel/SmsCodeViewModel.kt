/*
 * Drives the verification-code flows for login, registration, password reset, phone binding,
 * account deletion and IP reports. The screen fills the mutable fields (checkPhone, checkTel,
 * checkMail, checkType, uCode, sms_id), and each method builds a request map from them, calls the
 * remote API service, and publishes the outcome through LiveData fields and toasts. Every request
 * sets showLoading to true first, and success handlers set it back to false. The send-code methods
 * treat status "40003" as a demand for security verification: they store the returned phone,
 * verify type and scene, and post "40003" to emailCode. Otherwise they pass the data to
 * onSmsSendSuccess or onBoundPhoneSendSuccess, whose msgid resolveSmsMsgid later falls back to.
 */
package com.ixvador.module_login.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.ext.PhoneCodeCheck
import com.ixvador.module_main.bean.PhoneCheckResultBean
import com.ixvador.module_login.bean.SMSCodeBean
import com.ixvador.module_setting.bean.EmailRegisterSuffix
import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.PhoneVerifyCallbackHandler
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.UserInfoCacheHelper
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import com.ixvador.utils.ext.toIntNum
import app.util.NetworkUtils
import java.util.HashMap

/**
 * 获取验证码
 */
class SmsCodeViewModel : BaseViewModel() {

    /**
     * Set by onSmsSendSuccess instead of smsCodeData when the send was a "not received" resend, so
     * observers of smsCodeData see no new value.
     */
    var backupSmsCodeData: SMSCodeBean? = null

    /**
     * The bound-phone counterpart of backupSmsCodeData, set by onBoundPhoneSendSuccess for resends
     * with sms_type "2".
     */
    var backupPhoneCodeCheck: PhoneCodeCheck? = null

    /**
     * Set to true only after a successful check in beingPhoneCodeCheck, just before that method
     * calls onBackPressed or posts the navigation event.
     */
    var phoneCodeCheckSuccess = false
        set(value) {
            field = value
        }

    /**
     * Holds the data from the last successful behavior-verification check. A failed check leaves
     * the previous value in place.
     */
    var checkResultData: PhoneCheckResultBean? = null

    /**
     * uCode is sent as "ucode" by the check, login and bind requests, or as "code" for IP reports;
     * a null value is sent as "".
     */
    var uCode: String? = null
    var sms_id: String? = null

    /**
     * verifyType and verifyScene are filled only from a "40003" response to a send-code request.
     */
    var verifyType: String? = null
    var verifyScene: String? = null

    /**
     * checkTel defaults to "+86" and is sent as "pcode" with every phone-number request.
     */
    var checkPhone: String = ""
    var checkMail: String = ""
    var checkTel: String = "+86"
        set(value) {
            field = value
        }
    /**
     * checkType selects code_type in getPhoneSms and chooses the branch in beingPhoneCodeCheck.
     */
    var checkType: String = ""
        set(value) {
            field = value
        }

    /**
     * Holds the msgid of the last normal (not resend) successful send. resolveSmsMsgid uses it
     * when the LiveData results carry a blank msgid.
     */
    var msgid: String = ""
        set(value) {
            field = value
        }


    //获取验证码返回结果
    var smsCodeData = MutableLiveData<SMSCodeBean>()

    //手机验证码返回数据
    var phoneCodeCheck = MutableLiveData<PhoneCodeCheck>()

    //后缀返回
    var registerSuffix = MutableLiveData<EmailRegisterSuffix>()

    // 校验是否出错
    var isError = LiveDataBus.MyMutableLiveData<Boolean>()

    // 手机状态改变
    var phoneChangeStatusLiveData = MutableLiveData<Boolean>()

    // 验证已绑定手机号成功
    var verifyBoundPhoneSuccess = MutableLiveData<Boolean>()

    // 用户名
    var username = ""

    // 手机号
    var full_phone = ""


    //获取登录信息返回数据
    var loginInfoData = MutableLiveData<BaseResponse<LoginInfoBean>>()

    //忘记密码校验状态
    var forgetPwdCheckStatus = MutableLiveData<Boolean>()

    // 需要安全验证时回传的状态码
    var smsCode = MutableLiveData<SMSCodeBean?>()
    /**
     * Receives "40003" from any send-code method whose response demands security verification
     * before a code is sent.
     */
    var emailCode = MutableLiveData<String?>()
    /**
     * data_phone comes from the response's cell_phone field, and data_phone_fonmat comes from its
     * phone field.
     */
    var data_phone = ""
    var data_phone_fonmat = ""
    var mailCodeData = MutableLiveData<Boolean>()
    var logoutCheckStatus = MutableLiveData<Boolean>()
    /**
     * On success it receives the response status converted with toIntNum; on failure it receives
     * the error code, so observers get a code either way.
     */
    var checkResultCode = LiveDataBus.MyMutableLiveData<Int>()

    /**
     * 行为验证校验结果
     */
    fun smsCheckPassResult(map: Map<String, String>) {
        // With remoteResultAll, the success lambda gets the whole response (status, msg, data),
        // while the failure lambda gets the code and message.
        getRemoteApiService().smsCheckPassResult(map).remoteResultAll({
            TToast.show(it.msg)
            checkResultData = it.data
            checkResultCode.value = it.status.toIntNum()
        }, { code, msg ->
            checkResultCode.value = code
            showFailure(code, msg)
        })
    }

    /**
     * 忘记密码验证
     */
    fun smsForgetCheck() {
        // Sends phone, pcode, ucode and msgid. Success posts forgetPwdCheckStatus = true, and
        // isError records the outcome for the input view.
        val params = HashMap<String, String>()
        params["phone"] = checkPhone
        params["pcode"] = checkTel
        params["ucode"] = uCode ?: ""
        params["msgid"] = sms_id ?: ""
        showLoading.value = true
        getRemoteApiService().smsForgetCheck(params).remoteResultAll({
            showLoading.value = false
            isError.value = false
            forgetPwdCheckStatus.value = true
        }, { code, msg ->
            showFailure(code, msg)
            isError.value = true
        })
    }

    /**
     * 手机号获取验证码
     */
    fun getPhoneSms(notReceive: Boolean) {
        val params = HashMap<String, String>()
        params["pcode"] = checkTel
        // sms_type "2" marks a resend after the user did not receive the code, and "0" marks a
        // normal send. sendLogoutCode and getBindPhoneCode use the same mapping.
        if (notReceive) {
            params["sms_type"] = "2"
        } else {
            params["sms_type"] = "0"
        }
        params["phone"] = checkPhone
        // 判断checkType
        if (checkType == "check_register" || checkType == "check_login") {
            params["code_type"] = "0"  // 登录或者注册
        } else if (checkType == "check_forget") {
            params["code_type"] = "1"  // 重置
        }
        showLoading.value = true
        getRemoteApiService().getPhoneSms(params).remoteResultAll({
            showLoading.value = false
            // The status is compared as a string. A "40003" response fills the verification fields
            // and leaves smsCodeData and msgid untouched.
            if (it.status == "40003") {
                data_phone = it.data?.cell_phone ?: ""
                data_phone_fonmat = it.data?.phone ?: ""
                verifyType = it.data?.verify_type
                verifyScene = it.data?.scene
                emailCode.value = "40003"
            } else {
                TToast.show(it.msg)
                onSmsSendSuccess(notReceive, it.data)
            }
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    fun getEmailRegisterSuffix() {
        // Failures are ignored here, so registerSuffix only ever changes on success.
        getRemoteApiService().getEmailRegisterSuffix().remoteResult({
            registerSuffix.value = it
        }, { _, _ -> }, false)
    }

    /**
     * 发送注册邮箱验证码
     */
    fun sendEmailRegisterCode() {
        val params = HashMap<String, String>()
        params["email"] = checkMail
        showLoading.value = true
        getRemoteApiService().sendEmailRegisterCode(params).remoteResultAll({
            showLoading.value = false
            TToast.show(it.msg)
            // smsCode receives the data, and resolveSmsMsgid reads its msgid when smsCodeData has
            // none.
            smsCode.value = it.data
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    /**
     * 手机验证登录
     */
    fun phoneLogin() {
        val params = HashMap<String, String>()
        params["phone"] = checkPhone
        params["pcode"] = checkTel
        params["ucode"] = uCode ?: ""
        params["msgid"] = sms_id ?: ""
        // Device, system, app version and network details go along with the login request.
        params["device_name"] = DeviceUtil.getDeviceName()
        params["sys_version"] = "Android ${Build.VERSION.RELEASE}"
        params["app_version"] = AppUtils.getAppVersionName()
        params["network"] = NetworkUtils.getNetworkType()
        params["device_alias_name"] = DeviceUtil.getAliasName()
        showLoading.value = true
        // loginInfoData gets the full BaseResponse, not just its data.
        getRemoteApiService().phoneLogin(params).remoteResultAll({
            showLoading.value = false
            isError.value = false
            loginInfoData.value = it
        }, { code, msg ->
            showFailure(code, msg)
            isError.value = true
        })
    }

    /**
     * 解析msgid
     */
    fun resolveSmsMsgid(forBoundPhone: Boolean = false): String {
        // For a non-bound phone, a null smsCodeData msgid falls through to smsCode's msgid, but an
        // empty one does not. Only the isBlank check then falls back to the msgid field. For
        // example, if smsCodeData is null and smsCode has msgid "m1", the result is "m1". If
        // smsCodeData has msgid "", the result is the msgid field.
        var result: String
        if (forBoundPhone) {
            result = phoneCodeCheck.value?.msgid ?: ""
            if (result.isBlank()) {
                result = msgid
            }
        } else {
            result = smsCodeData.value?.msgid ?: smsCode.value?.msgid ?: ""
            if (result.isBlank()) {
                result = msgid
            }
        }
        return result
    }

    /**
     * 发送注销验证码
     */
    fun sendLogoutCode(notReceive: Boolean = false) {
        // No phone or pcode is sent, so the request relies on whatever account the server
        // associates with the session.
        val params = HashMap<String, String>()
        if (notReceive) {
            params["sms_type"] = "2"
        } else {
            params["sms_type"] = "0"
        }
        showLoading.value = true
        getRemoteApiService().sendLogoutCode(params).remoteResultAll({
            showLoading.value = false
            if (it.status == "40003") {
                data_phone = it.data?.cell_phone ?: ""
                data_phone_fonmat = it.data?.phone ?: ""
                verifyType = it.data?.verify_type
                verifyScene = it.data?.scene
                emailCode.value = "40003"
            } else {
                TToast.show(it.msg)
                // Unlike the other send methods, a blank or null phone in the response keeps the
                // previously stored value instead of overwriting it with "".
                data_phone = it.data?.cell_phone?.takeIf { phone -> phone.isNotBlank() } ?: data_phone
                data_phone_fonmat = it.data?.phone?.takeIf { phone -> phone.isNotBlank() } ?: data_phone_fonmat
                onSmsSendSuccess(notReceive, it.data)
            }
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    /**
     * 绑定手机号获取验证码
     */
    fun getBindPhoneCode(notReceive: Boolean) {
        val params = HashMap<String, String>()
        params["pcode"] = checkTel
        params["phone"] = checkPhone
        if (notReceive) {
            params["sms_type"] = "2"
        } else {
            params["sms_type"] = "0"
        }
        showLoading.value = true
        getRemoteApiService().getBindPhoneCode(params).remoteResultAll({
            showLoading.value = false
            if (it.status == "40003") {
                data_phone = it.data?.cell_phone ?: ""
                data_phone_fonmat = it.data?.phone ?: ""
                verifyType = it.data?.verify_type
                verifyScene = it.data?.scene
                emailCode.value = "40003"
            } else {
                TToast.show(it.msg)
                onSmsSendSuccess(notReceive, it.data)
            }
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    /**
     * 保存手机发送成功结果
     */
    private fun onSmsSendSuccess(notReceive: Boolean, data: SMSCodeBean?) {
        // Null data changes nothing, not even msgid.
        data?.let {
            if (notReceive) {
                backupSmsCodeData = it
            } else {
                // Only normal sends update smsCodeData and msgid. A resend's msgid stays in
                // backupSmsCodeData.
                smsCodeData.value = it
                msgid = it.msgid ?: ""
            }
        }
    }

    /**
     * 校验邮箱验证码
     */
    fun checkEmailCode() {
        val params = HashMap<String, String>()
        // Sends msgid, ucode and email. Success posts logoutCheckStatus = true, and failure sets
        // isError and clears showLoading.
        params["msgid"] = sms_id ?: ""
        params["ucode"] = uCode ?: ""
        params["email"] = checkMail
        showLoading.value = true
        getRemoteApiService().checkEmailCode(params).remoteResultAll({
            showLoading.value = false
            isError.value = false
            TToast.show(it.msg)
            logoutCheckStatus.value = true
        }, { code, msg ->
            showFailure(code, msg)
            isError.value = true
            showLoading.value = false
        })
    }

    /**
     * 注销帐号校验
     */
    fun checkLogout() {
        val params = HashMap<String, String>()
        params["msgid"] = sms_id ?: ""
        params["ucode"] = uCode ?: ""
        showLoading.value = true
        // Uses remoteResult rather than remoteResultAll. The success lambda ignores its argument
        // and only posts mailCodeData = true.
        getRemoteApiService().checkLogout(params).remoteResult({
            showLoading.value = false
            isError.value = false
            mailCodeData.value = true
        }, { code, msg ->
            showFailure(code, msg)
            isError.value = true
            showLoading.value = false
        })
    }

    /**
     * 当前手机号获取验证码
     */
    fun getBeingPhoneSendCode(smsType: String) {
        val params = HashMap<String, String>()
        // smsType is passed through unchanged, and onBoundPhoneSendSuccess treats "2" as a
        // not-received resend.
        params["sms_type"] = smsType
        showLoading.value = true
        getRemoteApiService().beingPhoneSendCode(params).remoteResultAll({
            showLoading.value = false
            if (it.status == "40003") {
                data_phone = it.data?.cell_phone ?: ""
                data_phone_fonmat = it.data?.phone ?: ""
                verifyType = it.data?.verify_type
                verifyScene = it.data?.scene
                emailCode.value = "40003"
            } else {
                TToast.show(it.msg)
                onBoundPhoneSendSuccess(smsType == "2", it.data)
            }
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    /**
     * 保存手机发送成功结果
     */
    private fun onBoundPhoneSendSuccess(notReceive: Boolean, data: PhoneCodeCheck?) {
        // Mirrors onSmsSendSuccess, but writes phoneCodeCheck, which resolveSmsMsgid reads when
        // forBoundPhone is true.
        data?.let {
            if (notReceive) {
                backupPhoneCodeCheck = it
            } else {
                phoneCodeCheck.value = it
                msgid = it.msgid ?: ""
            }
        }
    }

    /**
     * 绑定手机号
     */
    fun actionBindPhone(type: String = "0") {
        // type "1" is the change-bind case, which also copies username and full_phone from the
        // response and posts phoneChangeStatusLiveData.
        val params = HashMap<String, String>()
        params["phone"] = checkPhone
        params["pcode"] = checkTel
        params["ucode"] = uCode ?: ""
        params["msgid"] = sms_id ?: ""
        showLoading.value = true
        getRemoteApiService().bindPhone(params).remoteResultAll({
            showLoading.value = false
            isError.value = false
            TToast.show(it.msg)

            // 更新用户信息
            UserManager.getInstance().userInfo.value?.phone = checkPhone
            // The locally stored phone is updated first, and the cached raw user info is then
            // invalidated so later reads do not return the old phone.
            UserInfoCacheHelper.invalidateRaw()

            // 设置手机绑定状态
            LiveDataBus.getInstance().with("bind_phone", Boolean::class.java).apply {
                // Assigns false and then true, so "bind_phone" ends on true even when it already
                // held true.
                value = false
                value = true
            }

            // Reloads the user info from the server after the local phone field has been patched.
            UserManager.getInstance().getUserinfo()
            if (type == "1") {
                it.data?.let { data ->
                    username = data.username ?: ""
                    full_phone = data.full_phone ?: ""
                }
                phoneChangeStatusLiveData.value = true
            }
        }, { code, msg ->
            showFailure(code, msg)
            isError.value = true
        })
    }

    /**
     * 校验手机验证码
     */
    fun beingPhoneCodeCheck() {
        // Three branches: an IP-report check, a plain check of the current phone's code, and, for
        // check_bind or check_change_bind, a direct bind request.
        if (PhoneVerifyRouter.isIpReport(checkType)) {
            // ip举报
            val params = HashMap<String, String>()
            params["type"] = "phone"
            params["msgid"] = sms_id ?: ""
            params["code"] = uCode ?: ""
            params["phone"] = checkPhone
            // The IP-report check sends an empty email because it is verifying by phone ("type" =
            // "phone").
            params["email"] = ""
            params["pcode"] = checkTel
            showLoading.value = true
            getRemoteApiService().ipReportVerifyCode(params).remoteResultAll({
                showLoading.value = false
                isError.value = false
                TToast.show(it.msg)
                phoneCodeCheckSuccess = true
                // Closes the screen right after success, with phoneCodeCheckSuccess already set.
                onBackPressed()
            }, { code, msg ->
                showFailure(code, msg)
                isError.value = true
            })
        } else if (checkType != "check_bind" && checkType != "check_change_bind") {
            val params = HashMap<String, String>()
            params["ucode"] = uCode ?: ""
            params["msgid"] = sms_id ?: ""
            showLoading.value = true
            getRemoteApiService().beingPhoneCodeCheck(params).remoteResultAll({
                showLoading.value = false
                isError.value = false
                TToast.show(it.msg)
                phoneCodeCheckSuccess = true
                // For this type the screen stays open and the "verify_bound_to_bind" event moves it
                // on to binding the new phone. Other types close right after success.
                if (checkType == "check_verify_bound_phone") {
                    // The event carries the same msgid and ucode that were just verified, so the
                    // next step can reuse them.
                    PhoneVerifyCallbackHandler.postNav(PhoneVerifyCallbackHandler.NavEvent("verify_bound_to_bind", checkType, msgid = sms_id ?: "", ucode = uCode ?: ""))
                } else {
                    onBackPressed()
                }
            }, { code, msg ->
                showFailure(code, msg)
                isError.value = true
            })
        } else {
            // 绑定手机号或修改绑定手机号
            val type = if (checkType == "check_change_bind") "1" else "0"
            val params = HashMap<String, String>()
            params["phone"] = checkPhone
            params["pcode"] = checkTel
            params["ucode"] = uCode ?: ""
            params["msgid"] = sms_id ?: ""
            showLoading.value = true
            getRemoteApiService().bindPhone(params).remoteResultAll({
                showLoading.value = false
                isError.value = false
                TToast.show(it.msg)

                // 更新用户信息
                UserManager.getInstance().userInfo.value?.phone = checkPhone
                // Performs the same user-info update, cache invalidation and "bind_phone" post as
                // actionBindPhone.
                UserInfoCacheHelper.invalidateRaw()

                // 设置手机绑定状态
                LiveDataBus.getInstance().with("bind_phone", Boolean::class.java).apply {
                    value = false
                    value = true
                }

                UserManager.getInstance().getUserinfo()
                // Set before onBackPressed so that code reacting to the screen closing sees the
                // success.
                phoneCodeCheckSuccess = true
                if (type == "1") {
                    it.data?.let { data ->
                        username = data.username ?: ""
                        full_phone = data.full_phone ?: ""
                    }
                    phoneChangeStatusLiveData.value = true
                }
                // Both bind types close the screen after success, unlike check_verify_bound_phone
                // in the branch above.
                onBackPressed()
            }, { code, msg ->
                showFailure(code, msg)
                isError.value = true
            })
        }
    }

}
