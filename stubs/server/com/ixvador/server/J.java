// Stand-in for the app's backend: small helpers to build the JSON replies (maps, lists, pages).
package com.ixvador.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class J {

    private J() {
    }

    /** An object from key/value pairs (null values left out); numbers and booleans are sent as text, as the app's beans read them. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number || v instanceof Boolean) v = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
            if (v != null) m.put(String.valueOf(kv[i]), v);
        }
        return m;
    }

    static <T> List<Object> map(List<T> l, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : l) out.add(f.apply(t));
        return out;
    }

    /** One page (1-based) of a list; the reply carries list, total, page, and has_more. */
    static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> f) {
        int page = Math.max(1, r.i("page", r.i("pg", r.i("page_num", 1)))), limit = r.i("limit", r.i("size", r.i("page_size", r.i("pagesize", 20))));
        if (limit <= 0) limit = 20;
        int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return o("list", map(all.subList(from, to), f), "total", all.size(), "page", page, "limit", limit, "has_more", to < all.size(),
                "count", all.size());
    }
}
