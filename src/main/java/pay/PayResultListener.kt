/*
 * Only the first four hooks must be implemented; onPayFail defaults to doing nothing.
 */
package pay

/**
 * 支付宝支付结果回调（见 PayAsyncTask）。失败时回调 onPayFailure，默认转给 onPayFail。
 */
interface PayResultListener {
    fun onPaySuccess()

    fun onPayCancel()

    fun onPaying()

    fun onPayConnectError()

    fun onPayFailure() = onPayFail()

    fun onPayFail() {}
}
