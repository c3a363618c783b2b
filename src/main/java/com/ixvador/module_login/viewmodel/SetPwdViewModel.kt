/*
 * Sends three password requests: a reset after SMS verification, a set while logged in, and an
 * account-and-password setup for a new user. Callers fill msgid, phone, pcode, ucode and password
 * beforehand, and each request sends the ones it needs as form fields. Reset and set share
 * onResult, which shows the message and posts whether status was "1". The account request posts
 * the whole reply to loginInfoData on success and shows the message otherwise.
 */
package com.ixvador.module_login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResultAll
import java.util.HashMap

/**
 * 设置 / 重置密码：登录页找回密码时凭短信校验（msgid、ucode）重置，登录后直接设置；
 * 手机号登录的新用户（1013）凭短信校验设置账号与密码后完成登录
 */
class SetPwdViewModel : BaseViewModel() {

    var msgid = ""
    var phone = ""
    var pcode = ""
    var ucode = ""
    /**
     * Read when a request is built, so callers must set it, and for reset or account setup the
     * other fields too, before calling.
     */
    var password = ""

    val resultLiveData = MutableLiveData<Boolean>()
    val loginInfoData = MutableLiveData<BaseResponse<LoginInfoBean>>()

    fun resetPwdForLogin() {
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["pcode"] = pcode
        map["msgid"] = msgid
        map["ucode"] = ucode
        map["password"] = password
        showLoading.value = true
        getRemoteApiService().resetPassword(map).remoteResultAll({ onResult(it.status, it.msg) }, { code, msg -> showFailure(code, msg) })
    }

    fun setPwdForMain() {
        val map = HashMap<String, String>()
        map["password"] = password
        showLoading.value = true
        getRemoteApiService().setPassword(map).remoteResultAll({ onResult(it.status, it.msg) }, { code, msg -> showFailure(code, msg) })
    }

    fun setAccountPwd(username: String) {
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["pcode"] = pcode
        map["msgid"] = msgid
        map["ucode"] = ucode
        map["username"] = username
        map["password"] = password
        map["device_name"] = DeviceUtil.getDeviceName()
        map["device_alias_name"] = DeviceUtil.getAliasName()
        showLoading.value = true
        getRemoteApiService().setAccountPassword(map).remoteResultAll({
            showLoading.value = false
            // Success hands the whole reply to loginInfoData; any other status only shows its
            // message.
            if (it.status == "1") loginInfoData.value = it else TToast.show(it.msg)
        }, { code, msg -> showFailure(code, msg) })
    }

    private fun onResult(status: String?, msg: String?) {
        showLoading.value = false
        TToast.show(msg)
        // Any status other than "1", including null, posts false.
        resultLiveData.value = status == "1"
    }
}
