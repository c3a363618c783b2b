/*
 * Looks up pickup information either by link or by pickup code. Both entry points store the
 * entered value in enterCode and send one shared request, whose result is published to pickUpInfo.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_fmp.bean.ClipInfoBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

class PickUpViewModel : BaseViewModel() {
    var enterCode = ""
    val pickUpInfo = MutableLiveData<ClipInfoBean>()

    fun pickUpByLink(link: String) {
        // enterCode is set before the request is sent, so it keeps the latest input even when the
        // lookup fails.
        enterCode = link
        requestPickUpInfo(mutableMapOf("link" to link))
    }

    fun pickUpCodeInfo(pickupCode: String) {
        enterCode = pickupCode
        requestPickUpInfo(mutableMapOf("pickup_code" to pickupCode))
    }

    private fun requestPickUpInfo(map: MutableMap<String, String>) {
        remoteResult(
            getRemoteApiService().pickUpCodeInfo(map),
            {
                pickUpInfo.value = it
            },
            { code, msg -> showFailure(code, msg) },
            true
        )
    }
}
