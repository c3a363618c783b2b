/*
 * Page-transition helpers: a slide-in animation for a newly started activity, and a jump to this
 * app's notification settings in the system. Both take any Context and do Activity-only work only
 * when the context really is an Activity.
 */
package com.ixvador.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.ixvador.R;

/**
 * 页面跳转：打开动画、跳到系统通知设置。
 */
public class JumpUtil {

    /** The open animation, called right after startActivity. */
    public static void jumpAnim(Context context) {
        // overridePendingTransition exists only on Activity, so any other context keeps the
        // default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /** Opens this app's notification settings, or its app details page on older systems. */
    public static void jumpToNotifyPage(Context context) {
        Intent intent;
        // From API 26 the notification settings screen opens directly, with the package name as an
        // extra. Older systems only offer the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no settings screen matches, startActivity throws; the error is printed and nothing
        // opens.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
