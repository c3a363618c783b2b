/*
 * Requests an SMS code for binding a phone number and loads the list of phone area codes,
 * publishing each result through live data for the screen to observe. Callers set tel and
 * inputMobile before calling getBindPhoneCode, since both are read into the request map. A "40003"
 * status fills the phone and verify fields before posting to smsCode, and any other status goes to
 * smsCodeData. getPhonePcode only posts area codes to areaCodeData.
 */
package com.ixvador.module_bind.viewmodel

import android.annotation.SuppressLint
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData
import com.ixvador.module_login.bean.AreaCodeBean
import com.ixvador.module_login.bean.SMSCodeBean
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

class BindPhoneViewModel : BaseViewModel() {
    var verifyType:String ?= null
    var verifyScene:String ?= null
    var inputMobile = ""
    val codeType = "4"
    /**
     * Area code prefix sent as "pcode"; defaults to "+86" until the screen changes it.
     */
    var tel = "+86"
    var smsCodeData = MyMutableLiveData<SMSCodeBean>()
    var smsCode = MyMutableLiveData<String>()
    var data_phone=""
    var data_phone_fonmat=""
    var areaCodeData = MyMutableLiveData<AreaCodeBean>()
    /**发送验证码 绑定*/
    @SuppressLint("CheckResult")
    fun getBindPhoneCode(notReceive: Boolean=false) {
        val map = HashMap<String, String>()
        map["pcode"] = tel
        map["phone"] = inputMobile
        // notReceive true sends sms_type "2" and false sends "0", so a default call is "0".
        if (notReceive){
            map["sms_type"]="2"
        }else{
            map["sms_type"]="0"
        }
        showLoading.value = true
        remoteResultAll(remoteApiService.getBindPhoneCode(map),{ it: BaseResponse<SMSCodeBean> ->
            showLoading.value = false
            // The fields are set before smsCode is posted, so an observer reacting to "40003"
            // already sees them; missing data leaves the phone strings empty and the verify values
            // null.
            if ("40003" == it.status) {
                data_phone = it.data?.cell_phone ?: ""
                data_phone_fonmat = it.data?.phone ?: ""
                verifyType = it.data?.verify_type
                verifyScene = it.data?.scene
                smsCode.value = "40003"
            } else {
                TToast.show(it.msg)
                smsCodeData.value = it.data
            }
        },{ code: Int, msg: String ->
            showFailure(code,msg)
        })
    }
    /**获取手机号区号*/
    @SuppressLint("CheckResult")
    fun getPhonePcode() {
        val map = HashMap<String, String>()
        // Always sends the fixed codeType "4" as the request type.
        map["type"] = codeType
        remoteResult(remoteApiService.getPhonePcode(map),{ it: AreaCodeBean ->
                areaCodeData.value = it
        },{ code: Int, msg: String ->
            showFailure(code,msg)
        },false)
    }

}
