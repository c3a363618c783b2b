/*
 * Collects a signed order string and a result listener through chained setters, then pay() hands
 * both to a new PayAsyncTask; each pay() call starts a separate task, so the setters must run
 * first.
 */
package pay

import android.app.Activity
import android.os.AsyncTask
import kotlin.jvm.JvmStatic

class AlipayLauncher(private val activity: Activity) {
    private var paySign: String = ""
    private var payResultListener: PayResultListener? = null

    /**
     * 启动支付宝支付
     * @param paySign String
     */
    private fun startPay(paySign: String) {
        val mPayAsyncTask = PayAsyncTask(activity, payResultListener)
        // Uses the thread pool instead of AsyncTask's serial default executor; the sign arrives as
        // params[0] in doInBackground.
        mPayAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paySign)
    }

    fun pay() {
        startPay(paySign)
    }

    fun setPayResultListener(listener: PayResultListener?): AlipayLauncher {
        this.payResultListener = listener
        return this
    }

    fun setPaySign(paySign: String): AlipayLauncher {
        this.paySign = paySign
        return this
    }

    companion object Factory {
        /**
         * 创建 AlipayLauncher
         * @param activity Activity
         * @return AlipayLauncher
         */
        @JvmStatic
        fun create(activity: Activity) = AlipayLauncher(activity)
    }
}
