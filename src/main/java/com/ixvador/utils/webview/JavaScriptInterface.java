/*
 * Exposes a native method to script in a WebView page: a call to showToast from the page shows the
 * given text as a toast through TToast.
 */
package com.ixvador.utils.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ixvador.utils.alert.TToast;

/**
 * 给网页调用的原生接口（addJavascriptInterface）：网页可弹出提示。
 */
public class JavaScriptInterface {
    private final Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showToast(String msg) {
        TToast.show(msg);
    }
}
