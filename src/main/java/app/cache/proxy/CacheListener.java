/*
 * Callback given the cache file, its url and the percent available.
 */
package app.cache.proxy;

import java.io.File;

public interface CacheListener {
    public abstract void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
