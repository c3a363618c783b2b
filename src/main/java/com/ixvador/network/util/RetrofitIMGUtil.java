package com.ixvador.network.util;

import androidx.annotation.NonNull;

import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.api.ApiUrl;

import f.p.a.c_2;
import f.p.a.e_2;
import f.q.b.a.a.g_2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RetrofitIMGUtil {

    public static final int DEFAULT_TIMEOUT = 10;

    /**
     * Cached apart from RetrofitFMUtil, so requests through it use their own OkHttpClient and
     * connection pool.
     */
    private static ApiUrl mApiUrl;

    /**
     * 获得使用单例模式处理请求接口类
     */
    public static ApiUrl getApiUrl() {
        // Double-checked so that concurrent first calls build only one client.
        if (mApiUrl == null) {
            synchronized (RetrofitIMGUtil.class) {
                if (mApiUrl == null) {
                    // getBaseIMGurl() is evaluated only on this first build; later changes are
                    // ignored by the cached instance.
                    mApiUrl = new RetrofitIMGUtil().getRetrofit();
                }
            }
        }
        return mApiUrl;
    }

    private RetrofitIMGUtil() {

    }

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
        e_2 loggingInterceptor = new e_2.e_3()
                .t(false)
                .x(c_2.BASIC)
                .s(5)
                .v("Request")
                .w("Response")
                .h();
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
                .baseUrl(AppConst.getBaseIMGurl())
                .addCallAdapterFactory(g_2.a())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();

        return mRetrofit;
    }

}
