/*
 * Helpers for web pages: clearWebView empties a WebView and detaches it before the caller destroys
 * it, and isSameOrigin compares scheme, host and port of two URLs.
 */
package app.ext

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView

object WebViewUtils {

    /** 清空 WebView 的页面和历史，并从父布局移除，之后可以 destroy。 */
    @JvmStatic
    fun clearWebView(webView: WebView?) {
        // A null WebView is a no-op.
        webView ?: return
        // Stops any page still loading before the blank page replaces it.
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        // Only detaches the view; destroy() is left to the caller.
        webView.removeAllViews()
        (webView.parent as? ViewGroup)?.removeView(webView)
    }

    /** 页面与打开地址同源（协议、主机、端口相同，协议和主机不分大小写）；任一地址为空或页面没有主机时不算。 */
    @JvmStatic
    fun isSameOrigin(pageUrl: String?, startUrl: String?): Boolean {
        if (pageUrl.isNullOrEmpty() || startUrl.isNullOrEmpty()) return false
        val page = Uri.parse(pageUrl)
        val start = Uri.parse(startUrl)
        // Pages with no host, such as about:blank, never match, even when both URLs are identical.
        val host = page.host ?: return false
        val scheme = page.scheme ?: return false
        return host.equals(start.host, ignoreCase = true) &&
            scheme.equals(start.scheme, ignoreCase = true) &&
            page.port == start.port
    }
}
