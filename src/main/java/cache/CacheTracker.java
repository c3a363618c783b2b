/*
 * Counts offline cache hits and misses per page URL in a two-slot array, with hits at index 0 and
 * misses at 1, and turns the counts into report parameters.
 */
package cache;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按页面统计离线资源缓存的命中，随页面加载事件上报。
 */
public class CacheTracker {

    private static final Map<String, int[]> counts = new ConcurrentHashMap<>();

    /** 页面开始加载时清零。 */
    public static void recordPageStart(String pageUrl) {
        if (pageUrl != null) {
            counts.put(pageUrl, new int[2]);
        }
    }

    public static void recordResult(String pageUrl, Uri uri, boolean hit) {
        if (pageUrl == null) {
            return;
        }
        // The lock keeps lookup, creation and increment together, so concurrent recordResult calls
        // for one page do not lose counts.
        synchronized (counts) {
            int[] c = counts.get(pageUrl);
            if (c == null) {
                c = new int[2];
                counts.put(pageUrl, c);
            }
            c[hit ? 0 : 1]++;
        }
    }

    public static Map<String, String> getCacheParams(String pageUrl) {
        Map<String, String> params = new HashMap<>();
        int[] c = pageUrl == null ? null : counts.get(pageUrl);
        // Example: 3 hits and 1 miss give cache_hit 3 and cache_miss 1; an unknown page gives 0
        // and 0.
        params.put("cache_hit", String.valueOf(c == null ? 0 : c[0]));
        params.put("cache_miss", String.valueOf(c == null ? 0 : c[1]));
        return params;
    }
}
