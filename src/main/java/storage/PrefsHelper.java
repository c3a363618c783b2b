/*
 * Thin wrappers over private-mode SharedPreferences. readString returns the stored value or the
 * given default. writeAll puts every map entry as a string into one editor and commits it
 * synchronously, so all entries land together and the call returns only after the write.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsHelper {

    public static String readString(Context context, String fileName, String key, String defVal) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defVal);
    }

    public static void writeAll(Context context, String fileName, Map<String, String> items) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            for (String itemKey : items.keySet()) {
                editor.putString(itemKey, items.get(itemKey));
            }
            editor.commit();
        }
    }
}
