/*
 * Static wrappers over the app's default SharedPreferences. put picks the typed setter from the
 * runtime type of the value. The string and boolean getters read through getAll, so a value stored
 * under one type can still be read as text or as a boolean instead of throwing. Every write goes
 * through apply, which updates memory at once and writes to disk asynchronously.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.Set;

/**
 * 键值存储：读写应用的默认 SharedPreferences（登录写入的 token 也在这里）。
 */
public class SpUtils {

    @SuppressWarnings("deprecation")
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** Stores the value under its own type; other objects are stored as their string value. */
    @SuppressWarnings("unchecked")
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            // Any Set is handed on as Set<String>, without checking its elements.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Other types are stored as their string form; for example, a Double 1.5 becomes
            // "1.5". A null value passed to putString removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Overload that stores a Set<String> under the key, to be read back with getStringSet.
     */
    public static void putString(Context context, String key, Set<String> value) {
        getPreferences(context).edit().putStringSet(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /** The stored string, or "" when there is none. */
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        // getAll returns whatever type was stored, so an int 5 reads back as "5" instead of
        // throwing.
        Object value = getPreferences(context).getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public static String readString(Context context, String key) {
        return getString(context, key);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        Object value = getPreferences(context).getAll().get(key);
        // A stored Boolean is returned as it is, and other values are parsed. So "TRUE" gives
        // true, while an int 1 gives false.
        return value instanceof Boolean ? (Boolean) value : value == null ? defValue : Boolean.parseBoolean(String.valueOf(value));
    }

    public static int getInt(Context context, String key, int defValue) {
        Object value = getPreferences(context).getAll().get(key);
        // Only an Integer counts. A Long or the string "5" under the key yields defValue.
        return value instanceof Integer ? (Integer) value : defValue;
    }

    public static Set<String> getStringSet(Context context, String key) {
        // Reads directly rather than through getAll, so a non-set value under the key throws
        // ClassCastException.
        return getPreferences(context).getStringSet(key, Collections.emptySet());
    }
}
