/*
 * Contract for an appendable cache store whose bytes are appended, read back at offsets, and which
 * can be marked completed and closed.
 */
package app.cache.proxy;

public interface CacheStorage {
    public abstract long available() throws HttpManager;

    public abstract void append(byte[] data, int length) throws HttpManager;

    public abstract int readAt(byte[] buffer, long offset, int length) throws HttpManager;

    public abstract void close() throws HttpManager;

    public abstract void complete() throws HttpManager;

    public abstract boolean isCompleted();
}
