/*
 * Provides a random per-install id, created on first use and kept in shared preferences.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import config.PreferencesHelper;

public class StorageIdUtil {

    public static String getStorageId(Context context) {
        SharedPreferences prefs = PreferencesHelper.getPreferences(context);
        String storageId = prefs.getString("storageId", null);
        // Only the first call generates a UUID. apply writes it in the background, and the
        // preferences return it on later calls, so they all get the same id.
        if (storageId == null) {
            storageId = StorageIdUtil.generateStorageId();
            prefs.edit().putString("storageId", storageId).apply();
        }
        return storageId;
    }


    public static String generateStorageId() {
        return UUID.randomUUID().toString();
    }
}
