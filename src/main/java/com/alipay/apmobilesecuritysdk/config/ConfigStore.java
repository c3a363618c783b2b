/*
 * Keeps string values encrypted with AesCipher, using the key from AesCipher.readKeySource, either
 * in named shared preferences through PrefsHelper or in a JSON object whose text comes from a
 * named property through PropertyReader. Get methods decrypt stored text with the same key source
 * that the put methods use for encryption. The JSON pair is synchronized on the class, so a read
 * never interleaves with an update. Every method swallows any Throwable, so a failure shows only
 * as a null result or a skipped write.
 */
package com.alipay.apmobilesecuritysdk.config;

import android.content.Context;
import android.os.Environment;

import crypto.AesCipher;
import app.util.StringChecks;
import storage.ExternalStorage;
import storage.PrefsHelper;
import storage.PropertyReader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfigStore {
	/**
	 * Returns null when the context, name or key is empty, when nothing is stored (the default is
	 * ""), or when decryption throws.
	 */
	public static String getStoredValue(Context c, String prefsName, String key) {
		String ret = null;
		if (c != null && !StringChecks.isEmpty(prefsName) && !StringChecks.isEmpty(key)) {
			try {
				String str = PrefsHelper.readString(c, prefsName, key, "");
				if (!StringChecks.isEmpty(str)) {
					ret = AesCipher.decrypt(AesCipher.readKeySource(), str);
				}
			} catch (Throwable localThrowable) {
			}
		}
		return ret;
	}
	
	public static void putStoredValue(Context c, String prefsName, String key, String value) {
		if (!StringChecks.isEmpty(prefsName) && !StringChecks.isEmpty(key)) {
			if (c != null) {
				try {
					value = AesCipher.encrypt(AesCipher.readKeySource(), value);
					
					Map<String, String> map = new HashMap<String, String>();
					map.put(key, value);
					
					// The map holds a single entry, so this call sets only this key in the named
					// preferences.
					PrefsHelper.writeAll(c, prefsName, map);
				} catch (Throwable localThrowable) {
				}
			}
		}
	}
	
	public synchronized static void putJsonValue(String property, String key, String value)
	{
		if (StringChecks.isEmpty(property)) {
			return;
		}
		if (StringChecks.isEmpty(key)) {
			return;
		}
		try {
			String str = PropertyReader.readProperty(property);
			JSONObject jsonObject = new JSONObject();
			if (StringChecks.isNotEmpty(str)) {
				try {
					// Unparseable property text falls back to an empty object, so the update goes
					// on instead of failing.
					jsonObject = new JSONObject(str);
				} catch (Exception localException1) {
					jsonObject = new JSONObject();
				}
			}
			String encryptedValue = AesCipher.encrypt(AesCipher.readKeySource(), value);
			jsonObject.put(key, encryptedValue);
			
			jsonObject.toString();
			try {
				System.clearProperty(property);
			} catch (Throwable localThrowable) {
			}
			if (ExternalStorage.isAvailable()) {
				String storeToFilename = ".SystemConfig" + File.separator + property;
				try {
					if (ExternalStorage.isAvailable()) {
						File localFile = new File(Environment.getExternalStorageDirectory(), storeToFilename);
						if (localFile.exists()) {
							if (localFile.isFile()) {
								localFile.delete();
							}
						}
					}
				} catch (Exception localException2) {
				}
			}
		} catch (Throwable localThrowable) {
		}
	}
	
	public synchronized static String getJsonValue(String property, String key) {
		if (StringChecks.isEmpty(property)) {
			return null;
		}
		if (StringChecks.isEmpty(key)) {
			return null;
		}
		try {
			String str = PropertyReader.readProperty(property);
			if (!StringChecks.isEmpty(str)) {
				// getString throws when the key is absent, and the catch then turns that into a
				// null result.
				str = new JSONObject(str).getString(key);
				if (!StringChecks.isEmpty(str)) {
					str = AesCipher.decrypt(AesCipher.readKeySource(), str);
					return str;
				}
			}
		} catch (Throwable localThrowable) {
		}
		return null;
	}
}
