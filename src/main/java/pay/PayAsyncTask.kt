/*
 * Runs the Alipay SDK payment off the main thread, then maps the returned result status to one
 * listener callback on the main thread; a status matching none of the constants below triggers no
 * callback.
 */
package pay

import android.app.Activity
import android.os.AsyncTask
import com.alipay.sdk.app.PayTask
import com.ixvador.utils.log.CrashReportManager

open class PayAsyncTask : AsyncTask<String?, Void?, Map<String, String>> {
    val activity: Activity
    val listener: PayResultListener?

    constructor(activity: Activity, listener: PayResultListener?) {
        this.activity = activity
        this.listener = listener
    }

    private val SUCCESS_CODE = "9000"

    /**
     * 支付处理中
     */
    private val PROCESSING_CODE = "8000"
    private val FAIL_CODE = "4000"
    private val CANCEL_CODE = "6001"
    private val CONNECT_ERROR_CODE = "6002"
    override fun doInBackground(vararg params: String?): Map<String, String> {
        // Only the first parameter is read; a null order string throws here on the worker thread.
        val orderInfo = params[0]!!
        val aliPay = PayTask(activity)
        // payV2 blocks this worker thread and returns the result map that onPostExecute parses.
        return aliPay.payV2(orderInfo, true)
    }

    override fun onPostExecute(result: Map<String, String>?) {
        super.onPostExecute(result)
        when (PayResult(result).getResultStatus()) {
            SUCCESS_CODE -> {
                listener?.onPaySuccess()
            }
            FAIL_CODE -> {
                listener?.onPayFailure()
                // Only the failure branch reports to the crash reporter, re-parsing the status and
                // memo from the same result map.
                CrashReportManager.reportBusinessError("30058",
                    "支付宝支付失败 code ${PayResult(result).getResultStatus()},message ${PayResult(result).getMemo()}")
            }
            PROCESSING_CODE -> {
                listener?.onPaying()
            }
            CANCEL_CODE -> {
                listener?.onPayCancel()
            }
            CONNECT_ERROR_CODE -> {
                listener?.onPayConnectError()
            }
        }
    }
}
