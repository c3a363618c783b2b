/*
 * Keeps lists as JSON and Serializable objects as Base64 text in the app's preferences through
 * SpUtils, and reads the chosen language. The list and object methods are static and take a
 * Context on each call. Only getSelectLanguage needs an instance, which holds the application
 * context.
 */
package com.ixvador.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.storage.SpUtils;

/**
 * 在应用的 SharedPreferences 里存取列表（JSON）、可序列化对象和所选语言。
 */
public class SPUtil {
    private static final Gson GSON = new Gson();
    private final Context context;

    private SPUtil(Context context) {
        // Keeping the application context instead of the caller's means no Activity is held by
        // this object.
        this.context = context.getApplicationContext();
    }

    public static SPUtil getInstance(Context context) {
        // Builds a new wrapper on every call; it caches nothing beyond the context.
        return new SPUtil(context);
    }

    /** The saved app language such as "zh-CN" or "en-US"; "" when none was chosen. */
    public String getSelectLanguage() {
        return SpUtils.getString(context, "select_language");
    }

    public static <T> void setDataList(Context context, String key, List<T> list) {
        // A null list is passed on as null, not as the JSON text "null".
        SpUtils.putString(context, key, list == null ? null : GSON.toJson(list));
    }

    /** The list saved under the key, or an empty list. */
    public static <T> List<T> getDataList(Context context, String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = SpUtils.getString(context, key);
        if (TextUtils.isEmpty(json)) return list;
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            // Each element is converted separately with clazz, because a generic List<T> loses its
            // element type at runtime. For example, a stored array of two objects gives two
            // instances of clazz.
            for (JsonElement element : array) list.add(GSON.fromJson(element, clazz));
        } catch (Exception e) {
            // Text that is not a JSON array, or an element that does not fit clazz, is only
            // logged. Elements read before the failure stay in the returned list.
            e.printStackTrace();
        }
        return list;
    }

    /** Saves a Serializable object as Base64 text; null removes it. */
    public static void setObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = SpUtils.getPreferences(context).edit();
        if (object == null) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream into the byte buffer before the bytes are taken.
            out.close();
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // Unlike the readers, a failed write throws, for example when the object is not
            // Serializable.
            throw new IllegalArgumentException("Could not serialize object for key " + key, e);
        }
    }

    /** The object saved by setObject, or null. */
    public static Object getObject(Context context, String key) {
        String text = SpUtils.getString(context, key);
        if (TextUtils.isEmpty(text)) return null;
        // Reverses setObject: Base64 text back to bytes, then Java deserialization.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            // Corrupt text, or a stored class that no longer deserializes, gives null, the same as
            // a missing entry.
            e.printStackTrace();
            return null;
        }
    }
}
