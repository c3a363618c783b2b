/*
 * Shows one web page in a WebView with a title bar, a progress bar and an error view. The
 * companion open method puts the url, page id, title, type, channel and hide-loading flag into the
 * intent, and init reads them back. init then configures the WebView, keeps http and https links
 * inside it, sends other schemes and downloads to outside apps, and loads the url. Back steps
 * through the WebView history first; for a splash entry it then opens the main screen.
 */
package com.ixvador.module_webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import app.ext.gone
import app.ext.visible
import app.storage.MMKVUtil
import app.ext.WebViewUtils
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.ixvador.R
import com.ixvador.activity.main.MainActivity
import com.ixvador.base.BaseActivity
import com.ixvador.base.GeneralViewModel
import com.ixvador.databinding.WebviewActivityBinding
import com.ixvador.utils.alert.TToast

/**
 * 网页页面：协议、活动、举报、帮助、推送与 fmdisk 链接等。
 * 额外参数：webid（活动页 id）、Type（"IsSplash" 时从开屏进入，返回时进入首页）、channel（渠道）。
 * 页面可通过 activityFunction 取登录 token。
 */
class LoadWebActivity : BaseActivity<WebviewActivityBinding, GeneralViewModel>() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_WEB_ID = "webid"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_TYPE = "Type"
        private const val EXTRA_CHANNEL = "channel"
        private const val EXTRA_HIDE_LOADING = "hide_loading"
        /**
         * goBack compares the Type extra against this value, and any other value just finishes the
         * page.
         */
        private const val TYPE_SPLASH = "IsSplash"

        /** 打开网页；title 为标题，channel 为渠道，type 为来源（见 Type） */
        @JvmStatic
        fun start(context: Context, url: String?, title: String?, channel: String? = null, type: String? = null) {
            // This overload passes an empty page id.
            open(context, url, "", title, type, channel, false)
        }

        @JvmStatic
        fun start(context: Context, url: String?, webId: String?, title: String?, type: String?, channel: String?) {
            open(context, url, webId, title, type, channel, false)
        }

        @JvmStatic
        fun launch(context: Context, url: String?, webId: String?, title: String?, type: String?, channel: String?) {
            open(context, url, webId, title, type, channel, false)
        }

        @JvmStatic
        fun openWeb(context: Context, url: String?, webId: String?, title: String?, type: String?, channel: String?) {
            open(context, url, webId, title, type, channel, false)
        }

        @JvmStatic
        fun openWebPage(context: Context, url: String?, webId: String?, title: String?, type: String?, channel: String?) {
            open(context, url, webId, title, type, channel, false)
        }

        /** 不显示加载进度条（开屏广告落地页） */
        @JvmStatic
        fun callHideLoading(context: Context, url: String?, webId: String?, title: String?, type: String?, channel: String?) {
            open(context, url, webId, title, type, channel, true)
        }

        private fun open(context: Context, url: String?, webId: String?, title: String?, type: String?, channel: String?, hideLoading: Boolean) {
            // A null or empty url opens nothing, and a null page id, title, type or channel
            // becomes an empty string, so init never reads null.
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, LoadWebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_WEB_ID, webId ?: "")
                .putExtra(EXTRA_TITLE, title ?: "")
                .putExtra(EXTRA_TYPE, type ?: "")
                .putExtra(EXTRA_CHANNEL, channel ?: "")
                .putExtra(EXTRA_HIDE_LOADING, hideLoading)
            // A context that is not an activity, such as the application, needs a new task, and
            // the slide animation is applied only when the caller is an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            if (context is Activity) context.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
    }

    private var url = ""
    private var webId = ""
    private var type = ""
    private var channel = ""
    private var hideLoading = false
    /**
     * onReceivedError sets this for the main frame and onPageStarted clears it, and onPageFinished
     * reads it to decide whether the error view replaces the WebView.
     */
    private var isError = false

    override fun setViewBinding(): WebviewActivityBinding = WebviewActivityBinding.inflate(layoutInflater)

    override fun init() {
        url = intent.getStringExtra(EXTRA_URL) ?: ""
        webId = intent.getStringExtra(EXTRA_WEB_ID) ?: ""
        type = intent.getStringExtra(EXTRA_TYPE) ?: ""
        channel = intent.getStringExtra(EXTRA_CHANNEL) ?: ""
        hideLoading = intent.getBooleanExtra(EXTRA_HIDE_LOADING, false)
        binding.includeTitle.tvTitle.text = intent.getStringExtra(EXTRA_TITLE) ?: ""
        binding.webError.root.gone()
        // With hideLoading set the bar stays hidden, because onProgressChanged returns early.
        if (hideLoading) binding.progressBar1.gone()

        val webView = binding.webView
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            defaultTextEncodingName = "UTF-8"
            cacheMode = WebSettings.LOAD_NO_CACHE
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            loadsImagesAutomatically = true
        }
        webView.webViewClient = object : BridgeWebViewClient(webView) {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val target = request.url
                // Returning false lets the WebView itself load http and https links.
                if (target.scheme == "http" || target.scheme == "https") return false
                // 其他协议（应用跳转）交给系统处理
                openOutside(target)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new load starts clean, so an error from an earlier page does not bring up
                // the error view for this one.
                isError = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only a failed main document counts as an error, and failures of images, scripts
                // and other subresources leave the page as it is.
                if (request.isForMainFrame) {
                    isError = true
                    view.loadUrl("about:blank")
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (isError) showErrorPage()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (hideLoading || isFinishing) return
                // At 100 the load is done and the bar hides, while for example 40 shows the bar
                // filled to 40.
                if (newProgress >= 100) {
                    binding.progressBar1.gone()
                } else {
                    binding.progressBar1.visible()
                    binding.progressBar1.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // The page title fills the bar only when no title was passed in, and titles
                // beginning with http are skipped.
                if (binding.includeTitle.tvTitle.text.isNullOrEmpty() && !title.isNullOrEmpty() && !title.startsWith("http")) {
                    binding.includeTitle.tvTitle.text = title
                }
            }
        }
        // 活动页取登录信息
        webView.registerHandler("activityFunction") { data, _ ->
            if (data == "yearEndActivity" && WebViewUtils.isSameOrigin(webView.url, url)) {
                // Only the yearEndActivity request, coming from a page with the same origin as the
                // start url, gets the stored login token together with the page id and channel.
                val token: String = MMKVUtil["token", ""]
                // escapeJs keeps quotes and backslashes in these values from ending the
                // single-quoted JavaScript arguments.
                webView.loadUrl("javascript:getUserToken('${escapeJs(token)}','${escapeJs(webId)}','${escapeJs(channel)}')")
            }
        }
        // Downloads are not handled in the app; the file url goes to an outside app the same way
        // as a link with another scheme.
        webView.setDownloadListener { downloadUrl, _, _, _, _ -> openOutside(Uri.parse(downloadUrl)) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // System back and the title bar's back button both go through goBack.
            override fun handleOnBackPressed() = goBack()
        })
        if (url.isNotEmpty()) webView.loadUrl(url)
    }

    /**
     * Backslashes are escaped before quotes, because the other order would turn it's into it\\'s,
     * where the quote ends the string.
     */
    private fun escapeJs(value: String): String = value.replace("\\", "\\\\").replace("'", "\\'")

    private fun openOutside(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed app can view the uri, and the user then
        // gets a toast instead of a failed startActivity.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            TToast.show("请下载浏览器")
        }
    }

    private fun showErrorPage() {
        binding.webView.gone()
        binding.webError.root.visible()
    }

    private fun goBack() {
        val webView = binding.webView
        when {
            // A hidden WebView, as after an error, skips its history, so back leaves the page
            // rather than stepping through pages behind the error view.
            webView.visibility == View.VISIBLE && webView.canGoBack() -> webView.goBack()
            // From the splash, back opens MainActivity and then finishes this page.
            type == TYPE_SPLASH -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out)
            }
            else -> finish()
        }
    }

    override fun createObserver() {}

    override fun addOnclickListener() {
        binding.includeTitle.ivBack.setOnClickListener(this)
        binding.webError.root.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            goBack()
        } else if (v === binding.webError.root) {
            // 重新加载
            binding.webError.root.gone()
            binding.webView.visible()
            // This reloads the start url, not the page that failed, so after following links the
            // user returns to the first page.
            binding.webView.loadUrl(url)
        }
    }

    override fun lazyLoadData() {}

    override fun onNetworkStateChanged() {}

    /**
     * The chrome client is dropped first so that no progress or title callback touches the binding
     * while the WebView is torn down, and super runs last.
     */
    override fun onDestroy() {
        binding.webView.run {
            webChromeClient = null
            stopLoading()
            loadUrl("about:blank")
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }
}
