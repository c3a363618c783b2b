/*
 * Routes MMKV's key-value calls under Robolectric to one static HashMap. defaultMMKV builds a
 * single MMKV once, through its private long constructor, and hands it out for every mode and key.
 * The encode and decode shadows store values boxed under their key and read them back with the
 * caller's default for an absent key. Robolectric runs reset between tests to empty the map.
 */
package com.ixvador.shadows;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * MMKV keeps its data in a native library that has no build for the host JVM: under Robolectric the
 * default store lives in this map instead, with MMKV's own Java API in front of it.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * One map for every MMKV object, so all of them see the same keys.
     */
    private static final Map<String, Object> values = new HashMap<>();
    /**
     * Built once and kept across tests; reset() empties only the values, not this field.
     */
    private static MMKV instance;

    /**
     * Run by Robolectric between tests, so no stored value carries over into the next test.
     */
    @Resetter
    public static void reset() {
        values.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the path string; nothing is created on disk here.
        return context.getFilesDir() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        // Same as the two-argument form with single-process mode and no crypt key.
        return defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null);
    }

    @Implementation
    protected static MMKV defaultMMKV(int mode, String cryptKey) {
        // mode and cryptKey are not read, so every call returns the same object.
        if (instance == null) {
            try {
                Constructor<MMKV> constructor = MMKV.class.getDeclaredConstructor(long.class);
                constructor.setAccessible(true);
                // The long given here is not read by any method this shadow replaces.
                instance = constructor.newInstance(1L);
            } catch (ReflectiveOperationException e) {
                // If MMKV has no such constructor, the reflection error is rethrown as
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(String key, T defaultValue) {
        // The cast is unchecked. A key encoded as an int and decoded as a String throws
        // ClassCastException in the caller. A key stored as null counts as present and gives null,
        // not the default.
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }

    private static boolean write(String key, Object value) {
        values.put(key, value);
        // Always reports success, since the map put cannot refuse a value.
        return true;
    }

    @Implementation protected boolean encode(String key, boolean value) { return write(key, value); }
    @Implementation protected boolean encode(String key, int value) { return write(key, value); }
    @Implementation protected boolean encode(String key, long value) { return write(key, value); }
    @Implementation protected boolean encode(String key, float value) { return write(key, value); }
    @Implementation protected boolean encode(String key, double value) { return write(key, value); }
    @Implementation protected boolean encode(String key, String value) { return write(key, value); }
    @Implementation protected boolean encode(String key, Set<String> value) { return write(key, value); }
    @Implementation protected boolean encode(String key, byte[] value) { return write(key, value); }
    @Implementation protected boolean encode(String key, Parcelable value) { return write(key, value); }

    @Implementation protected boolean decodeBool(String key, boolean d) { return read(key, d); }
    @Implementation protected int decodeInt(String key, int d) { return read(key, d); }
    @Implementation protected long decodeLong(String key, long d) { return read(key, d); }
    @Implementation protected float decodeFloat(String key, float d) { return read(key, d); }
    @Implementation protected double decodeDouble(String key, double d) { return read(key, d); }
    @Implementation protected String decodeString(String key, String d) { return read(key, d); }
    @Implementation protected Set<String> decodeStringSet(String key, Set<String> d) { return read(key, d); }
    @Implementation protected byte[] decodeBytes(String key, byte[] d) { return read(key, d); }
    @Implementation protected <T extends Parcelable> T decodeParcelable(String key, Class<T> c) { return read(key, null); }
    @Implementation protected boolean containsKey(String key) { return values.containsKey(key); }
    @Implementation protected void removeValueForKey(String key) { values.remove(key); }
    /**
     * Empties the map for every MMKV object, since they all share it.
     */
    @Implementation protected void clearAll() { values.clear(); }
}
