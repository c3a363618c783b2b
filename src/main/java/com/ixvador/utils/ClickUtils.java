package com.ixvador.utils;

import android.os.SystemClock;

/**
 * 防止重复点击：距上一次放行的点击不足 MIN_INTERVAL 毫秒时返回 false，调用方应忽略这次点击。
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /** true when the click may go on; false for a repeated tap within the interval. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) return false;
        lastClickTime = now;
        return true;
    }
}
