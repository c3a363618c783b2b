/*
 * Fetches area-code data of the given type from the remote API, publishes it through areaCodeData,
 * and passes failures to showFailure.
 */
package com.ixvador.module_login.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_login.bean.AreaCodeBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import java.util.HashMap

class PhoneCodeViewModel : BaseViewModel() {
    // 区号
    var areaCodeData = LiveDataBus.MyMutableLiveData<AreaCodeBean>()
    fun getPhonePcode(codeType: String) {
        val map = HashMap<String, String>()
        // The caller's codeType is sent as the only request parameter, "type".
        map["type"] = codeType
        getRemoteApiService()
            .getPhonePcode(map)
            .remoteResult(
                { item -> areaCodeData.value = item },
                { code, msg -> showFailure(code, msg) })
    }
}
