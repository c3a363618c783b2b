/*
 * Hosts a web page that talks to the app through a FMBridge JavaScript object. Messages move to
 * the main thread and are dispatched by method name to payment, downloads, SMS verification, route
 * and flow results, opening a native page or closing. Payment and SMS results arrive later through
 * the view model, the bus and helper callbacks, so their request id and route name wait in fields
 * until then. Route and flow results go back as events rather than replies, and no reply or event
 * is sent unless the current page has the start url's origin.
 */
package com.ixvador.module_webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.ext.gone
import app.log.LogUtil
import app.permission.PermissionCallback
import app.permission.PermissionsUtil
import app.util.JsonUtils
import app.webview.FmBridgeJsonUtils
import app.ext.WebViewUtils
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.WebviewActivityBinding
import com.ixvador.library_base.event.LiveDataBus
import com.ixvador.network.response.ErrorResponse
import com.ixvador.utils.PhoneVerify90200Helper
import com.ixvador.utils.alert.TToast
import com.ixvador.utils.ext.toAliPay
import download.DownloadHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * 网页容器（路由页）：加载页面，经 FMBridge（页面调用 window.FMBridge.postMessage(json)）接收支付、下载、短信校验、
 * 路由与流程结果、打开页面和关闭的请求，结果回传给页面（window.FMBridgeCallback(requestId, 结果)）。
 */
