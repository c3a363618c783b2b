/*
 * Thin wrapper over one private SharedPreferences file: getString returns null for a missing key,
 * and putString writes asynchronously through apply.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 收银台组件自己的 SharedPreferences。
 */
public class PreferencesHelper {

    private static final String NAME = "ams_component_prefs";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
