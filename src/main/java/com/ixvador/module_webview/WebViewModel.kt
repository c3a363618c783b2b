/*
 * Holds the web page's VIP payment flow. createOrder clears and then stores the order number from
 * the server's answer, and verifyPayStatus sends that number back to ask whether it was paid.
 * Results go out through three LiveData fields, and failures of both calls go to payUnverified.
 * createOrder or setPayOrderNo must run first, or order_id is sent empty.
 */
package com.ixvador.module_webview

import com.ixvador.UserManager
import com.ixvador.base.BaseViewModel
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_vip.bean.OpenVipBean
import com.ixvador.module_vip.bean.PayOrderBean
import com.ixvador.utils.ext.getRemoteApiService
import com.ixvador.utils.ext.remoteResult

/**
 * 网页容器的支付状态：页面下单后的订单号、是否周期扣款（订阅），以及向服务端核对订单是否已支付。
 */
class WebViewModel : BaseViewModel() {
    private var payOrderNo = ""
    var cyclePay = false

    /** 页面下的订单（交给支付宝或微信支付） */
    val payOrder = LiveDataBus.MyMutableLiveData<PayOrderBean>()

    /** 核对为已支付的结果 */
    val payVerified = LiveDataBus.MyMutableLiveData<OpenVipBean>()

    /** 核对失败（未支付）时的提示 */
    val payUnverified = LiveDataBus.MyMutableLiveData<String>()

    fun setPayOrderNo(orderNo: String) {
        payOrderNo = orderNo
    }

    fun getPayOrderNo(): String = payOrderNo

    /** 按页面给的参数（套餐 pay_id、支付方式 pay_type 等）下单 */
    fun createOrder(map: Map<String, String>) {
        // Cleared first so a failed order does not leave the previous number in place.
        payOrderNo = ""
        remoteResult(getRemoteApiService().createVipOrder(map), {
            // A null out_trade_no is stored as "".
            payOrderNo = it.out_trade_no ?: ""
            payOrder.value = it
        }, { _, msg -> payUnverified.value = msg })
    }

    /** 查询订单支付状态 */
    fun verifyPayStatus(payType: String) {
        val map = HashMap<String, String>()
        map["order_id"] = payOrderNo
        map["pay_type"] = payType
        remoteResult(getRemoteApiService().verifyPayStatus(map), {
            // Cleared after success, so repeating the check sends an empty order_id.
            payOrderNo = ""
            payVerified.value = it
            UserManager.getInstance().getUserinfo()
            // Announces the opened VIP on the shared bus key "bus_vip_open_success".
            LiveDataBus.getInstance().with("bus_vip_open_success").value = true
        }, { _, msg -> payUnverified.value = msg }, false)
    }
}
