/*
 * Backs the registration screen by calling the remote API and publishing each result on a LiveData
 * field that the UI observes. getEmailRegisterSuffix stores the registration config in
 * registerSuffix, and registerLoginData later turns that config into the list of sign-up options.
 * The other methods request area codes, SMS codes and email codes. Each request that sets
 * showLoading to true clears it only in its success callback, and every failure is passed to
 * showFailure.
 */
package com.ixvador.module_login.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixvador.R
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_login.bean.RegisterBean
import com.ixvador.module_login.bean.AreaCodeBean
import com.ixvador.module_login.bean.SMSCodeBean
import com.ixvador.module_setting.bean.EmailRegisterSuffix
import com.ixvador.module_setting.bean.orDefaultRegisterList
import com.ixvador.module_setting.bean.resolveRegisterList
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

class RegisterViewModel : BaseViewModel() {

    /**
     * Set together with verifyScene only when getPhoneSms receives status "40003".
     */
    var verifyType:String?=null //验证方式 验证时填写
    var verifyScene:String?=null //验证码场景 验证时填写
    /**
     * Sent as the "type" parameter of the area-code request.
     */
    val codeType = "1"
    val paint: Unit by lazy {
    }

    val registerLoginLiveData: MutableLiveData<MutableList<RegisterBean>> by lazy {
        lazy { MutableLiveData<MutableList<RegisterBean>>() }.value //初始化
    }
    var registerSuffix = MutableLiveData<EmailRegisterSuffix>()
    var areaCodeData = LiveDataBus.MyMutableLiveData<AreaCodeBean>()
    var smsCodeData = MutableLiveData<SMSCodeBean>()
    var smsCode = MutableLiveData<SMSCodeBean?>()
    /**
     * Filled from cell_phone, and data_phone_fonmat from phone, on the "40003" path of
     * getPhoneSms; each becomes "" when the response has no data.
     */
    var data_phone = ""
    var data_phone_fonmat = ""
    /**
     * Receives the literal "40003" to tell observers that the SMS request needs extra verification
     * instead of returning a code.
     */
    var mailCodeData = MutableLiveData<String?>()

    /**
     * The IDs passed as the first argument of each RegisterBean, so observers can tell which
     * option was chosen.
     */
    companion object {
        /**
         * 手机号码
         */
        const val REGISTER_PHONE = 1
        /**
         * 一键登录
         */
        const val REGISTER_ONE = 2
        /**
         * 邮箱
         */
        const val REGISTER_EMAIL = 3
        /**
         * 微信
         */
        const val REGISTER_WX = 4
        /**
         * QQ
         */
        const val REGISTER_QQ = 5
        /**
         * GOOGLE
         */
        const val REGISTER_GOOGLE = 6
    }

    fun getEmailRegisterSuffix() {
        showLoading.value = true
        remoteResult(getRemoteApiService().getEmailRegisterSuffix(), {
            showLoading.value = false
            registerSuffix.value = it
        }, { code, msg -> showFailure(code, msg) })
    }

    fun getPhonePcode() {
        val map = HashMap<String, String>()
        map["type"] = codeType
        // Passes false as the extra argument and never sets showLoading, unlike the other
        // requests.
        remoteResult(getRemoteApiService().getPhonePcode(map), {
            areaCodeData.value = it
        }, { code, msg -> showFailure(code, msg) }, false)
    }

    fun getPhoneSms(pcode: String, phone: String, notReceive: Boolean = false) {
        val map = HashMap<String, String>()
        map["pcode"] = pcode
        // For example, notReceive = true sends sms_type "2", and the default sends "0".
        map["sms_type"] = if (notReceive) "2" else "0"
        map["phone"] = phone
        map["code_type"] = "0"
        showLoading.value = true
        remoteResultAll(getRemoteApiService().getPhoneSms(map), {
            showLoading.value = false
            // On "40003" the method stores the verification details and returns early, so no toast
            // is shown and smsCodeData is not updated.
            if ("40003" == it.status) {
                data_phone = it.data?.cell_phone ?: ""
                data_phone_fonmat = it.data?.phone ?: ""
                verifyType = it.data?.verify_type //提前赋值
                verifyScene = it.data?.scene
                mailCodeData.value = "40003"
                return@remoteResultAll
            }
            TToast.show(it.msg)
            smsCodeData.value = it.data
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * 注册信息
     */
    fun registerLoginData(context: Context, maxWidth: Int) {
        val registerList = mutableListOf<RegisterBean>()
        // Reads whatever config getEmailRegisterSuffix last delivered, so this should run after
        // that result arrives.
        val suffix = registerSuffix.value.resolveRegisterList()
        // Entries keep the order of the strings, unknown strings are skipped, and a repeated
        // string adds a repeated entry; for example ["email","phone"] yields the email option and
        // then the phone option.
        suffix.orDefaultRegisterList().forEachIndexed { _, s ->
            when (s) {
                "phone" -> {
                    registerList.add(RegisterBean(REGISTER_PHONE, context.getString(R.string.login_register_phone), R.drawable.ic_login_register_phone, maxWidth)) // 手机
                }
                "geetest" -> {
                    registerList.add(RegisterBean(REGISTER_ONE, context.getString(R.string.login_register_one), R.drawable.ic_login_register_one, maxWidth)) // 极验
                }
                "email" -> {
                    registerList.add(RegisterBean(REGISTER_EMAIL, context.getString(R.string.login_register_email), R.drawable.ic_login_register_email, maxWidth)) // 邮箱
                }
                "wx" -> {
                    registerList.add(RegisterBean(REGISTER_WX, context.getString(R.string.login_register_wx), R.drawable.ic_login_register_wx, maxWidth)) // 微信
                }
                "qq" -> {
                    registerList.add(RegisterBean(REGISTER_QQ, context.getString(R.string.login_register_qq), R.drawable.ic_login_register_qq, maxWidth)) // QQ
                }
                "google" -> {
                    registerList.add(RegisterBean(REGISTER_GOOGLE, context.getString(R.string.login_register_google), R.drawable.ic_login_register_google, maxWidth)) // Google
                }
            }
        }
        // Replaces the whole list in one assignment, which LiveData requires on the main thread.
        registerLoginLiveData.value = registerList
    }

    //发送邮箱验证
    fun sendEmailRegisterCode(checkMail: String) {
        val map = HashMap<String, String>()
        map["email"] = checkMail
        showLoading.value = true
        remoteResultAll(getRemoteApiService().sendEmailRegisterCode(map), {
            showLoading.value = false
            TToast.show(it.msg)
            // The toast shows the server message, and smsCode may receive null because its type
            // allows it.
            smsCode.value = it.data
        }, { code, msg -> showFailure(code, msg) })
    }
}
