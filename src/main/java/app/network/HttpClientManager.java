/*
 * Holds one OkHttpClient that is built when the class loads and shared through getInstance. It has
 * a 30 s connect timeout and 120 s read and write timeouts.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 直传用的 OkHttp 客户端（如按签名地址 PUT 分片）：不带接口层的请求头和加解密拦截器，全应用共用一个。
 */
public class HttpClientManager {

    /**
     * Created eagerly, on first access to the class.
     */
    private static final HttpClientManager INSTANCE = new HttpClientManager();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    public static HttpClientManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
