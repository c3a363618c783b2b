// Stand-in for the Antom component SDK (com.alipay.ams.component): SafeWebView, the WebView of checkout pages, with rounded corners for half-screen popups.
package com.alipay.ams.component.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.webkit.WebView;

public class SafeWebView extends WebView {
    /** True while the page is shown in a popup window. */
    public boolean popupMode;

    public SafeWebView(Context context) {
        super(context);
    }

    /** Lets the page shrink above the soft keyboard. */
    public void adjust() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Rounds the top corners (16dp), as a sheet that rises from the bottom. */
    public void setRoundCorner(Activity activity) {
        final float radius = 16 * activity.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + (int) radius, radius);
            }
        });
        setClipToOutline(true);
    }

    public void removeRoundCorner(Activity activity) {
        setClipToOutline(false);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }
}
