/*
 * Plain holder that bundles a WebView with two flags set by the constructor; all fields are public
 * and can be changed later.
 */
package container;

import android.webkit.WebView;

/**
 * 交给容器 Fragment 显示的 WebView，以及它是否离屏创建、是否已预渲染。
 */
public class PreloadInfo {

    public WebView webView;
    public boolean offscreenRendered;
    public boolean preRendered;

    public PreloadInfo(WebView webView, boolean offscreenRendered, boolean preRendered) {
        this.webView = webView;
        this.offscreenRendered = offscreenRendered;
        this.preRendered = preRendered;
    }
}
