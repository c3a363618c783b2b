package com.ixvador.utils.ext

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.ixvador.MyApplication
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
    // A null activity launches nothing, and the listener is never called.
    if (activity == null) return
    AlipayLauncher.factory
        .create(activity)
        .setPayResultListener(listener)
        .setPaySign(sign)
        .pay()
}

/*******************************************************
*	微信支付
********************************************************/
fun toWeChatPay(weChatOrder: PayOrderBean.WeChatOrderBean): Boolean {
    // Returns false and shows a toast when WeChat is missing. Otherwise it returns what sendReq
    // reports, which says only whether the request was handed to WeChat, not whether payment
    // succeeded.
    return if (AppUtils.isAppInstalled("com.tencent.mm")) {
        val iwxapi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), weChatOrder.appid)
        // Every field is copied unchanged from the server order, because the server-side sign is
        // computed over these values.
        val payReq = PayReq()
        payReq.appId = weChatOrder.appid
        payReq.nonceStr = weChatOrder.noncestr
        payReq.packageValue = weChatOrder.packages
        payReq.partnerId = weChatOrder.partnerid
        payReq.sign = weChatOrder.sign
        payReq.timeStamp = weChatOrder.timestamp
        payReq.prepayId = weChatOrder.prepayid
        iwxapi.sendReq(payReq)
    } else {
        TToast.show("微信未安装,请先安装微信")
        false
    }
}
