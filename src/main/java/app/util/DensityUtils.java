package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸换算（dp、sp 与 px）、屏幕尺寸以及 View 的边距和内边距。
 */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float dp2pxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context));
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Width of the activity's window when the context is an Activity, else of the screen. */
    public static int getWindowWidth(Context context) {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            View decor = ((Activity) context).getWindow().getDecorView();
            if (decor.getWidth() > 0) {
                return decor.getWidth();
            }
        }
        return getScreenWidth(context);
    }

    public static int getScreenWidthDp(Context context) {
        return px2dp(context, getScreenWidth(context));
    }

    /** "width*height" in pixels, for the web page that asks for the device's screen. */
    public static String getScreenInfo(Context context) {
        return getScreenWidth(context) + "*" + getScreenHeight(context);
    }

    /** Share of value in total as a percentage with at most two decimals, e.g. "33.33". */
    public static String getPercent(double value, double total) {
        java.text.NumberFormat number = java.text.NumberFormat.getInstance();
        number.setMaximumFractionDigits(2);
        return number.format(total <= 0 ? 0 : value / total * 100);
    }

    /** Sets the font scale of the given resources, keeping the density they have. */
    @SuppressWarnings("deprecation")
    public static void adjustScale(Resources res, float fontScale) {
        android.content.res.Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            view.setLayoutParams(lp);
        }
    }

    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
    }

    /** Height of the status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeightDp(Context context) {
        return px2dp(context, getScreenHeight(context));
    }
}
