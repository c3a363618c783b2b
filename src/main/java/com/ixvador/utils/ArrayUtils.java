package com.ixvador.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;

/**
 * 集合工具。
 */
public class ArrayUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Joins the items with the separator, e.g. ["a.png","b.png"] with "," gives "a.png,b.png". The
     * joined ids go to the server as one list, so an empty separator means ",".
     */
    public static String listToString(Collection<?> list, String separator) {
        if (list == null) return "";
        return TextUtils.join(TextUtils.isEmpty(separator) ? "," : separator, list);
    }
}
