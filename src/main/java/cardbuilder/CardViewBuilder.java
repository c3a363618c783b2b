/*
 * Turns a render request and bundle into a live WebView: the request supplies the Context and the
 * bundle the address. build() creates the view, applies the factory settings, attaches both
 * clients and starts loading before returning it.
 */
package cardbuilder;

import android.view.View;
import android.webkit.WebView;

import com.alipay.ams.component.webview.SafeWebView;

import app.webview2.AlipayWebChromeClient;
import app.webview2.AlipayWebViewClient;
import app.webview2.WebViewFactory;
import webview.render.RenderBundle;
import webview.render.RenderRequest;

/**
 * 卡片样式的网页：新建一个 WebView，装好容器的客户端后加载页面。
 */
public class CardViewBuilder {

    private final RenderRequest request;
    private final RenderBundle bundle;

    public CardViewBuilder(RenderRequest request, RenderBundle bundle) {
        this.request = request;
        this.bundle = bundle;
    }

    public View build() {
        WebView webView = new SafeWebView(request.context);
        // Settings are applied before the clients are set and before loadUrl, so they are in force
        // for the first request.
        WebViewFactory.configureWebView(webView);
        webView.setWebViewClient(new AlipayWebViewClient(request.context, webView, null));
        webView.setWebChromeClient(new AlipayWebChromeClient(webView, null));
        // Uses originUrl only when url is null; an empty url is still loaded as is.
        webView.loadUrl(bundle.url != null ? bundle.url : bundle.originUrl);
        return webView;
    }
}
