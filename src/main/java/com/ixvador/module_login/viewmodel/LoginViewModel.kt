/*
 * Runs the login screens: it turns user input into request maps, calls the remote API service and
 * publishes results through LiveData fields that the views observe. Most requests turn on
 * showLoading before the call and turn it off in the success callback, while one-click login uses
 * its own flag. Password login takes two steps: accountLogin fetches the candidate accounts, then
 * multipleLogin finishes the login, either at once for a single account or after the view picks
 * one from multipleAccountList. Third-party, one-click and multi-account login all post the full
 * response to loginInfoData, so one observer can handle each path.
 */
package com.ixvador.module_login.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData
import com.ixvador.module_login.bean.SMSCodeBean
import com.ixvador.module_setting.bean.EmailRegisterSuffix
import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import app.util.NetworkUtils
import app.util.StringChecks

class LoginViewModel : BaseViewModel() {
    // 类似当前page的liveData
    var showOneLoginLoading = MyMutableLiveData<Boolean>()

    /**
     * data_phone and data_phone_fonmat are written only by getPhoneSms when the status is "40003".
     * Until then they keep their empty defaults.
     */
    var data_phone = ""
    var data_phone_fonmat = ""
    var verifyType: String? = null
    var verifyScene: String? = null


    //账号密码登录 返回状态
    var loginInfoData = MyMutableLiveData<BaseResponse<LoginInfoBean>>()
    /**
     * Filled only when accountLogin gets two or more accounts back. The view then passes the
     * chosen entry's logintp and user_id to multipleLogin.
     */
    var multipleAccountList = MutableLiveData<ArrayList<LoginInfoBean.UsernameBean>>()

    //第三方登录 返回状态
    var thirdLoginStatus = MutableLiveData<Boolean>()

    //获取短信验证码返回内容
    var smsCodeData = MutableLiveData<SMSCodeBean>()

    /**
     * Set to "40003" by getPhoneSms so the view can go to verification. The verification details
     * are read from the plain fields above.
     */
    var smsCode = MutableLiveData<String>()

    //获取邮箱后缀返回内容
    var registerSuffix = MutableLiveData<EmailRegisterSuffix>()

    //获取邮箱验证码返回内容
    var mailCodeData = MutableLiveData<SMSCodeBean>()

    /**
     * code defaults to an empty string, so the "code" key is always sent, even when the caller has
     * none.
     */
    fun thirdLogin(nickname: String,openid: String, unionid: String, handle: String, code: String = "") {
        val map = HashMap<String, String>()
        map["nickname"] = nickname
        map["openid"] = openid
        map["unionid"] = unionid
        map["handle"] = handle
        map["device_name"] = DeviceUtil.getDeviceName()
        map["sys_version"] = "Android " + Build.VERSION.RELEASE
        map["app_version"] = AppUtils.getAppVersionName()
        map["network"] = NetworkUtils.getNetworkType()
        map["device_alias_name"] = DeviceUtil.getAliasName()
        map["code"] = code

        showLoading.value = true
        remoteResultAll(getRemoteApiService().thirdLogin(map), {
            showLoading.value = false
            loginInfoData.value = it
        }, { errorCode, msg ->
            thirdLoginStatus.value = false
            showFailure(errorCode, msg)
        })
    }

    fun accountLogin(username:String,password:String){
        if (StringChecks.isEmpty(username)) {
            TToast.show("请输入账号")
        } else if (StringChecks.isEmpty(password)) {
            TToast.show("请输入密码")
        } else if (password.length !in 6..20) {
            TToast.show("账号或密码不正确，长度请在6-20之间")
        } else {
            val map = HashMap<String, String>()
            map["username"] = username
            map["password"] = password
            showLoading.value = true
            remoteResult(getRemoteApiService().accountLogin(map), {
                // 只有一个账号时直接登录，多个账号交给界面选择
                if (it.list.isNullOrEmpty()) {
                    showLoading.value = false
                } else {
                    // With exactly one account, loading stays on and multipleLogin completes the
                    // login using that account's logintp and user_id. Its success callback clears
                    // the loading flag.
                    if (it.list.size == 1) {
                        multipleLogin(username,password,it.list[0].logintp,it.list[0].user_id)
                    } else {
                        showLoading.value = false
                        multipleAccountList.value = it.list
                    }
                }
            }, { errorCode, msg ->
                showFailure(errorCode, msg)
            })
        }


    }

