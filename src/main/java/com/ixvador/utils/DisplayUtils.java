package com.ixvador.utils;

import android.content.Context;

/**
 * 尺寸换算与屏幕宽度。
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int spToPx(float sp, Context context) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** used as a percentage of max, e.g. 30 of 120 gives 25.0; a max of 0 gives 0. */
    public static double getPercent(double used, double max) {
        return max <= 0 ? 0 : used * 100d / max;
    }
}
