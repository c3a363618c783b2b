// Stand-in for OPPO push (com.heytap.mcssdk): LogUtil, writes to Logcat.
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
