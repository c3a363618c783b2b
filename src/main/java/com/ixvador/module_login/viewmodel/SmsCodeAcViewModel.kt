/*
 * ViewModel for an SMS verification screen that requests a code and then submits it, using one of
 * three backend flows picked from checkType: IP report, bind or change-bind phone, or a default
 * check. getBeingPhoneSendCode sends the request, and every send response goes through
 * onSendCodeResult, which stores the phone, masked phone, msgid and PhoneCodeCheck.
 * beingPhoneCodeCheck later submits uCode with that stored msgid, so a send is expected before a
 * submit. On success a flow sets isError false, sets phoneCodeCheckSuccess and calls
 * onBackPressed; on failure it calls showFailure and sets isError true.
 */
package com.ixvador.module_login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.library_base.ext.PhoneCodeCheck
import com.ixvador.utils.PhoneVerifyRouter
import com.ixvador.utils.UserInfoCacheHelper
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResultAll

import java.util.HashMap

class SmsCodeAcViewModel : BaseViewModel() {
    /**
     * Set true only inside the success callbacks of the three submit flows; nothing in this class
     * resets it.
     */
    var phoneCodeCheckSuccess = false
    var phoneCodeCheck: LiveDataBus.MyMutableLiveData<PhoneCodeCheck> =
        LiveDataBus.MyMutableLiveData()
    var checkType = ""
    /**
     * Filled by onSendCodeResult for non-"2" send types (null msgid becomes ""), then sent by each
     * submit flow.
     */
    var msgid = ""
    var checkTel = ""
    var checkPhone = ""
    var uCode: String? = null
    var isError: LiveDataBus.MyMutableLiveData<Boolean> = LiveDataBus.MyMutableLiveData()
    var smsCode = MutableLiveData<String>()
    var verifyType: String? = null
    var verifyScene: String? = null

    var data_phone = ""
    var data_phone_fonmat = ""

    /** 发送短信接口与验证接口的 phone 一致 */
    private fun resolveApiPhone(): String {
        // Takes the first non-blank value in order: the last PhoneCodeCheck's cell_phone, then
        // data_phone, then checkPhone. For example, a blank cell_phone and data_phone "A" gives
        // "A". If all are blank, it returns checkPhone even though that is blank.
        return phoneCodeCheck.value?.cell_phone?.takeIf { !it.isBlank() }
            ?: data_phone.takeIf { !it.isBlank() }
            ?: checkPhone
    }

    fun beingPhoneCodeCheck() {
        // Branches are tried in order and the first match wins. Any other checkType, including the
        // initial "", falls through to beingPhoneVerify.
        when {
            PhoneVerifyRouter.isIpReport(checkType) -> ipReportVerifyCode()
            checkType == "check_bind" || checkType == "check_change_bind" -> bindPhoneVerify()
            else -> beingPhoneVerify()
        }
    }

    /** 证件保全-旧手机校验 */
    private fun beingPhoneVerify() {
        // This flow sends only the code and msgid and no phone or pcode, unlike the other two
        // submits.
        val map = HashMap<String, String>()
        map["ucode"] = uCode ?: ""
        map["msgid"] = msgid
        showLoading.value = true
        getRemoteApiService().beingPhoneCodeCheck(map).remoteResultAll({
            showLoading.value = false
            isError.value = false
            TToast.show(it.msg)
            phoneCodeCheckSuccess = true
            onBackPressed()
        }, { code, msg ->
            showFailure(code, msg)
            isError.value = true
        })
    }

    /** 绑定手机号-原手机号校验 */
    private fun bindPhoneVerify() {
        val map = HashMap<String, String>()
        map["phone"] = resolveApiPhone()
        map["pcode"] = checkTel
        map["ucode"] = uCode ?: ""
        map["msgid"] = msgid
        showLoading.value = true
        getRemoteApiService().bindPhone(map).remoteResultAll({
            showLoading.value = false
            isError.value = false
            TToast.show(it.msg)
            val userInfo = UserManager.getInstance().getUserInfo().value
            // Writes the submitted phone into the in-memory user info right away, so observers see
            // it before the refresh requested through getUserinfo.
            userInfo?.phone = map["phone"]
            UserInfoCacheHelper.invalidateRaw()
            val bindPhoneBus = LiveDataBus.getInstance().with("bind_phone")
            // Posting false and then true means observers receive a true after a false even when
            // the bus already held true.
            bindPhoneBus.setValue(false)
            bindPhoneBus.setValue(true)
            UserManager.getInstance().getUserinfo()
            phoneCodeCheckSuccess = true
            onBackPressed()
        }, { code, msg ->
            showFailure(code, msg)
            isError.value = true
        })
    }

    /** 获取证件保全-旧手机验证码 */
    fun getBeingPhoneSendCode(type: String) {
        // Uses the same routing as beingPhoneCodeCheck, so the send and the later submit go to the
        // matching backend flow.
        when {
            PhoneVerifyRouter.isIpReport(checkType) -> {
                getIpReportSendPhoneCode(type)
            }

            checkType == "check_bind" || checkType == "check_change_bind" -> {
                getBindPhoneSendCode(type)
            }

            else -> getBeingPhoneSendCodeInternal(type)
        }
    }

