/*
 * Chrome client that routes page console messages starting with the h5container.message: prefix to
 * the default JS bridge manager, and mirrors load progress and page title into the container's
 * title bar. Other console messages go to the base class. The container can be replaced through
 * setContainer or be null, and after clearWebView the bridge receives a null web view.
 */
package app.webview2;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import jsapi.JsApiContext;
import app.log.Logger;
import app.jsbridge2.JSBridgeManager;

/**
 * 自定义的WebChromeClient
 *
 */
public class AlipayWebChromeClient extends WebChromeClient {

    public WebView webView;
    public JsApiContext container;

    public AlipayWebChromeClient(WebView view, JsApiContext container) {
        this.webView = view;
        this.container = container;

    }

    public void clearWebView() {
        this.webView = null;
    }

    public void setContainer(JsApiContext container) {
        this.container = container;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage == null || TextUtils.isEmpty(consoleMessage.message())) {
            return super.onConsoleMessage(consoleMessage);
        }

        Logger.log("AlipayWebChromeClient", "onConsoleMessage msg: " + consoleMessage.message());
        // The bridge's return value becomes the result here, telling the WebView whether the
        // console message was consumed.
        if (consoleMessage.message().startsWith("h5container.message: ")) {
            JSBridgeManager jsBridgeManager = JSBridgeManager.getDefault();
            return jsBridgeManager.handleMessageFromJs(consoleMessage.message(), webView, container);
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Logger.log("AlipayWebChromeClient", "onProgressChanged: " + newProgress);
        // Progress and title updates are dropped while no container is set.
        if (container != null) {
            container.getTitleBar().setLoadingProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Logger.log("AlipayWebChromeClient", "onReceivedTitle: " + title);
        if (container != null) {
            container.getTitleBar().setTitle(title, false);
        }
    }

}
