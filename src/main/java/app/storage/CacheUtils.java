/*
 * Thin pass-through to SpListUtils, so a list written through either class reads back through the
 * other.
 */
package app.storage;

import android.content.Context;

import java.util.List;

/**
 * 列表缓存，与 SpListUtils 同一份存储。
 */
public class CacheUtils {

    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        return SpListUtils.getList(context, key, clazz);
    }

    public static void putList(Context context, String key, List<?> list) {
        SpListUtils.putList(context, key, list);
    }
}
