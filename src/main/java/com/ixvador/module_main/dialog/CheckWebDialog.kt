/*
 * Shows a server-given verification page in a WebView inside a dialog, with its height taken from
 * the page's height-to-width ratio. The page's JsInterface calls, or a Back press, become at most
 * one CaptchaDialogCallback report. start checks the URL and computes the ratio, and load sets up
 * the WebView, the bridge and key handling before show. Every report goes through finish, which
 * posts to the main looper and uses the finished flag so that only the first outcome is reported.
 * After reporting, the dialog is dismissed and the WebView destroyed.
 */
package com.ixvador.module_main.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ScreenUtils
import com.ixvador.databinding.DialogWebviewCheckBinding
import com.ixvador.library_base.base.BaseDialog
import com.ixvador.network.interceptor.CaptchaDialogCallback

/**
 * 服务端要求的网页验证码：在弹窗里打开验证页（按给定宽高比例），页面通过 JsInterface 回报结果。
 * 返回键或关闭视为未通过。
 */
class CheckWebDialog private constructor(
    activity: Activity,
    private val url: String,
    private val ratio: Float,
    private val callback: CaptchaDialogCallback,
) : BaseDialog<DialogWebviewCheckBinding>(activity) {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read and written only inside runnables posted to the main looper.
     */
    private var finished = false

    companion object {
        /** width/height 为验证页的宽高（缺省 290×256），只用来定弹窗比例。 */
        @JvmStatic
        fun start(activity: Activity, url: String?, width: Int?, height: Int?, callback: CaptchaDialogCallback) {
            // With a blank URL, no dialog is built; the error is reported at once.
            if (url.isNullOrBlank()) {
                callback.error("验证页地址为空", "")
                return
            }
            // A null or non-positive size falls back to the defaults: 290×256 gives ratio 256/290
            // ≈ 0.883.
            val w = width?.takeIf { it > 0 } ?: 290
            val h = height?.takeIf { it > 0 } ?: 256
            CheckWebDialog(activity, url, h.toFloat() / w, callback).load().show()
        }
    }

    override fun setViewBinding(): DialogWebviewCheckBinding =
        DialogWebviewCheckBinding.inflate(mDialog!!.get()!!.layoutInflater)

    override fun setWidth(): Float = 0.773f

    /** 验证页回调（页面里调用 JsInterface.success/fail/error）。 */
    inner class JsBridge {
        /**
         * Bridge methods run on a WebView background thread, which is why they go through finish
         * rather than calling the callback directly.
         */
        @JavascriptInterface
        fun success(token: String?) = finish { callback.success(token) }

        @JavascriptInterface
        fun fail(token: String?) = finish { callback.fail(token) }

        @JavascriptInterface
        fun error(msg: String?, code: String?) = finish { callback.error(msg, code) }
    }

    private fun finish(report: () -> Unit) {
        // If the page calls success and then fail quickly, the first runnable sets finished, and
        // the second returns without reporting.
        mainHandler.post {
            if (finished) return@post
            finished = true
            report()
            dismiss()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun load(): CheckWebDialog {
        val webView = binding.webview
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(JsBridge(), "JsInterface")
        // Example: a 1080 px screen gives a dialog width of 834, and the default ratio gives a
        // WebView height of 736.
        val dialogWidth = (ScreenUtils.getScreenWidth() * setWidth()).toInt()
        webView.layoutParams = webView.layoutParams.apply { height = (dialogWidth * ratio).toInt() }
        mDialog?.get()?.setCanceledOnTouchOutside(false)
        // Back delivers both a down and an up event, each with repeatCount 0. The finished flag
        // makes the second one a no-op. Returning true consumes the key, so the dialog is not
        // cancelled without a report.
        mDialog?.get()?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                finish { callback.fail("") }
                true
            } else {
                false
            }
        }
        webView.loadUrl(url)
        return this
    }

    override fun dismiss() {
        // The WebView is destroyed after every dismissal, so a dismissed instance cannot be shown
        // again.
        super.dismiss()
        binding.webview.destroy()
    }
}
