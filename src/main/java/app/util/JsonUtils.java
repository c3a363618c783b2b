/*
 * Wraps one shared Gson instance for converting objects to and from JSON text, and converts
 * between org.json objects and maps. The parse methods catch errors and return null, so callers
 * must check the result. The map conversions skip or stringify values rather than fail.
 */
package app.util;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON 工具：Gson 的对象与字符串互转，以及 JSONObject 与 Map 互转。
 */
public class JsonUtils {

    private static final JsonUtils INSTANCE = new JsonUtils();
    /**
     * Gson instances are thread-safe, so this one static instance is shared by every call.
     */
    private static final Gson GSON = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /** Null when the text is not valid JSON for the class. */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes a reflected Type so generic targets such as a list of beans can be parsed; errors give
     * null, as in the Class overload.
     */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONObject mapToJson(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                // An entry that put rejects is skipped, and the remaining entries are still
                // copied.
                try {
                    json.put(e.getKey(), e.getValue());
                } catch (Exception ignored) {
                }
            }
        }
        return json;
    }

    /** Every value as its string form. */
    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns nested objects, arrays and numbers into their text form, so the
                // map loses the original types.
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    public static Map<String, String> jsonToMap(JSONObject json) {
        return toStringMap(json);
    }
}
