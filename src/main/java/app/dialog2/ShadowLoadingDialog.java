/*
 * Shows a dialog with a centred progress spinner and lets a WebView sit inside it at full size but
 * fully transparent, beneath the spinner. addShadowView moves the WebView out of any current
 * parent and into the dialog's root. removeShadowView takes it back out and makes it opaque again,
 * so the caller can place it elsewhere. Both methods share the root FrameLayout, and removal acts
 * only on a WebView whose parent is that root.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中的遮罩框：显示进度圈，同时把预渲染的 WebView 透明地挂在框里，让它在显示前就完成渲染。
 */
public class ShadowLoadingDialog extends Dialog {

    /**
     * Holds the spinner, plus the shadow WebView while one is attached.
     */
    private final FrameLayout root;

    public ShadowLoadingDialog(Context context) {
        super(context);
        root = new FrameLayout(context);
        ProgressBar progress = new ProgressBar(context);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(root);
        // Back presses do not close the dialog, so the code that shows it must dismiss it.
        setCancelable(false);
    }

    public void addShadowView(WebView webView) {
        if (webView == null) {
            return;
        }
        // A View can have only one parent, so it is detached first; addView would throw if it
        // still had one.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // Alpha 0 keeps the WebView attached and laid out at full size while nothing of it shows.
        webView.setAlpha(0f);
        // Index 0 puts the WebView below the spinner, so the spinner stays on top.
        root.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeShadowView(WebView webView) {
        // A WebView that was never added here, or has already moved elsewhere, is left untouched.
        if (webView != null && webView.getParent() == root) {
            root.removeView(webView);
            // Restores the opacity that addShadowView set to 0, so the view shows once it is
            // placed in its real parent.
            webView.setAlpha(1f);
        }
    }
}
