/*
 * Converts dp to pixels with the screen density, and reads the screen width in pixels.
 */
package com.ixvador.utils;

import android.content.Context;

/**
 * dp 与 px 换算、屏幕宽度。
 */
public class UIUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
