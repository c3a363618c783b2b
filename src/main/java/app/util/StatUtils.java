package app.util;

import android.content.Context;

import app.log.LogUtil2;

/**
 * 点击统计：记下被点击的链接。
 */
public class StatUtils {

    public static void trackClick(Context context, String link) {
        LogUtil2.info("StatUtils", "click " + link);
    }
}
