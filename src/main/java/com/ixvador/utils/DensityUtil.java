package com.ixvador.utils;

import android.content.Context;

/**
 * dp 与 px 换算。
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
