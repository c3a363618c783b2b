// Stand-in for the unpublished local module com.weicong.library: PWebView, a browser view that wraps a WebView
// with a browser controller bar.
package com.weicong.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class PWebView extends FrameLayout {
    private final WebView webView;

    public PWebView(Context context) {
        this(context, null);
    }

    public PWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** This view shows no controller bar, so there is nothing to hide. */
    public void hideBrowserController() {
    }
}
