package com.ixvador.module_benefits.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_benefits.bean.CardPackageBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * Loads the card package once for the activity; each coupon page filters its own types.
 */
class CardPackageViewModel : BaseViewModel() {

    val cardPackageData = MutableLiveData<CardPackageBean>()

    /** Ends (true) when a load finished, so the pull-to-refresh header can close. */
    val loadFinished = MutableLiveData<Boolean>()

    fun loadCardPackage() {
        getRemoteApiService().getCardPackage().remoteResult({
            loadFinished.value = true
            cardPackageData.value = it
        }, { code, msg ->
            loadFinished.value = true
            showFailure(code, msg)
        })
    }
}