    private fun getBeingPhoneSendCodeInternal(type: String) {
        val map = HashMap<String, String>()
        map["sms_type"] = type
        getRemoteApiService().beingPhoneSendCode(map).remoteResultAll({
            LogUtils.e(TAG, "getBeingPhoneSendCode:status:${it.status}")
            onSendCodeResult(
                type, it.status, it.data?.cell_phone, it.data?.phone,
                it.data?.verify_type, it.data?.scene, it.data, it.msg
            )
        }, { code, msg -> showFailure(code, msg) })
    }

    private fun getBindPhoneSendCode(type: String) {
        val map = HashMap<String, String>()
        map["sms_type"] = type
        // pcode and phone are added only when non-blank; the IP report send always includes pcode.
        if (!checkTel.isBlank()) map["pcode"] = checkTel
        val phone = resolveApiPhone()
        if (!phone.isBlank()) map["phone"] = phone
        getRemoteApiService().getBindPhoneCode(map).remoteResultAll({
            LogUtils.e(TAG, "getBindPhoneSendCode:status:${it.status}")
            // The bind response is copied field by field into a PhoneCodeCheck so it can pass
            // through the shared onSendCodeResult path.
            val check = PhoneCodeCheck(
                msgid = it.data?.msgid,
                phone = it.data?.phone,
                cell_phone = it.data?.cell_phone,
                prompt = it.data?.prompt,
                verify_type = it.data?.verify_type,
                scene = it.data?.scene,
            )
            onSendCodeResult(
                type, it.status, it.data?.cell_phone, it.data?.phone,
                it.data?.verify_type, it.data?.scene, check, it.msg
            )
        }, { code, msg -> showFailure(code, msg) })
    }

    /**
     * Holds the send result for type "2" requests, kept apart from phoneCodeCheck, and it does not
     * change msgid.
     */
    var backupPhoneCodeCheck: PhoneCodeCheck? = null
    var phoneCodeCheckNextSuccess = false

    /**
     * IP 举报 - 提交验证码
     */
    private fun ipReportVerifyCode() {
        val map = HashMap<String, String>()
        map["type"] = "phone"
        map["msgid"] = msgid
        map["code"] = uCode ?: ""
        // Comes from resolveApiPhone, so it matches the phone that getIpReportSendPhoneCode used
        // when it was non-blank.
        map["phone"] = resolveApiPhone()
        map["email"] = ""
        map["pcode"] = checkTel
        showLoading.value = true
        getRemoteApiService().ipReportVerifyCode(map).remoteResultAll({
            showLoading.value = false
            isError.value = false
            TToast.show(it.msg)
            phoneCodeCheckSuccess = true
            onBackPressed()
        }, { code, msg ->
            showFailure(code, msg)
            isError.value = true
        })
    }

    private fun getIpReportSendPhoneCode(type: String) {
        val map = HashMap<String, String>()
        map["sms_type"] = type
        map["pcode"] = checkTel
        val phone = resolveApiPhone()
        if (!phone.isBlank()) {
            map["phone"] = phone
        }
        getRemoteApiService().ipReportSendPhoneCode(map).remoteResultAll({
            LogUtils.e(TAG, "getIpReportSendPhoneCode:status:${it.status}")
            onSendCodeResult(
                type, it.status, it.data?.cell_phone, it.data?.phone,
                it.data?.verify_type, it.data?.scene, it.data, it.msg
            )
        }, { code, msg -> showFailure(code, msg) })
    }

    /** 处理发送验证码接口的返回 */
    private fun onSendCodeResult(
        type: String,
        status: String?,
        cellPhone: String?,
        maskPhone: String?,
        verifyType: String?,
        scene: String?,
        data: PhoneCodeCheck?,
        msg: String?
    ) {
        // A returned cell phone overwrites both data_phone and checkPhone, so later
        // resolveApiPhone calls fall back to it.
        if (cellPhone != null && !cellPhone.isBlank()) {
            data_phone = cellPhone
            checkPhone = cellPhone
        }
        if (maskPhone != null && !maskPhone.isBlank()) {
            data_phone_fonmat = maskPhone
        }
        // On status "40003" only verifyType, verifyScene and smsCode change: there is no toast and
        // phoneCodeCheck and msgid stay as they were. Any other status shows msg and then stores
        // data.
        if ("40003" == status) {
            this.verifyType = verifyType
            this.verifyScene = scene
            smsCode.value = "40003"
        } else {
            TToast.show(msg)
            // A response without data still shows the toast, but it leaves phoneCodeCheck,
            // backupPhoneCodeCheck and msgid unchanged.
            if (data == null) return
            // Type "2" stores into the backup slot; any other type replaces phoneCodeCheck and
            // msgid, so the next submit uses the new msgid.
            if (type == "2") {
                backupPhoneCodeCheck = data
            } else {
                phoneCodeCheck.value = data
                msgid = data.msgid ?: ""
            }
        }
    }
}
