/*
 * Lazily created singleton holding the shared OkHttpClient, a main-thread Handler and defaults:
 * common headers and params, cache mode and retry count, exposed through getters. Timeout setters
 * replace the client with a rebuilt copy, so calls already created keep the old settings. post and
 * put are static and return a new builder on each call.
 */
package com.ixvador.utils.okhttp.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.ixvador.utils.okhttp.okhttputils.cache.CacheMode;
import com.ixvador.utils.okhttp.okhttputils.model.HttpsHeaders;
import com.ixvador.utils.okhttp.okhttputils.model.HttpsParams;
import com.ixvador.utils.okhttp.okhttputils.request.PostRequest;
import com.ixvador.utils.okhttp.okhttputils.request.PutRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point of the small request library the old upload list uses: one shared client, common
 * headers/params added to every request, and builders per HTTP method.
 */
public class OkHttpUtils {

    /**
     * Sixty seconds, used for the connect, read and write timeouts of the initial client.
     */
    public static final int DEFAULT_MILLISECONDS = 60000;

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built object.
     */
    private static volatile OkHttpUtils instance;

    /**
     * Handler for posting work to the main thread.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient okHttpClient;
    private HttpsHeaders commonHeaders;
    private HttpsParams commonParams;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    /**
     * Starts at 0. The setter clamps negatives, so -3 becomes 0.
     */
    private int retryCount = 0;

    private OkHttpUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                // The second check inside the lock makes two racing threads create only one
                // instance.
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static PutRequest put(String url) {
        return new PutRequest(url);
    }

    public Handler getDelivery() {
        return delivery;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkHttpUtils setOkHttpClient(OkHttpClient client) {
        // A null client is ignored, and the current client stays.
        if (client != null) {
            okHttpClient = client;
        }
        return this;
    }

    public OkHttpUtils setConnectTimeout(long ms) {
        // newBuilder shares the connection pool and dispatcher with the old client. cancelTag
        // therefore still sees calls made before the rebuild, which is not the case after
        // setOkHttpClient installs an unrelated client.
        okHttpClient = okHttpClient.newBuilder().connectTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setReadTimeOut(long ms) {
        okHttpClient = okHttpClient.newBuilder().readTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils setWriteTimeOut(long ms) {
        okHttpClient = okHttpClient.newBuilder().writeTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkHttpUtils addCommonHeaders(HttpsHeaders headers) {
        // Created on first add, so getCommonHeaders returns null until headers are added.
        if (commonHeaders == null) {
            commonHeaders = new HttpsHeaders();
        }
        commonHeaders.put(headers);
        return this;
    }

    public HttpsHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkHttpUtils addCommonParams(HttpsParams params) {
        // Created on first add, so getCommonParams returns null until params are added.
        if (commonParams == null) {
            commonParams = new HttpsParams();
        }
        commonParams.put(params);
        return this;
    }

    public HttpsParams getCommonParams() {
        return commonParams;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public OkHttpUtils setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkHttpUtils setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    /** Cancels every running or queued call made with {@code tag}. */
    public void cancelTag(Object tag) {
        // A null tag returns without cancelling anything.
        if (tag == null) {
            return;
        }
        // The dispatcher lists the calls of this client and of clients derived from it with
        // newBuilder: queued asynchronous calls here, running ones in the next loop.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            // Matches by equals rather than identity, so any equal tag object cancels the call.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
