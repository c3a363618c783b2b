package cachefile;

/**
 * 缓存目录的占用策略。
 */
public interface CacheDiskUsage {
}
