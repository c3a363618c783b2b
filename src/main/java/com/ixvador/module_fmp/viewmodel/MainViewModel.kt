/*
 * Sends the history-switch setting to the remote API and, only on success, shows the server's
 * message and publishes the new value in historySwitch; failures go to showFailure.
 */
package com.ixvador.module_fmp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResultAll

class MainViewModel : BaseViewModel() {

    var historySwitch = MutableLiveData<String>()

    fun setHistorySwitch(history_switch: String) {
        remoteResultAll(getRemoteApiService().setHistorySwitch(history_switch), {
            TToast.show(it.msg)
            historySwitch.value = history_switch
        }, { errorType, error ->
            showFailure(errorType, error)
        })
    }
}
