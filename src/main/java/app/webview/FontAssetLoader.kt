/*
 * Serves font requests from a WebView through one shared WebViewAssetLoader that is built on first
 * use. Both intercept methods ask FontResourceResolver whether the URL is a font URL and return
 * null otherwise, so WebView loads the request itself. Font URLs go to the loader, whose single
 * "/font/" handler pulls out the file name and gets the response from FontResourceResolver.
 */
package app.webview

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader

object FontAssetLoader {
    @Volatile
    private var assetLoader: WebViewAssetLoader? = null

    @JvmStatic
    fun shouldInterceptUrl(context: Context, url: Uri): WebResourceResponse? {
        if (!FontResourceResolver.isFontUrl(url.toString())) return null
        return getOrCreateLoader(context).shouldInterceptRequest(url)
    }

    @JvmStatic
    fun shouldInterceptRequest(context: Context, request: WebResourceRequest): WebResourceResponse? {
        if (!FontResourceResolver.isFontUrl(request.url?.toString())) return null
        return getOrCreateLoader(context).shouldInterceptRequest(request.url)
    }

    private fun getOrCreateLoader(context: Context): WebViewAssetLoader {
        assetLoader?.let { return it }
        // The check before the lock skips locking once the loader exists. The check inside it
        // stops two threads that both saw null from each building a loader. @Volatile makes the
        // stored loader visible to other threads.
        synchronized(this) {
            assetLoader?.let { return it }
            return WebViewAssetLoader.Builder()
                .setDomain("app-font.example")
                .addPathHandler("/font/", FontCachePathHandler(context.applicationContext))
                .build()
                .also { assetLoader = it }
        }
    }

    private class FontCachePathHandler(private val appContext: Context) : WebViewAssetLoader.PathHandler {
        override fun handle(path: String): WebResourceResponse? {
            // substringAfter returns the whole string when "/font/" is absent, so "roboto.ttf/"
            // and "/font/roboto.ttf" both give "roboto.ttf". A blank name yields no response.
            val fileName = path.substringAfter("/font/").trim('/').takeIf { it.isNotBlank() } ?: return null
            return FontResourceResolver.loadFontResponse(appContext, fileName)
        }
    }
}
