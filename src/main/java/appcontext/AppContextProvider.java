/*
 * Keeps one static context, which is null until setContext runs, and finds the Activity behind a
 * possibly wrapped context.
 */
package appcontext;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 容器初始化时记下的应用 Context。
 */
public class AppContextProvider {

    private static Context context;

    public static void setContext(Context value) {
        context = value;
    }

    public static Context getContext() {
        return context;
    }

    /** 从 Context（可能被包装）找出所在的 Activity，找不到时为 null。 */
    public static Activity getActivity(Context value) {
        while (value instanceof ContextWrapper) {
            if (value instanceof Activity) {
                return (Activity) value;
            }
            // Unwraps one layer per step; a chain that ends without an Activity, such as the
            // application's, gives null.
            value = ((ContextWrapper) value).getBaseContext();
        }
        return null;
    }
}
