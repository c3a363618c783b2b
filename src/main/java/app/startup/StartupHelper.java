/*
 * preInit sets the shared context only when none has been set yet. applyParams adds each custom
 * key to the log manager's global params under a custom_ prefix, which keeps these params apart
 * from the other global keys.
 */
package app.startup;

import android.app.Activity;

import java.util.Iterator;

import org.json.JSONObject;

import appcontext.AppContextProvider;
import monitor.LogLiteManager;
import payment2.PaymentBaseConfiguration;

/**
 * 组件创建前后的准备：先记下应用 Context，会话里商户自定义参数随日志一起上报。
 */
public class StartupHelper {

    public static void preInit(Activity activity, PaymentBaseConfiguration config) {
        // Uses the application context rather than the activity, so the stored context does not
        // keep the activity alive.
        if (AppContextProvider.getContext() == null) {
            AppContextProvider.setContext(activity.getApplicationContext());
        }
    }

    public static void applyParams(Activity activity, JSONObject customParams) {
        if (customParams == null) {
            return;
        }
        for (Iterator<String> keys = customParams.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns non-string values into text. For example, {"vip":true} is sent as
            // custom_vip = "true".
            LogLiteManager.getInstance().addGlobalParam("custom_" + key, customParams.optString(key));
        }
    }
}
