/*
 * Mutable result holder with public fields and no constructor; both flags start as false.
 */
package container;

import android.webkit.WebView;

/**
 * WebViewFactory 给出的 WebView：是否复用（池里或预渲染的）、是否已预渲染。
 */
public class WebViewHolder {

    public WebView view;
    public boolean reused;
    public boolean prerendered;
}
