/*
 * Writes and reads single string values in a named SharedPreferences file. Each value goes through
 * AesCipher.encrypt on write and AesCipher.decrypt on read, both using the key source from
 * AesCipher.readKeySource. Both methods lock on SecureStore.class, so a read never overlaps a
 * write made through this class. Invalid arguments or any thrown error give no write, or a null
 * read.
 */
package storage;

import android.content.Context;

import crypto.AesCipher;
import app.util.StringChecks;

import java.util.HashMap;
import java.util.Map;

public class SecureStore {
    public static void writeSecure(Context context, String prefName, String sKey, String value) {
        synchronized (SecureStore.class) {
            try {
                if (StringChecks.isEmpty(prefName) || StringChecks.isEmpty(sKey) || context == null) {
                    return;
                }

                String sBackKey = AesCipher.readKeySource();
                String sCipherValue = AesCipher.encrypt(sBackKey, value);
                Map<String, String> items = new HashMap<>();
                items.put(sKey, sCipherValue);
                PrefsHelper.writeAll(context, prefName, items);

            } catch (Throwable ignored) {
            }
        }
    }

    public static String readSecure(Context context, String prefName, String sKey) {
        synchronized (SecureStore.class) {
            try {
                if (context == null || StringChecks.isEmpty(prefName) || StringChecks.isEmpty(sKey)) return null;

                // A missing key reads as an empty string, which skips decryption and falls through
                // to return null.
                String sCipherValue = PrefsHelper.readString(context, prefName, sKey, "");
                if (!StringChecks.isEmpty(sCipherValue)) {
                    String key = AesCipher.readKeySource();
                    return AesCipher.decrypt(key, sCipherValue);
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }
}
