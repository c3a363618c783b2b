/*
 * Asks the remote service for version details, refreshes the route map from the response, then
 * publishes the result through LiveData. The shared loading flag is set before the request and
 * cleared on success.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import app.webview.RouteMapManager
import com.ixvador.base.BaseViewModel
import com.ixvador.module_main.bean.AppVersionBean
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

class AboutUsViewModel : BaseViewModel() {
    var appVersionData = MutableLiveData<AppVersionBean>()

    fun checkVersion() {
        this.showLoading.value = true
        // The route map is updated before appVersionData is set, so observers reacting to the new
        // version already see the refreshed routes.
        remoteApiService.checkVersion().remoteResult(
            success = { it ->
                RouteMapManager.updateFromRouteMap(it.routeMap)
                appVersionData.value = it
                this.showLoading.value = false
            },
            error = { code, msg ->
                showFailure(code, msg)
            })
    }
}
