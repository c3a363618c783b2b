/*
 * Stores each list as one JSON array string per key through SpUtils and reads it back with Gson,
 * rebuilding every element as the given class.
 */
package app.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表存取：以 JSON 数组存在 SpUtils 的 SharedPreferences 里。
 */
public class SpListUtils {

    private static final Gson GSON = new Gson();

    public static void putList(Context context, String key, List<?> list) {
        // A null list is saved as [], so a later read yields an empty list instead of failing to
        // parse.
        SpUtils.putString(context, key, GSON.toJson(list == null ? new ArrayList<>() : list));
    }

    /** The stored list, or an empty one when nothing (or nothing readable) is stored. */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = SpUtils.getString(context, key);
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement e : array) {
                // Each element is mapped through the Class token, because List<T> carries no
                // element type at runtime.
                list.add(GSON.fromJson(e, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
