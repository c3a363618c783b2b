package app.ext

import android.view.ViewGroup
import android.webkit.WebView

object WebViewUtils {

    /** 清空 WebView 的页面和历史，并从父布局移除，之后可以 destroy。 */
    @JvmStatic
    fun clearWebView(webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        webView.removeAllViews()
        (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
