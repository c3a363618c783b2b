/*
 * Base class for bus subscribers. Subclasses list their names, may override onMessage to reply,
 * and can return true from isPersistent to survive BusManager.clear.
 */
package bus;

import android.webkit.WebView;

import app.jsbridge2.JSBridgeManager;

/**
 * 总线订阅者：声明处理的消息名，收到消息时 onMessage 处理，可直接返回结果消息。
 * 页面订阅者（带 WebView）不覆写 onMessage，消息原样转给页面。
 */
public abstract class BusSubscriber {

    private final WebView webView;

    public BusSubscriber() {
        this(null);
    }

    public BusSubscriber(WebView webView) {
        this.webView = webView;
    }

    public abstract String[] getMessageNames();

    /** clear 时是否保留。 */
    public boolean isPersistent() {
        return false;
    }

    public String getBusName() {
        return "default";
    }

    public String getInstanceName() {
        return null;
    }

    public String getModuleName() {
        return null;
    }

    public WebView getWebView() {
        // Falls back to the WebView bound in BusManager, looked up on each call, so a rebinding
        // reaches existing subscribers.
        return webView != null ? webView : BusManager.getBoundWebView();
    }

    public BusMessage onMessage(BridgeContext context, BusMessage message) {
        WebView target = getWebView();
        if (target != null) {
            // Calls the page function named after the message, passing the actionName and data
            // JSON as text and no callback; returning null leaves the publish result to other
            // subscribers.
            JSBridgeManager.getDefault().callWebFunction(target, message.getName(), message.toJsonObject().toString(), null);
        }
        return null;
    }
}