class WebActivity : BaseActivity<WebviewActivityBinding, WebViewModel>() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        @JvmStatic
        fun start(context: Context, url: String, title: String?) {
            val intent = Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** 支付与短信校验的结果稍后才到：等待结果的请求 id 与页面路由名 */
    private var payRequest = "" to ""
    /**
     * Each new pay or smsVerify request overwrites its pair, so a second request made before the
     * first result arrives takes over the reply.
     */
    private var smsRequest = "" to ""

    /** 只有与启动地址同源的页面才能使用 FMBridge、接收回复 */
    private fun isTrustedPage(): Boolean = WebViewUtils.isSameOrigin(binding.webView.url, intent.getStringExtra(EXTRA_URL))

    override fun setViewBinding(): WebviewActivityBinding = WebviewActivityBinding.inflate(layoutInflater)

    override fun init() {
        binding.includeTitle.tvTitle.text = intent.getStringExtra(EXTRA_TITLE) ?: ""
        binding.webError.root.gone()
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webView.webViewClient = WebViewClient()
        // The object is exposed to every page this WebView loads, which is why
        // handleFmBridgeMessage checks the origin itself before acting.
        binding.webView.addJavascriptInterface(FmBridge(), "FMBridge")
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun createObserver() {
        // A WeChat order hides the spinner before the hand-over, and its result comes back on the
        // bus below; any other order goes to toAliPay with a listener that holds this activity.
        mViewModel.payOrder.observe(this) { order ->
            if ("wxpay" == order.pay_type) {
                hidePayLoading()
                WeChatPayStarter(order.wx_paysign)
            } else {
                toAliPay(this, order.pay_sign ?: "", AlipayResultListener(this))
            }
        }
        mViewModel.payVerified.observe(this) {
            hidePayLoading()
            // A payment the server has checked answers the stored pay request with 200.
            sendBridgeCallback(payRequest.first, false, 200, "success", null, payRequest.second)
        }
        mViewModel.payUnverified.observe(this) { msg ->
            hidePayLoading()
            callbackPayFail(msg ?: "支付失败")
        }
        // 微信支付结果：0 成功（向服务端核对），其余为取消或失败
        LiveDataBus.getInstance().with("bus_wx_pay_result", Int::class.java, false).observe(this) {
            // An empty order number means no payment from this page is pending, so the event is
            // ignored.
            if (mViewModel.getPayOrderNo().isEmpty()) return@observe
            if (it == 0) verifyPayStatus("wxpay") else {
                // Clearing the order number before answering keeps a repeated bus value from
                // replying twice.
                mViewModel.setPayOrderNo("")
                callbackPayCancel("取消了支付", 400)
            }
        }
    }

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
    }

    /** 页面的 FMBridge：调用来自后台线程，转到主线程处理 */
    inner class FmBridge {
        @JavascriptInterface
        fun postMessage(message: String?) {
            // Blank messages are dropped on the calling thread, and everything else, including the
            // origin check, runs on the main thread, where the WebView's url can be read.
            if (!message.isNullOrBlank()) runOnUiThread { handleFmBridgeMessage(message) }
        }
    }

    /** message: {method, requestId, needBack, routeName, params}；needBack 时才回复 */
    private fun handleFmBridgeMessage(message: String) {
        // The origin is checked for every message, since the WebView may have moved away from the
        // start url's site.
        if (isFinishing || !isTrustedPage()) return
        LogUtil.debug(TAG, "FMBridge receive: $message")
        // A message that is not a JSON object, or that has no method, is dropped without any
        // reply.
        val json = runCatching { JSONObject(message) }.getOrNull() ?: return
        val method = json.optString("method")
        if (method.isBlank()) return
        val needBack = FmBridgeParams.parseNeedBack(json)
        // Without needBack the request id stays empty, which makes sendBridgeCallback send
        // nothing; request_id is accepted as a second spelling.
        val requestId = if (needBack) json.optString("requestId").ifBlank { json.optString("request_id") } else ""
        val routeName = json.optString("routeName")
        val params = when (val parsed = FmBridgeParams.parse(json, needBack)) {
            is FmBridgeParams.FmBridgeParseResult.Failure -> {
                // Bad params are answered with the shared error code, and nothing is sent when
                // needBack is false.
                sendBridgeCallback(requestId, false, FmBridgeParams.errorCode(), "params decrypt failed", null, routeName)
                return
            }
            is FmBridgeParams.FmBridgeParseResult.Success -> parsed.params ?: JSONObject()
        }
        // Only the download methods pass showToast on, and it decides whether their failures also
        // show up as a toast.
        val showToast = params.optBoolean("showToast")
        when (method) {
            "pay" -> {
                // The reply comes later from payVerified, payUnverified or the WeChat bus event,
                // each of which reads this pair.
                payRequest = requestId to routeName
                // is_cycle has to read as the text 1, and optString also gives "1" for the number
                // 1.
                mViewModel.cyclePay = "1" == params.optString("is_cycle")
                showLoading()
                // All params go to the order request as strings.
                mViewModel.createOrder(JsonUtils.toStringMap(params))
            }
            "addDownloadTask" -> PermissionsUtil.checkPermissions(this, params.run {
                DownloadPermissionCallback(
                    optString("shareTitle"), optString("shareDesc"), optString("shareImage"), this@WebActivity,
                    optString("fileId"), optString("fileName"), optString("fileUrl"), optString("filePath"),
                    optString("baseName"), optString("suffix"), optString("appName"), optString("appVersion"),
                    optString("packageName"), optString("channel"), optString("source"), optString("referrer"),
                    optString("userAgent"), optString("cookie"), optString("md5"), optString("fileSize"),
                    optString("mimeType"), optString("thumbnail"), optString("extra"), requestId, showToast, routeName
                )
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            "addBatchDownloadTasks" -> {
                val list = params.optJSONArray("tasks") ?: JSONArray()
                // A null entry in tasks becomes an empty task instead of ending the list.
                val tasks = (0 until list.length()).map { list.optJSONObject(it) ?: JSONObject() }
                    .map { DownloadHelper.Task(it.optString("id"), it.optString("name"), it.optString("url")) }
                PermissionsUtil.checkPermissions(this, object : PermissionCallback {
                    // The count passed on is the number of enqueue calls that returned true, e.g.
                    // three tasks with one refused give 2.
                    override fun permissionsSuccess() = BatchDownloadCallback(this@WebActivity, tasks, requestId, showToast, routeName)
                        .invoke(tasks.count { DownloadHelper.enqueue(mContext, binding.root, it.id, it.url, null, it.name, showTip = false) })

                    // Refused storage permission answers 403 for the whole batch.
                    override fun permissionsRefuse() = sendBridgeCallback(requestId, showToast, 403, "permission denied", null, routeName)
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            }
            "smsVerify" -> {
                smsRequest = requestId to routeName
                val phone = params.optString("phone")
                // 号码与区号按风控回复的字段交给校验流程
                val response = JsonUtils.fromJson(JSONObject().put("phone", phone).put("pcode", params.optString("pcode")).toString(), ErrorResponse::class.java)
                // The reply is sent later from smsRequest by handleSmsVerifyResult.
                PhoneVerify90200Helper.startSendCodeFlow(this, response, params.optString("sms_type"), params.optString("t"), SmsCodeCallback(this, phone))
            }
            "routeResult" -> RouteResultForwarder(this).invoke(routeName, params.optBoolean("success"), params.optString("msg"))
            "flowResult" -> FlowResultForwarder(this).invoke(
                routeName, params.optInt("status"), params.optBoolean("retryOriginal"), params.optString("msg"),
                params.optBoolean("flowCompleted"), params.optJSONObject("extraData")
            )
            "toPage" -> {
                // 其余参数原样交给目标页
                val target = params.remove("routeName")?.toString().orEmpty()
                // A blank target, or one that WebPageLauncher does not open, is answered with 400.
                val opened = target.isNotBlank() && WebPageLauncher.open(this, target, params)
                sendBridgeCallback(requestId, false, if (opened) 200 else 400, if (opened) "success" else "unknown page", null, routeName)
            }
            "closeWebView" -> {
                // The reply is sent before finish, while the WebView can still run it.
                sendBridgeCallback(requestId, false, 200, "success", null, routeName)
                finish()
            }
            else -> sendBridgeCallback(requestId, false, 404, "unknown method", null, routeName)
        }
    }

    fun hidePayLoading() = hideLoading()

    fun isCyclePay(): Boolean = mViewModel.cyclePay

    fun verifyPayStatus(payType: String) {
        showLoading()
        mViewModel.verifyPayStatus(payType)
    }

    fun callbackPayCancel(msg: String, code: Int) = sendBridgeCallback(payRequest.first, false, code, msg, null, payRequest.second)

    fun callbackPayFail(msg: String) = sendBridgeCallback(payRequest.first, false, 500, msg, null, payRequest.second)

    /**
     * 回复页面的请求：{status, code, message, routeName, data}；没有请求 id（页面不等回复）时不发。
     * showToast 时非 200 的结果另以 toast 提示。
     */
    fun sendBridgeCallback(callbackId: String, showToast: Boolean, code: Int, msg: String, data: JSONObject?, routeName: String) {
        // The toast appears even when no reply is sent, e.g. a failed download without needBack
        // still shows its message.
        if (showToast && code != 200 && msg.isNotBlank()) TToast.show(msg)
        // isDestroyed keeps a late result, such as a payment check, from running script in a
        // destroyed WebView.
        if (callbackId.isEmpty() || isDestroyed || !isTrustedPage()) return
        val reply = JSONObject().put("status", code).put("code", code).put("message", msg).put("routeName", routeName)
            .put("data", FmBridgeJsonUtils.convertValuesToString(data))
        LogUtil.debug(TAG, "FMBridge callback => $callbackId $reply")
        // JSONObject.quote makes the request id a JavaScript string literal, so quotes inside it
        // cannot end it, and the call is skipped when the page defines no callback.
        binding.webView.evaluateJavascript("window.FMBridgeCallback && window.FMBridgeCallback(${JSONObject.quote(callbackId)}, $reply)", null)
    }

    /** 路由、流程的结果作为事件交给页面：window.FMBridgeEvent(eventType, {routeName, data}) */
    private fun sendBridgeEvent(eventType: String, routeName: String, data: JSONObject) {
        if (isDestroyed || !isTrustedPage()) return
        val payload = JSONObject().put("routeName", routeName).put("data", FmBridgeJsonUtils.convertValuesToString(data))
        binding.webView.evaluateJavascript("window.FMBridgeEvent && window.FMBridgeEvent(${JSONObject.quote(eventType)}, $payload)", null)
    }

    fun handleRouteResult(routeName: String, success: Boolean, msg: String) =
        sendBridgeEvent("routeResult", routeName, JSONObject().put("success", success).put("msg", msg))

    fun handleFlowResult(routeName: String, status: Int, retryOriginal: Boolean, msg: String, flowCompleted: Boolean, extraData: JSONObject?) {
        val data = JSONObject().put("status", status).put("retry_original", retryOriginal).put("msg", msg).put("flow_completed", flowCompleted)
        // extra_data is left out entirely when the page sent none, rather than sent as null.
        if (extraData != null) data.put("extra_data", extraData)
        sendBridgeEvent("flowResult", routeName, data)
    }

    fun handleSmsVerifyResult(phone: String, success: Boolean, smsId: String, code: String) {
        val data = JSONObject().put("phone", phone).put("sms_id", smsId).put("code", code)
        // A failed check answers 500 with a toast and a successful one answers 200 without a
        // toast, and the phone, sms id and code go back either way.
        sendBridgeCallback(smsRequest.first, !success, if (success) 200 else 500, if (success) "success" else "验证失败", data, smsRequest.second)
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}

    override fun onDestroy() {
        binding.webView.run {
            removeJavascriptInterface("FMBridge")
            stopLoading()
            destroy()
        }
        super.onDestroy()
    }
}
