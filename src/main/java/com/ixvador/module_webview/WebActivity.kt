package com.ixvador.module_webview

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import app.ext.gone
import app.log.LogUtil
import com.ixvador.R
import com.ixvador.base.BaseActivity
import com.ixvador.databinding.WebviewActivityBinding
import com.ixvador.utils.alert.TToast
import org.json.JSONObject

/**
 * 网页容器：加载页面，并把下载、支付、短信校验、路由与流程的结果经 FMBridge 回传给页面
 * （页面的 window.FMBridge.onCallback(callbackId, json)）。
 */
class WebActivity : BaseActivity<WebviewActivityBinding, WebViewModel>() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /** 支付结果回传给页面时用的回调 id */
        const val CALLBACK_PAY = "pay"

        @JvmStatic
        fun start(context: Context, url: String, title: String?) {
            context.startActivity(Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title))
        }
    }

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
        binding.webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun createObserver() {
        mViewModel.payVerified.observe(this) {
            hidePayLoading()
            sendBridgeCallback(CALLBACK_PAY, false, 200, "success", null, "")
        }
        mViewModel.payUnverified.observe(this) { msg ->
            hidePayLoading()
            callbackPayFail(msg ?: "支付失败")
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

    fun hidePayLoading() = hideLoading()

    fun isCyclePay(): Boolean = mViewModel.cyclePay

    fun verifyPayStatus(payType: String) {
        showLoading()
        mViewModel.verifyPayStatus(payType)
    }

    fun callbackPayCancel(msg: String, code: Int) = sendBridgeCallback(CALLBACK_PAY, false, code, msg, null, "")

    fun callbackPayFail(msg: String) = sendBridgeCallback(CALLBACK_PAY, false, 500, msg, null, "")

    /**
     * 回传给页面：{code, msg, data, extra}；showToast 时非 200 的结果另以 toast 提示。
     */
    fun sendBridgeCallback(callbackId: String, showToast: Boolean, code: Int, msg: String, data: JSONObject?, extra: String) {
        if (showToast && code != 200 && msg.isNotBlank()) TToast.show(msg)
        val json = JSONObject().put("code", code).put("msg", msg).put("data", data ?: JSONObject()).put("extra", extra)
        LogUtil.debug(TAG, "FMBridge callback => $callbackId $json")
        binding.webView.evaluateJavascript(
            "window.FMBridge && window.FMBridge.onCallback && window.FMBridge.onCallback(${JSONObject.quote(callbackId)}, $json)", null
        )
    }

    fun handleRouteResult(routeName: String, success: Boolean, msg: String) =
        sendBridgeCallback(routeName, false, if (success) 200 else 500, msg, null, "")

    fun handleFlowResult(routeName: String, status: Int, retryOriginal: Boolean, msg: String, flowCompleted: Boolean, extraData: JSONObject?) {
        val data = JSONObject().put("retry_original", retryOriginal).put("flow_completed", flowCompleted)
        if (extraData != null) data.put("extra_data", extraData)
        sendBridgeCallback(routeName, false, status, msg, data, "")
    }

    fun handleSmsVerifyResult(phone: String, success: Boolean, smsId: String, code: String) {
        val data = JSONObject().put("phone", phone).put("sms_id", smsId).put("code", code)
        sendBridgeCallback("smsVerify", !success, if (success) 200 else 500, if (success) "success" else "验证失败", data, "")
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}

    override fun onDestroy() {
        binding.webView.run {
            stopLoading()
            destroy()
        }
        super.onDestroy()
    }
}
