/*
 * Reads screen size, density, orientation and the fullscreen flag from the activity, and measures
 * the window's visible area. When that area is empty it falls back to the full screen size. The
 * safe height also subtracts the display cutout's top and bottom insets, which come from the decor
 * view's root insets on API 28 and above.
 */
package app.util2;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 页面可见区域与屏幕的尺寸（像素）、方向和全屏状态。
 */
public class ViewportUtil {

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** 窗口带 FLAG_FULLSCREEN。 */
    public static boolean isFullScreen(Activity activity) {
        return activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    private static Rect visibleFrame(Activity activity) {
        Rect rect = new Rect();
        if (activity.getWindow() != null) {
            // Fills the area left visible to the window by system decorations such as bars or the
            // keyboard.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        }
        // With no window, or when no frame is reported, the full display size is used instead.
        if (rect.isEmpty()) {
            rect.set(0, 0, getScreenWidth(activity), getScreenHeight(activity));
        }
        return rect;
    }

    public static float getVisibleHeight(Activity activity) {
        return visibleFrame(activity).height();
    }

    public static float getVisibleWidth(Activity activity) {
        return visibleFrame(activity).width();
    }

    private static DisplayCutout cutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        // Root insets are null until the view is attached, and then no cutout is reported.
        WindowInsets insets = decor.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    /** 屏幕有刘海等挖孔区域。 */
    public static boolean isSafeAreaAvailable(Activity activity) {
        return cutout(activity) != null;
    }

    /** 可见高度减去挖孔区域占的上下边。 */
    public static float getSafeVisibleHeight(Activity activity) {
        float height = getVisibleHeight(activity);
        DisplayCutout cutout = cutout(activity);
        if (cutout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Example: a visible height of 2200 with safe insets of 80 at the top and 0 at the
            // bottom gives 2120.
            height -= cutout.getSafeInsetTop() + cutout.getSafeInsetBottom();
        }
        return height;
    }
}
