// Stand-in for JsBridge (com.github.lzyzsd:jsbridge): BridgeWebView, a WebView whose pages call native handlers through
// window.WebViewJavascriptBridge.callHandler(name, data, callback).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},seq=0,handlers={};"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){this._messageHandler=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='cb_'+(++seq)+'_'+new Date().getTime();cbs[id]=cb;}"
            + "__JsBridge.callHandler(n,d==null?'':(typeof d==='string'?d:JSON.stringify(d)),id);},"
            + "send:function(d,cb){this.callHandler('',d,cb);},"
            + "_handleResponse:function(id,d){var cb=cbs[id];if(cb){delete cbs[id];cb(d);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), "__JsBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    private final class JsInterface {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            post(() -> {
                // A call made through send has an empty name and is looked up under that empty
                // name here; the library sends such a call to its default handler instead.
                BridgeHandler handler = messageHandlers.get(handlerName);
                if (handler == null) return;
                handler.handler(data, responseData -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId)
                                + "," + JSONObject.quote(responseData == null ? "" : responseData) + ")", null);
                    }
                });
            });
        }
    }
}
