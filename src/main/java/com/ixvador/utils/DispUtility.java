package com.ixvador.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 页面不跟随系统的“显示大小”和“字体大小”设置：密度固定为设备默认值，字体缩放固定为 1。
 */
public class DispUtility {

    @SuppressWarnings("deprecation")
    public static void disabledDisplayDpiChange(Resources res) {
        Configuration config = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE;
        }
        config.fontScale = 1f;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
