/*
 * Shows a system toast from any thread by posting it to the activity's UI thread.
 */
package com.ixvador.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * 在页面上弹出一段指定时长（毫秒）的提示。
 */
public class ToastUitl {

    public static void show(String msg, int durationMillis, Activity activity) {
        if (activity == null || msg == null || msg.isEmpty()) return;
        activity.runOnUiThread(() -> {
            // A toast has only two lengths. Over 2000 ms becomes LENGTH_LONG, so 3000 gives long
            // and 2000 gives short.
            Toast toast = Toast.makeText(activity, msg, durationMillis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
