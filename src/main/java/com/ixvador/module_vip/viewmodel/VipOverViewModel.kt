package com.ixvador.module_vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixvador.base.BaseViewModel
import com.ixvador.module_vip.bean.VipOverBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * The VIP-expired reminder: what the user had and a way back to buying VIP. An optional message
 * (e.g. why the page opened) is shown over it.
 */
class VipOverViewModel : BaseViewModel() {

    private val renewVipInfo = MutableLiveData<VipOverBean?>()
    private var message = ""

    fun setArgMessage(message: String) {
        this.message = message
    }

    fun promptMessage() = message

    fun renewVipInfoLiveData() = renewVipInfo

    fun requestVipInfo() {
        getRemoteApiService().getVipExpireInfo().remoteResult({
            renewVipInfo.value = it
        }, { code, msg -> showFailure(code, msg) })
    }
}
