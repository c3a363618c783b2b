/*
 * Routes payment SDK results into WebActivity. Success, and a cancel on a recurring payment, both
 * lead to verifyPayStatus("alipay"). A normal cancel, a failure or a connection error clears the
 * pending order number, shows a toast and reports through the activity's cancel or fail callback.
 * The loading indicator is hidden only on cancel.
 */
package com.ixvador.module_webview

import pay.PayResultListener as IAlPayResultListener
import com.ixvador.utils.alert.TToast
import app.log.LogUtil

class AlipayResultListener(
    private val activity: WebActivity
) : IAlPayResultListener {
    override fun onPayCancel() {
        activity.hidePayLoading()
        // On a cycle payment, a cancel ends in a status check instead of a cancel callback, and
        // the order number is left set on this path.
        if (activity.isCyclePay()) {
            LogUtil.debug(activity.TAG, "Alipay onPayCancel => cycle/subscription, fallback to verifyPayStatus")
            activity.verifyPayStatus("alipay")
            return
        }
        activity.mViewModel.setPayOrderNo("")
        TToast.show("取消了支付")
        activity.callbackPayCancel("取消了支付", 400)
    }

    override fun onPaySuccess() {
        LogUtil.debug(activity.TAG, "Alipay onPaySuccess => start pay verify")
        activity.verifyPayStatus("alipay")
    }

    override fun onPayFail() {
        activity.mViewModel.setPayOrderNo("")
        TToast.show("[30058] 支付服务加载失败，请稍后重新尝试支付")
        activity.callbackPayFail("支付失败")
    }

    override fun onPayConnectError() {
        activity.mViewModel.setPayOrderNo("")
        TToast.show("当前网络环境不稳定，请检查网络环境或尝试刷新")
        activity.callbackPayFail("当前网络环境不稳定，请检查网络环境或尝试刷新")
    }

    override fun onPaying() {
        TToast.show("支付中...")
    }
}
