/*
 * Loads invoice titles for a list screen. Success posts the result to invoiceTitlesData.
 */
package com.ixvador.module_setting.viewmodel

import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_setting.bean.InvoiceTitleBean
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

class InvoiceTitlesViewModel : BaseViewModel() {
    var invoiceTitlesData = LiveDataBus.MyMutableLiveData<InvoiceTitleBean>()

    fun getInvoiceTitles() {
        remoteApiService.getInvoiceTitles().remoteResult(
                { invoiceTitlesData.value = it },
                { code, msg ->
                    refreshError.value = true
                    // Unlike InvoiceInfoViewModel, a failure here also sets refreshError before it
                    // is shown.
                    showFailure(code, msg)
                })
    }
}
