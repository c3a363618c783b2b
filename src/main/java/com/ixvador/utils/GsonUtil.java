package com.ixvador.utils;

import com.google.gson.Gson;

/**
 * 共用的 Gson：对象转 JSON。
 */
public class GsonUtil {
    private static final GsonUtil INSTANCE = new GsonUtil();
    private final Gson gson = new Gson();

    public static GsonUtil getInstance() {
        return INSTANCE;
    }

    /** The object as JSON text. */
    public String o2J(Object object) {
        return gson.toJson(object);
    }
}
