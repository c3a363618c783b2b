/*
 * Loads the account cancellation flow into logoutDetailData for observers to read.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_setting.bean.LogoutDetailBean
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

class SettingViewModel : BaseViewModel() {

    var logoutDetailData = MutableLiveData<LogoutDetailBean?>() //注销流程

    //获取注销流程
    fun getLogoutDetail() {
        remoteResult(remoteApiService.getLogoutDetail(), {
            logoutDetailData.value = it
        }, { code, msg ->
            logoutDetailData.value = null
            showFailure(code, msg)
        })
    }
}
