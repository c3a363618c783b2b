// Stand-in for the Alipay+ webview container (com.alipay.plus.webview.base.jsapi): JSPluginContext, what a JS API action is called with: the calling WebView and the way to answer the page.
package com.alipay.plus.webview.base.jsapi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

public abstract class JSPluginContext {
    public static final String SUCCESS = "{\"success\":true}";
    public static final String INVALID_PARAM = "{\"success\":false,\"error\":2,\"errorMessage\":\"invalid parameter\"}";
    public static final String UNKNOWN_ERROR = "{\"success\":false,\"error\":3,\"errorMessage\":\"unknown error\"}";

    private final WebView webView;

    protected JSPluginContext(WebView webView) {
        this.webView = webView;
    }

    /** Answers the calling page with a JSON object text; false when it could not be sent. */
    public abstract boolean sendJSONResponse(String json);

    /** Answers the calling page with one of the typed answers above. */
    public boolean sendTypedResponse(String typedResponse) {
        return sendJSONResponse(typedResponse);
    }

    public WebView getWebView() {
        return webView;
    }

    /** The activity the WebView lives in, or null. */
    public Activity getActivity() {
        Context context = webView == null ? null : webView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Context getAppContext() {
        return webView == null ? null : webView.getContext().getApplicationContext();
    }
}
