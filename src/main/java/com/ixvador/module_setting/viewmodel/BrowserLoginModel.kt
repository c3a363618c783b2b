/*
 * Loads a browser login address into LiveData and raises a loading flag while the request runs; it
 * also sends a location query and hands the full response to a callback the caller supplies.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_setting.bean.BrowserLoginAddress
import com.ixvador.module_setting.bean.QuitLoginAddress
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll

class BrowserLoginModel : BaseViewModel() {
    var dataLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    var browserLoginData: MutableLiveData<BrowserLoginAddress> = MutableLiveData()

    //浏览器登录码
    fun getbrowserLoginAddress() {
        // Set before the request starts, and cleared on both the success path and the failure
        // path.
        dataLoading.value = true
        getRemoteApiService().browserLoginAddress().remoteResult({
            browserLoginData.value = it
            dataLoading.value = false
        }, { errCode, errMsg ->
            dataLoading.value = false
            // On failure, browserLoginData keeps whatever value it held before.
            showFailure(errCode, errMsg)
        })
    }

    //IP归属地
    fun getQuitLoginAddress(ip_home_place: String, onSuccess: (BaseResponse<QuitLoginAddress>) -> Unit) {
        // The place string is the only entry in the request map.
        val map: MutableMap<String, String> = HashMap()
        map["ip_home_place"] = ip_home_place
        // The callback receives the whole BaseResponse, not just its data; on failure only
        // showFailure runs, and dataLoading is never changed here.
        getRemoteApiService().quitLoginAddress(map).remoteResultAll({
            onSuccess(it)
        }, { errCode, errMsg ->
            showFailure(errCode, errMsg)
        })
    }
}
