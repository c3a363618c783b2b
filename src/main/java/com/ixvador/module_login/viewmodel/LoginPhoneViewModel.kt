/*
 * Loads the phone-login area-code list into a LiveData exposed through getAreaCodeLiveData.
 * Failures go to showFailure and leave the last list in place.
 */
package com.ixvador.module_login.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_login.activity.PhoneCodeActivity
import com.ixvador.module_login.bean.AreaCodeBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap

/**
 * 手机号登录页：区号列表（有区号时才可选择区号）
 */
class LoginPhoneViewModel : BaseViewModel() {

    /** 区号列表的类型（登录） */
    val bundleId = PhoneCodeActivity.PHONE_TYPE_LOGIN

    private val areaCodeLiveData = LiveDataBus.MyMutableLiveData<AreaCodeBean>()

    fun getAreaCodeLiveData(): LiveDataBus.MyMutableLiveData<AreaCodeBean> = areaCodeLiveData

    fun loadAreaCodes() {
        val map = HashMap<String, String>()
        // This type selects the login list; ForgetPwdViewModel sends the forget-password type to
        // the same call.
        map["type"] = bundleId
        getRemoteApiService().getPhonePcode(map).remoteResult({
            areaCodeLiveData.value = it
        }, { code, msg -> showFailure(code, msg) })
    }
}
