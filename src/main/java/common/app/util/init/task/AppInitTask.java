/*
 * Records the application context once; isInitialized tells whether init has run.
 */
package common.app.util.init.task;

import android.content.Context;

/**
 * 应用级初始化任务：MyApplication.onCreate 里在用户同意协议的初始化之后调用一次，记下应用 Context。
 */
public class AppInitTask {

    private static Context appContext;

    public static void init(Context context) {
        // Repeat calls keep the first context.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static boolean isInitialized() {
        return appContext != null;
    }
}
