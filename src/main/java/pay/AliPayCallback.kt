/*
 * Callback interface plus an Activity extension that starts an Alipay payment and maps each
 * launcher result onto one callback method.
 */
package pay

import android.app.Activity

/**
 * 支付宝支付结果（见 Activity.toAliPay）：9000 成功，6001 取消，8000 处理中（待确认），4000 失败（可重试），6002 网络错误。
 */
interface AliPayCallback {
    fun onPaySuccess()
    fun onPayOrderCancel()
    fun onPayConfirmation()
    fun onPayRetry()
    fun onPayNetworkError()
}

/** 用订单串拉起支付宝（AlipayLauncher）；activity 为空时什么也不做。 */
fun Activity?.toAliPay(sign: String, callback: AliPayCallback) {
    if (this == null) return
    AlipayLauncher.create(this).setPaySign(sign).setPayResultListener(object : PayResultListener {
        override fun onPaySuccess() = callback.onPaySuccess()
        override fun onPayCancel() = callback.onPayOrderCancel()
        override fun onPaying() = callback.onPayConfirmation()
        override fun onPayConnectError() = callback.onPayNetworkError()
        // onPayFailure is not overridden, so its default forwards to onPayFail and also ends up in
        // onPayRetry.
        override fun onPayFail() = callback.onPayRetry()
    }).pay()
}
