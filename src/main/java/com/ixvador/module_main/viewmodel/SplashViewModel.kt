/*
 * Loads splash information from the remote API; a successful response is placed in splashData,
 * while a failure is reported through showFailure and sets splashDataStatus to false.
 */
package com.ixvador.module_main.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus.MyMutableLiveData
import com.ixvador.activity.bean.SplashBBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

class SplashViewModel : BaseViewModel() {

    //开机广告返回状态
    var splashDataStatus: MyMutableLiveData<Boolean> = MyMutableLiveData()
    var splashData: MyMutableLiveData<SplashBBean> = MyMutableLiveData()

    fun getSplashData() {
        getRemoteApiService().getSplashInfo().remoteResult({
            splashData.value = it
        }, { errCode, errMsg ->
            showFailure(errCode, errMsg)
            // Only the failure path writes this flag; success leaves it untouched.
            splashDataStatus.value = false
        })
    }
}
