/*
 * Stores one string in a named SharedPreferences file after passing it to AesCipher.encrypt with
 * the key source from AesCipher.readKeySource, then writes it through PrefsHelper.writeAll. Calls
 * are serialized on the class, and an empty name or key, a null context or any thrown error ends
 * the call silently.
 */
package storage;

import android.content.Context;

import crypto.AesCipher;
import app.util.StringChecks;

import java.util.HashMap;
import java.util.Map;

public final class PrefWriter {

    public static synchronized void writeValue(Context context, String fileName, String key, String value) {
        try {
            if (StringChecks.isEmpty(fileName) || StringChecks.isEmpty(key) || context == null) return;

            String sBackKey = AesCipher.readKeySource();
            String sCipherValue = AesCipher.encrypt(sBackKey, value);
            Map<String, String> items = new HashMap<>();
            items.put(key, sCipherValue);
            PrefsHelper.writeAll(context, fileName, items);

        } catch (Throwable ignored) {
        }
    }
}
