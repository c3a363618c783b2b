/*
 * Checked exception, despite the name, that every DataSource method declares; a cause can be
 * chained.
 */
package app.cache.proxy;

/**
 * 缓存代理读写出错。
 */
public class HttpManager extends Exception {

    public HttpManager(String message) {
        super(message);
    }

    public HttpManager(String message, Throwable cause) {
        super(message, cause);
    }
}
