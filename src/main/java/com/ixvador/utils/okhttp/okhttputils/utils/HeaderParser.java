/*
 * Applies HTTP caching rules on the client side. After a response arrives, createCacheEntity
 * decides whether and until when to cache it, and copies its headers into the entry. Before a
 * request is sent, addDefaultHeaders reads those stored headers back to make the request
 * conditional, then adds the shared language and agent headers.
 */
package com.ixvador.utils.okhttp.okhttputils.utils;

import android.text.TextUtils;

import com.ixvador.utils.okhttp.okhttputils.cache.CacheEntity;
import com.ixvador.utils.okhttp.okhttputils.cache.CacheMode;
import com.ixvador.utils.okhttp.okhttputils.model.HttpsHeaders;
import com.ixvador.utils.okhttp.okhttputils.request.BaseRequest;

import java.util.Locale;
import java.util.StringTokenizer;

import okhttp3.Headers;

/**
 * 描    述：Cache解析的各种操作类，根据 HTTP 协议的缓存机制实现了客户端缓存
 */
public class HeaderParser {

    /** 根据不同的缓存模式，制定不同的缓存策略 */
    public static <T> CacheEntity<T> createCacheEntity(Headers headers, T data, CacheMode cacheMode, String key) {
        long localExpire;
        CacheEntity<T> cacheEntity;
        if (cacheMode == CacheMode.DEFAULT) {                               //默认的缓存模式,根据响应头控制缓存
            long date = HttpsHeaders.getDate(headers.get("Date"));          //服务器返回的响应时间
            localExpire = HttpsHeaders.getExpiration(headers.get("Expires"));    //默认的过期时间,从服务器上获取
            String cacheControl = HttpsHeaders.getCacheControl(headers.get("Cache-Control"), headers.get("Pragma"));    //优先使用cache-control
            if (TextUtils.isEmpty(cacheControl) && localExpire <= 0) return null; //没有使用缓存模式,直接返回null,
            long maxAge = 0;
            if (!TextUtils.isEmpty(cacheControl)) {
                StringTokenizer tokens = new StringTokenizer(cacheControl, ",");
                while (tokens.hasMoreTokens()) {                            //获取过期时间
                    String token = tokens.nextToken().trim().toLowerCase(Locale.getDefault());
                    // Any no-cache or no-store directive stops caching at once, whatever other
                    // directives appear in the list.
                    if (token.equals("no-cache") || token.equals("no-store")) return null;
                    if (token.startsWith("max-age=")) {
                        // A non-positive max-age means no caching; a value that fails to parse is
                        // only logged, so maxAge keeps its earlier value, which starts at 0.
                        try { maxAge = Long.parseLong(token.substring(8)); if (maxAge <= 0) return null; } catch (Exception e) { OkLogger.e(e); }
                    }
                }
            }
            long now = System.currentTimeMillis();
            if (date <= 0) date = now;                                      //没有响应时间时使用当前时间
            // Example: Date at 1,000,000 ms with max-age=60 gives an expiry of 1,060,000 ms;
            // without max-age the Expires time stands, and a negative one is clamped to 0.
            if (maxAge > 0) localExpire = date + maxAge * 1000;             //有max-age时，到期时间为响应时间+缓存的时长
            else if (localExpire < 0) localExpire = 0;
        } else {                                                            //其他模式的时候默认全部缓存
            // In every mode other than DEFAULT, the expiry is simply the moment of storing.
            localExpire = System.currentTimeMillis();
        }
        HttpsHeaders cacheHeaders = new HttpsHeaders();                     //头也要缓存
        // OkHttp's Headers.get returns the last value for a name, so a header that repeats keeps
        // only its final value here.
        for (String key2 : headers.names()) { cacheHeaders.put(key2, headers.get(key2)); }
        cacheEntity = new CacheEntity<>();                                  //创建缓存实例
        cacheEntity.setKey(key);
        cacheEntity.setData(data);
        cacheEntity.setLocalExpire(localExpire);
        cacheEntity.setResponseHeaders(cacheHeaders);
        return cacheEntity;
    }

    /** 添加默认的请求头 */
    public static <T> void addDefaultHeaders(BaseRequest request, CacheEntity<T> cache, CacheMode cacheMode) {
        // Conditional headers are only added when a cached entry exists in DEFAULT mode; with them
        // the server can answer 304 instead of resending the body.
        if (null != cache && cacheMode == CacheMode.DEFAULT) {
            HttpsHeaders headers = cache.getResponseHeaders();
            if (null != headers) {
                String eTag = headers.get("ETag");
                if (null != eTag) request.headers("If-None-Match", eTag);
                long lastModified = HttpsHeaders.getLastModified(headers.get("Last-Modified"));
                if (lastModified > 0) request.headers("If-Modified-Since", HttpsHeaders.formatMillisToGMT(lastModified));
            }
        }
        // These shared headers go on every request in every cache mode, skipping any that are
        // empty.
        String acceptLanguage = HttpsHeaders.getAcceptLanguage();           //添加公共请求头
        if (!TextUtils.isEmpty(acceptLanguage)) request.headers("Accept-Language", acceptLanguage);
        String userAgent = HttpsHeaders.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) request.headers("User-Agent", userAgent);
    }
}
