package com.ixvador.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 状态栏文字颜色与高度。
 */
public class StatusBarUtil {

    /** Dark status bar text on a light bar. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar text on a dark bar. */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether the content root makes room for the system bars (false: content runs under the status bar). */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        android.view.View root = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (root instanceof android.view.ViewGroup) {
            root.setFitsSystemWindows(fitSystemWindows);
            ((android.view.ViewGroup) root).setClipToPadding(true);
        }
    }

    /** Transparent status bar with the layout drawn under it. */
    public static void setTranslucentStatus(Activity activity) {
        android.view.Window window = activity.getWindow();
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        android.view.View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
}
