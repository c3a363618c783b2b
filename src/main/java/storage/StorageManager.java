/*
 * Keeps page key-value data in one private SharedPreferences file, shared through a lazily created
 * singleton.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 网页经 JS 接口存取的键值（应用私有的 SharedPreferences）。
 */
public class StorageManager {

    private static StorageManager instance;
    private final SharedPreferences prefs;

    private StorageManager(Context context) {
        // The application context is taken so the singleton does not hold on to the caller's
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences("h5_storage", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized on the class so concurrent first calls create one instance; later calls ignore
     * their context argument.
     */
    public static synchronized StorageManager getInstance(Context context) {
        if (instance == null) {
            instance = new StorageManager(context);
        }
        return instance;
    }

    public String get(String key) {
        // Returns null for a key that was never stored.
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
