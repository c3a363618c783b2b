/*
 * Logs in to one chosen account out of several. The checks run in order, and the first one that
 * fails shows a toast and stops. The request carries the credentials, the chosen user_id, and
 * device, system, app and network details. The whole response is published to loginInfoData.
 */
package com.ixvador.module_login.viewmodel

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResultAll
import app.ext.isEmpty
import app.util.NetworkUtils
import java.util.HashMap

/**
 * 多账号选择登录
 */
class SelectUserLoginViewModel : BaseViewModel() {
    var loginInfoData = LiveDataBus.MyMutableLiveData<BaseResponse<LoginInfoBean>>()

    fun multipleLogin(
        username: String,
        password: String,
        logintp: String?,
        user_id: String?
    ) {
        // Without a user_id there is no account to log in to, so the page also closes; the other
        // failed checks keep the user on the page.
        if (isEmpty(user_id)) {
            TToast.show("账号信息获取失败")
            onBackPressed()
            return
        }
        if (isEmpty(username)) {
            TToast.show("请输入账号")
            return
        }
        if (isEmpty(password)) {
            TToast.show("请输入密码")
            return
        }
        // Bounds are inclusive: a 5-character password is rejected, and 6 or 20 characters pass.
        if (password.length !in 6..20) {
            TToast.show("账号或密码不正确，长度请在6-20之间")
            return
        }
        val treeMap = HashMap<String, String>()
        treeMap["username"] = username
        treeMap["password"] = password
        // Null logintp or user_id is sent as an empty string, because the map holds only non-null
        // values.
        treeMap["logintp"] = logintp ?: ""
        treeMap["user_id"] = user_id ?: ""
        treeMap["device_name"] = DeviceUtil.getDeviceName()
        treeMap["sys_version"] = "Android ${Build.VERSION.RELEASE}"
        treeMap["app_version"] = AppUtils.getAppVersionName()
        treeMap["network"] = NetworkUtils.getNetworkType()
        treeMap["device_alias_name"] = DeviceUtil.getAliasName()
        // The success branch clears the loading state; the failure branch leaves it to
        // showFailure.
        showLoading.value = true
        getRemoteApiService()
            .multipleLogin(treeMap)
            .remoteResultAll(
                { item ->
                    showLoading.value = false
                    // remoteResultAll hands over the full BaseResponse, so observers receive the
                    // wrapper, not only the LoginInfoBean.
                    loginInfoData.value = item
                },
                { code, msg -> showFailure(code, msg) })
    }
}
