/*
 * Fetches customer service data from the remote service and exposes it through LiveData, passing
 * failures to the base view model's showFailure.
 */
package com.ixvador.module_setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_setting.bean.CustomerBean
import com.ixvador.utils.ext.remoteApiService
import com.ixvador.utils.ext.remoteResult

class CustomerServiceViewModel : BaseViewModel() {
    /**
     * Holds no value until the first successful fetch, and each later success replaces it.
     */
    var customerData = MutableLiveData<CustomerBean>()

    // JVM name differs so it does not clash with the getter of customerData
    @JvmName("loadCustomerData")
    fun getCustomerData() {
        // Unlike the version check, this request does not touch the loading flag.
        remoteApiService.getCustomerData().remoteResult(
            success = { it ->
                customerData.value = it
            },
            error = { code, msg ->
                showFailure(code, msg)
            })
    }
}
