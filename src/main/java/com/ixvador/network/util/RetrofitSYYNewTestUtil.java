/*
 * Builds and caches one Retrofit-generated ApiUrl proxy aimed at a fixed base address written into
 * initRetrofit. Only getApiUrl can reach it from outside, because the constructor is private. The
 * first call assembles OkHttp, Retrofit and the proxy in that order, and every later call reuses
 * the stored instance.
 */
package com.ixvador.network.util;

import com.ixvador.network.api.ApiUrl;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitSYYNewTestUtil {
    public static final int DEFAULT_TIMEOUT = 10;//10秒超时
    private static volatile ApiUrl mApiUrl;

    /**
     * 获取ApiUrl
     */
    public static ApiUrl getApiUrl() {
        // The unlocked check keeps later calls cheap; the locked re-check, together with the
        // volatile field, ensures only one proxy is built even when several threads arrive at
        // once.
        if (mApiUrl == null) {
            synchronized (RetrofitSYYNewTestUtil.class) {
                if (mApiUrl == null) {
                    mApiUrl = new RetrofitSYYNewTestUtil().getRetrofit();
                }
            }
        }
        return mApiUrl;
    }

    //构造方法私有
    private RetrofitSYYNewTestUtil() {
    }

    public ApiUrl getRetrofit() {
        OkHttpClient client = initOkHttp();
        Retrofit retrofit = initRetrofit(client);
        return retrofit.create(ApiUrl.class);
    }

    private Retrofit initRetrofit(OkHttpClient client) {
        // Retrofit rejects a base URL that does not end in '/', and relative paths declared in
        // ApiUrl resolve against it.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://prd2.service.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();
        return retrofit;
    }

    private OkHttpClient initOkHttp() {
        //打印请求、返回日志
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()//构建者模式
                .loggable(false) //是否开启日志打印
                .setLevel(Level.BODY) //打印的等级
                .log(5) // 打印类型
                .request("Request") // request的Tag
                .response("Response")
                .build();
        // HeaderRequestInterceptor is added first, so the logging interceptor records requests as
        // already modified by it; read, connect and write timeouts each allow DEFAULT_TIMEOUT
        // seconds separately.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new HeaderRequestInterceptor())  //公共参数
                .addInterceptor(loggingInterceptor)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间  秒
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间  秒
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//设置写超时时间
                .build();
        return okHttpClient;
    }
}
