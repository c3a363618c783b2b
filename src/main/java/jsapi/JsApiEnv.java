/*
 * Sends a JS call's result back to the page that made it. It goes through the JSBridgeManager
 * named by bridgeName, using the original request and WebView.
 */
package jsapi;

import android.webkit.WebView;

import com.alipay.plus.webview.base.jsapi.JSPluginContext;

import org.json.JSONObject;

import app.jsbridge2.JSBridgeManager;
import message.BridgeRequest;

/**
 * 一次 JS 调用的应答通道：回给发起调用的页面。
 */
public class JsApiEnv extends JSPluginContext {

    private final String bridgeName;
    private final WebView webView;
    private final BridgeRequest request;

    public JsApiEnv(String bridgeName, WebView webView, BridgeRequest request) {
        super(webView);
        this.bridgeName = bridgeName;
        this.webView = webView;
        this.request = request;
    }

    @Override
    public boolean sendJSONResponse(String json) {
        try {
            // A null json becomes an empty JSON object.
            JSONObject param = json == null ? new JSONObject() : new JSONObject(json);
            JSBridgeManager.getInstance(bridgeName).sendResponse(request, webView, param);
            // Returns true once sendResponse returns. Malformed JSON, or any exception from the
            // bridge, gives false instead of throwing.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