    fun geeOneLogin(process_id:String,pro_token:String,authcode:String,operator:String){
        val map = HashMap<String, String>()
        map["process_id"] = process_id
        map["process_token"] = pro_token
        map["authcode"] = authcode
        map["operator_type"] = operator
        map["device_name"] = DeviceUtil.getDeviceName()
        map["sys_version"] = "Android " + Build.VERSION.RELEASE
        map["app_version"] = AppUtils.getAppVersionName()
        map["network"] = NetworkUtils.getNetworkType()
        map["device_alias_name"] = DeviceUtil.getAliasName()

        // One-click login drives showOneLoginLoading instead of showLoading, so the view can show
        // a separate indicator for it.
        showOneLoginLoading.value = true
        remoteResultAll(getRemoteApiService().geeOneLogin(map), {
            loginInfoData.value = it
            showOneLoginLoading.value = false
        }, { errorCode, msg ->
            showOneLoginLoading.value = false
            showFailure(errorCode, msg)
        })
    }

    fun getEmailRegisterSuffix(){
        showLoading.value = true
        remoteResult(getRemoteApiService().getEmailRegisterSuffix(), {
            showLoading.value = false
            registerSuffix.value = it
        }, { errorCode, msg ->
            showFailure(errorCode, msg)
        })
    }

    fun getPhoneSms(pcode:String,phone:String){
        val map = HashMap<String, String>()
        map["pcode"] = pcode
        // sms_type and code_type are always sent as "0"; only pcode and phone come from the
        // caller.
        map["sms_type"] = "0"
        map["phone"] = phone
        map["code_type"] = "0"
        showLoading.value = true
        remoteResultAll(getRemoteApiService().getPhoneSms(map), {
            showLoading.value = false
            // The status is compared as the string "40003". Any other successful status shows the
            // server message and posts the returned data to smsCodeData.
            if ("40003" == it.status) {
                data_phone = it.data?.cell_phone?:""
                data_phone_fonmat = it.data?.phone?:""
                verifyType = it.data?.verify_type
                verifyScene = it.data?.scene
                smsCode.value="40003"
            } else {
                TToast.show(it.msg)
                smsCodeData.value = it.data
            }
        }, { errorCode, msg ->
            showFailure(errorCode, msg)
        })
    }

    /**
     * Loading is not switched on here: accountLogin did it before calling, and a choice made on the
     * account picker comes back after the list cleared it.
     */
    fun multipleLogin(username:String,password:String,logintp:String?,user_id:String?){
        val map = HashMap<String, String>()
        map["username"] = username
        map["password"] = password
        // A null logintp or user_id is sent as an empty string, so every key is present in the
        // request.
        map["logintp"] = logintp?:""
        map["user_id"] = user_id?:""
        map["device_name"] = DeviceUtil.getDeviceName()
        map["sys_version"] = "Android " + Build.VERSION.RELEASE
        map["app_version"] = AppUtils.getAppVersionName()
        map["network"] = NetworkUtils.getNetworkType()
        map["device_alias_name"] = DeviceUtil.getAliasName()
        remoteResultAll(getRemoteApiService().multipleLogin(map), {
            showLoading.value = false
            loginInfoData.value = it
        }, { errorCode, msg ->
            showFailure(errorCode, msg)
        })
    }

    fun sendEmailRegisterCode(email:String){
        val map = HashMap<String, String>()
        map["email"] = email
        showLoading.value = true
        // The full response is needed here because the toast shows it.msg, while only it.data is
        // posted to mailCodeData.
        remoteResultAll(getRemoteApiService().sendEmailRegisterCode(map), {
            showLoading.value = false
            TToast.show(it.msg)
            mailCodeData.value = it.data
        }, { errorCode, msg ->
            showFailure(errorCode, msg)
        })
    }

}
