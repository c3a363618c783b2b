/*
 * Bundles the cache directory with the file name generator, disk usage object, source info store
 * and header injector, and maps a URL to its cache file path.
 */
package app.cache.proxy;

import java.io.File;

public class CacheFiles {

    public final File cacheDirectory;
    public final cachefile.CacheNameGenerator fileNameGenerator;
    public final cachefile.CacheDiskUsage diskUsage;
    public final sourceinfo.SourceInfoStore sourceInfoStorage;
    public final headers.RequestHeaderInjector headerInjector;

    public CacheFiles(File cacheDirectory, cachefile.CacheNameGenerator fileNameGenerator, cachefile.CacheDiskUsage diskUsage, sourceinfo.SourceInfoStore sourceInfoStorage, headers.RequestHeaderInjector headerInjector) {
        this.cacheDirectory = cacheDirectory;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }

    /**
     * Only builds a path inside cacheDirectory from the generated name; nothing is created on
     * disk, and the name depends entirely on fileNameGenerator.
     */
    public File getCacheFile(String url) {
        String fileName = fileNameGenerator.generate(url);
        return new File(cacheDirectory, fileName);
    }
}
