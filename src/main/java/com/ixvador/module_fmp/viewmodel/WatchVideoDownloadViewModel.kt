/*
 * Adds, to the shared-file download state, a check of a VIP order opened on this page, using the
 * inherited orderNo.
 */
package com.ixvador.module_fmp.viewmodel

import com.ixvador.UserManager
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_vip.bean.OpenVipBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 扫码看视频下载页：分享文件下载页的状态，另加页内开通会员后的订单支付校验。
 */
class WatchVideoDownloadViewModel : FileDownloadViewModel() {
    val openVipData = LiveDataBus.MyMutableLiveData<OpenVipBean>()

    /** 详情里的举报地址 */
    var reportUrl: String? = null

    /** 查询订单支付状态 */
    fun verifyPayStatus(payType: String) {
        val map = HashMap<String, String>()
        map["order_id"] = orderNo ?: ""
        map["pay_type"] = payType
        // On success, it clears orderNo, posts the result, calls UserManager.getUserinfo and
        // broadcasts bus_vip_open_success. A null orderNo is sent as an empty order_id.
        remoteResult(getRemoteApiService().verifyPayStatus(map), {
            orderNo = ""
            openVipData.value = it
            UserManager.getInstance().getUserinfo()
            LiveDataBus.getInstance().with("bus_vip_open_success").value = true
        }, { code, msg -> showFailure(code, msg) }, false)
    }
}
