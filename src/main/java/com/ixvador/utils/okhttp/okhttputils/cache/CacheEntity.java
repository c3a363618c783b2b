package com.ixvador.utils.okhttp.okhttputils.cache;

import com.ixvador.utils.okhttp.okhttputils.model.HttpsHeaders;

import java.io.Serializable;

/** One cached response: its data, its headers and when it expires locally. */
public class CacheEntity<T> implements Serializable {

    /** Cache entries that never expire. */
    public static final long CACHE_NEVER_EXPIRE = -1;

    private String key;
    private T data;
    private HttpsHeaders responseHeaders;
    private long localExpire;
    private boolean isExpire;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public HttpsHeaders getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(HttpsHeaders responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    /**
     * Whether the entry is out of date: in DEFAULT mode when the expiry from the headers has
     * passed, otherwise when {@code cacheTime} ms have passed since it was stored.
     */
    public boolean checkExpire(CacheMode cacheMode, long cacheTime, long baseTime) {
        if (cacheMode == CacheMode.DEFAULT) {
            return getLocalExpire() < baseTime;
        }
        if (cacheTime == CACHE_NEVER_EXPIRE) {
            return false;
        }
        return getLocalExpire() + cacheTime < baseTime;
    }
}
