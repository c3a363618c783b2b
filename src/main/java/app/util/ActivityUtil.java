package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 从 Context 找到所在的 Activity，以及判断 Activity 是否还在运行。
 */
public class ActivityUtil {

    /** The activity behind the context (unwrapping wrappers), or null. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    public static boolean isActivityRunning(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
