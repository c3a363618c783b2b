/*
 * Derives a cache file name from a URL; each implementation chooses the scheme.
 */
package cachefile;

/**
 * 由地址得出缓存文件名。
 */
public interface CacheNameGenerator {

    String generate(String url);
}
