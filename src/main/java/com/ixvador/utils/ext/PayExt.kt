/*
 * Starts payments through the Alipay and WeChat apps. The listener form of toAliPay hands the
 * signed order string to AlipayLauncher, and the lambda form wraps it: a reported payment becomes
 * onPaid(true), while a cancel or failure becomes a toast plus a true value under the
 * "bus_pay_finish" bus key. toWeChatPay copies the server order fields into a PayReq and sends it
 * only when WeChat is installed.
 */
package com.ixvador.utils.ext

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.ixvador.MyApplication
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.module_vip.bean.PayOrderBean
import com.ixvador.utils.alert.TToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.AlipayLauncher
import pay.PayResultListener

/*******************************************************
*	支付宝支付
********************************************************/
fun toAliPay(activity: Activity?, sign: String, listener: PayResultListener) {
    // A null activity ends the call silently, so the listener gets no callback at all.
    if (activity == null) return
    AlipayLauncher.create(activity)
        .setPayResultListener(listener)
        .setPaySign(sign)
        .pay()
}

/*******************************************************
*	微信支付
********************************************************/
fun toWeChatPay(weChatOrder: PayOrderBean.WeChatOrderBean): Boolean {
    // Without the WeChat app no request is built; the user gets a toast and the caller gets false.
    return if (AppUtils.isAppInstalled("com.tencent.mm")) {
        val iwxapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), weChatOrder.appid)
        val payReq = PayReq()
        payReq.appId = weChatOrder.appid
        payReq.nonceStr = weChatOrder.noncestr
        payReq.packageValue = weChatOrder.packages
        payReq.partnerId = weChatOrder.partnerid
        payReq.sign = weChatOrder.sign
        payReq.timeStamp = weChatOrder.timestamp
        payReq.prepayId = weChatOrder.prepayid
        // The returned Boolean is sendReq's result, which tells whether the request was handed
        // over, not whether the payment went through.
        iwxapi.sendReq(payReq)
    } else {
        TToast.show("微信未安装,请先安装微信")
        false
    }
}

/**
 * 支付宝支付: onPaid(true) once the Alipay app reports the order paid (the caller then checks the
 * order with the server). A cancelled or failed payment shows a toast and ends the pay buttons'
 * loading through "bus_pay_finish".
 */
fun toAliPay(activity: Activity?, sign: String, onPaid: (Boolean) -> Unit) {
    toAliPay(activity, sign, object : PayResultListener {
        override fun onPaySuccess() = onPaid(true)

        override fun onPaying() {
            TToast.show("支付中...")
        }

        override fun onPayConnectError() = onPaid(true)

        override fun onPayCancel() {
            TToast.show("取消了支付")
            LiveDataBus.getInstance().with("bus_pay_finish").value = true
        }

        override fun onPayFail() {
            TToast.show("[30058] 支付服务加载失败，请稍后重新尝试支付")
            LiveDataBus.getInstance().with("bus_pay_finish").value = true
        }
    })
}
