/*
 * Shorthands for debug logging and for reporting click events to the backend.
 */
package app.log

import android.text.TextUtils
import com.ixvador.MyApplication
import com.ixvador.network.util.RequestUtils
import com.ixvador.network.util.MyObserver
import com.ixvador.network.model.BaseResponse

/*
 * 日志与点击埋点的简写。
 */

fun printLog(tag: String, msg: String?) {
    // A null message is logged as "null".
    LogUtil2.d(tag, msg)
}

/** Reports a click event code to the backend; an empty code reports nothing. */
fun reportClickEvent(eventCode: String?) {
    if (TextUtils.isEmpty(eventCode)) return
    // Nothing is reported when the application instance is not available.
    val context = MyApplication.getInstance() ?: return
    val params = HashMap<String, String>()
    // Not null here, because TextUtils.isEmpty returned false above.
    params["event_id"] = eventCode!!
    params["content_id"] = ""
    params["content_type"] = ""
    // The result is ignored: the request is sent, and both success and failure are dropped.
    RequestUtils.reported(context, params, object : MyObserver<Any>(context) {
        override fun onSuccess(t: BaseResponse<Any>?) {}
        override fun onFailure(msg: String?, code: Int) {}
    })
}
