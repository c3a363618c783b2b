/*
 * ViewModel for a device-management screen: it loads two device lists keyed by a login mark and
 * sends quit-login requests, publishing results through LiveData fields the UI observes. Each
 * request raises a loading flag before calling the remote API service and clears it in its
 * callbacks. List loads also post a tab index to updateTabData: 0 for bound devices, 1 for
 * devices, 4 on failure. The quit calls use remoteResultAll, so they see every response status:
 * "1" stores any login info and sets updateListData, one other status goes to the caller's
 * callback, and the server message is toasted.
 */
package com.ixvador.module_setting.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.bean.DeviceBean
import com.ixvador.module_setting.bean.LoginInfoBean
import com.ixvador.module_setting.bean.QuitLoginAddress
import com.ixvador.network.model.BaseResponse
import com.ixvador.utils.DeviceUtil
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult
import com.ixvador.utils.ext.remoteResultAll
import app.util.NetworkUtils
import java.util.HashMap

class DeviceManagerViewModel: BaseViewModel() {

    var dataLoading =MutableLiveData(false)
    var bindDeviceData= LiveDataBus.MyMutableLiveData<DeviceBean>()
    var deviceData= LiveDataBus.MyMutableLiveData<DeviceBean>()
    var loginInfoData = MutableLiveData<LoginInfoBean>()
    var updateListData = MutableLiveData<Boolean>()
    var updateTabData = MutableLiveData<Int>()


    fun getBindDeviceList(login_mark: String){
        val map = HashMap<String,String>().apply {
            put("login_mark",login_mark)
        }
        dataLoading.value = true
        remoteApiService.getBindDeviceList(map)
            .remoteResult({
                // updateTabData is a plain MutableLiveData, so setValue runs its active observers
                // before bindDeviceData is assigned on the next line.
                updateTabData.value =0
                bindDeviceData.value = it
                dataLoading.value = false
            },{code, msg ->
                updateTabData.value =4
                dataLoading.value =false
                showFailure(code,msg)
            })
    }

    fun getDeviceList(login_mark: String){
        val map = HashMap<String,String>().apply {
            put("login_mark",login_mark)
        }
        dataLoading.value = true
        remoteApiService.getDeviceList(map)
            .remoteResult({
                updateTabData.value =1
                deviceData.value = it
                dataLoading.value = false
            },{code, msg ->
                updateTabData.value =4
                dataLoading.value =false
                showFailure(code,msg)
            })
    }


    /**
     * Sends ip_home_place; status "1" asks observers to refresh the list, "40300" hands the whole
     * response to onSuccess, and any other status only shows its message.
     */
    fun getQuitLoginAddress(ip_home_place: String,onSuccess: (BaseResponse<QuitLoginAddress>) -> Unit){
        val map = HashMap<String,String>().apply {
            put("ip_home_place",ip_home_place)
        }
        showLoading.value = true
        remoteApiService.quitLoginAddress(map)
            .remoteResultAll({
                showLoading.value =false
                // dataLoading is cleared here although this method set showLoading, not
                // dataLoading, so a list load still in flight also loses its indicator.
                dataLoading.value =false
                if ("1" == it.status){
                    updateListData.value = true
                }else if ("40300" == it.status){
                    onSuccess(it)
                }
                TToast.show(it.msg)
            },{code, msg ->
                dataLoading.value =false
                showFailure(code,msg)
            })
    }

    /**
     * Sends the login id and mark plus a description of this device; for example
     * Build.VERSION.RELEASE "13" becomes sys_version "Android 13".
     */
    fun quitBindLogin(login_id: String, login_mark: String,onSuccess: (BaseResponse<LoginInfoBean>) -> Unit){
        val map = HashMap<String,String>().apply {
            put("login_id",login_id)
            put("login_mark",login_mark)
            put("device_name", DeviceUtil.getDeviceName())
            put("sys_version", "Android ${Build.VERSION.RELEASE}")
            put("app_version", AppUtils.getAppVersionName())
            put("network",NetworkUtils.getNetPath())
            put("device_alias_name",DeviceUtil.getAliasName())
        }
        showLoading.value = true
        remoteApiService.quitBindLogin(map)
            .remoteResultAll({
                showLoading.value =false
                dataLoading.value =false
                if ("1" == it.status){
                    // The !! throws if a status "1" response carries no data, before
                    // updateListData or the toast are reached.
                    loginInfoData.value = it.data!!
                    updateListData.value = true
                }else if ("40200" == it.status){
                    onSuccess(it)
                }
                TToast.show(it.msg)
            },{code, msg ->
                dataLoading.value =false
                showFailure(code,msg)
            })
    }

    /**
     * Same request body and status handling as quitBindLogin, but posted to the quitLogin
     * endpoint.
     */
    fun quitLogin(login_id: String, login_mark: String,onSuccess: (BaseResponse<LoginInfoBean>) -> Unit){
        val map = HashMap<String,String>().apply {
            put("login_id",login_id)
            put("login_mark",login_mark)
            put("device_name",DeviceUtil.getDeviceName())
            put("sys_version", "Android ${Build.VERSION.RELEASE}")
            put("app_version", AppUtils.getAppVersionName())
            put("network",NetworkUtils.getNetPath())
            put("device_alias_name",DeviceUtil.getAliasName())
        }
        showLoading.value = true
        remoteApiService.quitLogin(map)
            .remoteResultAll({
                showLoading.value =false
                dataLoading.value =false
                if ("1" == it.status){
                    // As in quitBindLogin, loginInfoData is set before updateListData, so
                    // observers refreshing the list can already read the new login info.
                    loginInfoData.value = it.data!!
                    updateListData.value = true
                }else if ("40200" == it.status){
                    onSuccess(it)
                }
                TToast.show(it.msg)
            },{code, msg ->
                dataLoading.value =false
                showFailure(code,msg)
            })
    }


}
