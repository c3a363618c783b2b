/*
 * Backs both the account-cancellation form and the page shown after submission. The form calls
 * loadReasons, then submitLogout with the SMS verification ids, the chosen reasons and the
 * give_money choice. The follow-up page calls loadLogoutDetail, then revokeLogout with the
 * detail's id. Each result has its own LiveData, and only status "1" sets logoutSuccess or
 * revokeSuccess.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_setting.bean.LogoutDetailBean
import com.ixvador.module_setting.bean.LogoutReason
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import java.util.HashMap

/**
 * 注销申请：加载注销原因，提交注销（短信验证的 msgid/ucode、原因、是否同意放弃权益）；
 * 提交后的页面取注销详情、撤销注销
 */
class LogoutMessageViewModel : BaseViewModel() {

    var reasonData = MutableLiveData<LogoutReason?>()
    /**
     * Becomes true after the reasons request ends either way, so the page can leave its loading
     * state even on failure.
     */
    var pageLoaded = MutableLiveData<Boolean>()
    var logoutSuccess = MutableLiveData<Boolean>()
    var logoutDetail = MutableLiveData<LogoutDetailBean?>()
    var revokeSuccess = MutableLiveData<Boolean>()

    fun loadReasons() {
        remoteApiService.getLogoutReason().remoteResult({
            reasonData.value = it
            pageLoaded.value = true
        }, { code, msg ->
            pageLoaded.value = true
            showFailure(code, msg)
        })
    }

    /** reasons 为勾选的原因文字，以逗号连接提交 */
    fun submitLogout(msgId: String, uCode: String, giveMoney: String, reasons: List<String>) {
        val map = HashMap<String, String>()
        map["msgid"] = msgId
        map["ucode"] = uCode
        // Example: ["too slow", "no use"] is sent as "too slow,no use"; an empty list sends an
        // empty string.
        map["reason"] = reasons.joinToString(",")
        map["give_money"] = giveMoney
        showLoading.value = true
        remoteApiService.logout(map).remoteResultAll({
            showLoading.value = false
            // The server message is toasted whatever the status.
            TToast.show(it.msg)
            if (it.status == "1") logoutSuccess.value = true
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    fun loadLogoutDetail() {
        remoteApiService.getLogoutDetail().remoteResult({
            // May be null; LogoutSuccessFragment ignores a null detail.
            logoutDetail.value = it
        }, { code, msg ->
            showFailure(code, msg)
        })
    }

    /** 撤销注销申请，id 为注销详情的 id */
    fun revokeLogout(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        showLoading.value = true
        remoteApiService.logoutRevocation(map).remoteResultAll({
            showLoading.value = false
            // As with submitting, the message is toasted first and only status "1" marks the
            // revoke as done.
            TToast.show(it.msg)
            if (it.status == "1") revokeSuccess.value = true
        }, { code, msg ->
            showFailure(code, msg)
        })
    }
}
