/*
 * Builds, once per process, the ApiUrl service proxy bound to AppConst.BASE_URL. getApiUrl lazily
 * runs getRetrofit, which sets up an OkHttp client with header and logging interceptors and
 * ten-second timeouts. getRetrofit then wraps that client in Retrofit with RxJava 2 call adapters
 * and the project's Gson converter. The resulting proxy is cached for all later callers.
 */
package com.ixvador.network.util;

import androidx.annotation.NonNull;

import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.api.ApiUrl;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * <b>描述：</b> 基于 BASE_URL 的 retrofit<br>
 */
public class RetrofitFMUtil {

    public static final int DEFAULT_TIMEOUT = 10;

    /**
     * Volatile so the double-checked lazy setup in getApiUrl publishes the fully built proxy to
     * other threads.
     */
    private static volatile ApiUrl mApiUrl;

    /**
     * 获得使用单例模式处理请求接口类
     */
    public static ApiUrl getApiUrl() {
        // The unlocked check skips locking once the proxy exists; the second check inside the lock
        // stops two racing threads from building it twice.
        if (mApiUrl == null) {
            synchronized (RetrofitFMUtil.class) {
                if (mApiUrl == null) {
                    mApiUrl = new RetrofitFMUtil().getRetrofit();
                }
            }
        }
        return mApiUrl;
    }

    private RetrofitFMUtil() {

    }

    /**
     * Each call builds a fresh client and Retrofit; only getApiUrl caches the result.
     */
    public ApiUrl getRetrofit() {
        //得到经过配置的OKhttpClient对象
        OkHttpClient okHttpClient = initOkHttp();
        //得到经过配置的Retrofit对象
        Retrofit retrofit = initRetrofit(okHttpClient);
        //得到Api接口对象
        return retrofit.create(ApiUrl.class);
    }

    /**
     * 初始化okhttp
     */
    @NonNull
    private OkHttpClient initOkHttp() {
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(5)
                .request("Request")
                .response("Response")
                .build();
        // Interceptors run in the order added, so the logger sees the request as the header
        // interceptor passes it on.
        OkHttpClient mOkHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HeaderRequestInterceptor())
                .addInterceptor(loggingInterceptor)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        return mOkHttpClient;
    }

    /**
     * 初始化retrofit
     *
     * @param okHttpClient 传递过来的okhttp
     */
    @NonNull
    private Retrofit initRetrofit(OkHttpClient okHttpClient) {
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppConst.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();

        return mRetrofit;
    }

}
