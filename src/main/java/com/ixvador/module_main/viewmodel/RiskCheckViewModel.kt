/*
 * Drives the risk-check page. loadData fetches the page info. submitAccess sends the number-check
 * fields and keeps the returned result. verifyCaptcha forwards the captcha fields. Both
 * submissions post the server status as an Int: a missing or non-numeric status becomes -1, and a
 * failed request posts its error code instead.
 */
package com.ixvador.module_main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_main.bean.CaptchaVerifyBean
import com.ixvador.module_main.bean.RiskCheckInfoBean
import com.ixvador.module_main.bean.RiskCheckResultBean
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import java.util.HashMap

/**
 * 风控校验：页面说明与待校验手机号；本机号码校验结果（accessid）；行为验证码校验
 */
class RiskCheckViewModel : BaseViewModel() {

    private val checkHomeData = MutableLiveData<RiskCheckInfoBean?>()
    private val resultStatus = MutableLiveData<Int?>()
    private val cancelStatus = MutableLiveData<Int?>()
    /**
     * Replaced on every completed access response, even when status is not "1", and read through
     * checkResult().
     */
    private var checkResult: RiskCheckResultBean? = null

    fun checkHomeData(): MutableLiveData<RiskCheckInfoBean?> = checkHomeData

    /** 1 通过；-1、1006 需重新加载；其他关闭页面 */
    fun resultStatus(): MutableLiveData<Int?> = resultStatus

    /** 行为验证码结果：1 通过 */
    fun cancelStatus(): MutableLiveData<Int?> = cancelStatus

    fun checkResult(): RiskCheckResultBean? = checkResult

    fun loadData() {
        getRemoteApiService().getRiskCheckInfo().remoteResult({
            checkHomeData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    /** map：process_id、accesscode、scene_id、qrcode */
    fun submitAccess(map: HashMap<String, String>) {
        getRemoteApiService().riskCheckAccess(map).remoteResultAll({
            checkResult = it.data
            // Any status other than "1" shows the server message as a toast before the status is
            // posted.
            if (it.status != "1") TToast.show(it.msg)
            // e.g. "1" posts 1, "1006" posts 1006, and null or "ok" posts -1.
            resultStatus.value = it.status?.toIntOrNull() ?: -1
        }, { code, msg ->
            showFailure(code, msg)
            // Failures post their code on the same channel, so the page handles server and request
            // errors through one Int.
            resultStatus.value = code
        })
    }

    fun verifyCaptcha(bean: CaptchaVerifyBean) {
        val map = HashMap<String, String>()
        // Null captcha fields are sent as empty strings, so every key is always present.
        map["captcha_id"] = bean.captcha_id ?: ""
        map["lot_number"] = bean.lot_number ?: ""
        map["captcha_output"] = bean.captcha_output ?: ""
        map["pass_token"] = bean.pass_token ?: ""
        map["gen_time"] = bean.gen_time ?: ""
        getRemoteApiService().riskCheckCaptcha(map).remoteResultAll({
            if (it.status != "1") TToast.show(it.msg)
            // Same mapping as submitAccess: "1" posts 1, and a missing or non-numeric status posts
            // -1.
            cancelStatus.value = it.status?.toIntOrNull() ?: -1
        }, { code, msg ->
            showFailure(code, msg)
            cancelStatus.value = code
        })
    }
}
