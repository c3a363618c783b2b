/*
 * Loads the app's dynamic switch settings from the remote API, keeps each switch as a string
 * field, and sends all four back as a form map on update. getAppDynamicsSwitch fills the fields
 * from the response, the UI then changes them, and updateAppDynamicsSwitch posts them and signals
 * "UPDATE_HOME" on success.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.bean.AppDynamicsSwitchBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

class DynamicSettingViewModel : BaseViewModel() {
    //应用动态开关设置
    var appDynamicsSwitchData = MutableLiveData<AppDynamicsSwitchBean>()
    /**
     * Each switch holds the string form of the response value and stays "1" until a load succeeds,
     * so an update sent before that posts "1" for all four.
     */
    var downloadFileSwitch:String = "1"
    var uploadFileSwitch:String = "1"
    var saveFileSwitch:String = "1"
    var collectFileSwitch:String = "1"
    
    //获取动态开关详情
    fun getAppDynamicsSwitch(){
        showLoading.value = true
        getRemoteApiService().appDynamicsSwitch().remoteResult({
            appDynamicsSwitchData.value = it
            showLoading.value = false
            downloadFileSwitch = it.download_switch.toString()
            uploadFileSwitch = it.upload_switch.toString()
            // The save switch travels under the server key transit_switch, both here and in the
            // update map.
            saveFileSwitch = it.transit_switch.toString()
            collectFileSwitch = it.collection_switch.toString()
        },{code: Int, msg: String ->
            showFailure(code, msg)
        })
    }
    //更新动态开关状态
    fun updateAppDynamicsSwitch(){
        // Every update resends all four fields as currently held, not only the one the user
        // changed.
        val map = HashMap<String, String>()
        map["download_switch"] = downloadFileSwitch
        map["upload_switch"] = uploadFileSwitch
        map["transit_switch"] = saveFileSwitch
        map["collection_switch"] = collectFileSwitch
        getRemoteApiService().appDynamicsSwitchUpdate(map).remoteResult({
            // Success is only announced on the bus key "UPDATE_HOME"; nothing is refetched here.
            LiveDataBus.getInstance().with("UPDATE_HOME").value = true
        },{code: Int, msg: String ->
            showFailure(code, msg)
        })
    }
}
