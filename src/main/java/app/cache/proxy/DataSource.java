package app.cache.proxy;

/**
 * 可定位读取的数据源。
 */
public interface DataSource {

    /** 从 position 处开始读。 */
    void seek(long position) throws HttpManager;

    long length() throws HttpManager;

    /** 读进 buffer，返回读到的字节数，到末尾时为 -1。 */
    int read(byte[] buffer) throws HttpManager;

    void close() throws HttpManager;
}
