/*
 * Offers two lazily created entry points to the image server, whose base URL comes from
 * AppConst.getBaseIMGurl(). getApiUrl builds and caches an ApiUrl proxy with the same OkHttp and
 * Retrofit setup used for the main server. getInstance builds a separate object whose nested Api
 * is created through RetrofitV1; its methods hand each call's Observable, with the caller's
 * Subscriber, to RetrofitV1.subscribe. Both singletons lock on the class object, so their first
 * creations cannot overlap.
 */
package com.ixvador.network.util;

import androidx.annotation.NonNull;

import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.api.ApiUrl;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.video.VideoImgModel;

import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Subscriber;

public class RetrofitIMGUtil {

    public static final int DEFAULT_TIMEOUT = 10;

    private static ApiUrl mApiUrl;

    /**
     * 获得使用单例模式处理请求接口类
     */
    public static ApiUrl getApiUrl() {
        // The outer test avoids the lock after the first build; the inner test stops a thread that
        // waited on the lock from building a second proxy.
        if (mApiUrl == null) {
            synchronized (RetrofitIMGUtil.class) {
                if (mApiUrl == null) {
                    mApiUrl = new RetrofitIMGUtil().getRetrofit();
                }
            }
        }
        return mApiUrl;
    }

    private RetrofitIMGUtil() {

    }

    /**
     * Each call builds a new client and proxy; caching happens only in getApiUrl.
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
        // The base URL is read once per build, so the cached proxy keeps whatever getBaseIMGurl
        // returned at that moment.
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(AppConst.getBaseIMGurl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build();

        return mRetrofit;
    }

    /**
     * Holds the object returned by getInstance. Only this object gets api set; the temporary
     * instance made in getApiUrl does not.
     */
    private static volatile RetrofitIMGUtil instance;
    private Api api;

    /**
     * For the older screens: calls that hand their reply to an RxJava 1 Subscriber.
     */
    public static RetrofitIMGUtil getInstance() {
        if (instance == null) {
            synchronized (RetrofitIMGUtil.class) {
                if (instance == null) {
                    // api is assigned before the volatile write to instance, so any thread that
                    // sees a non-null instance also sees its api.
                    RetrofitIMGUtil util = new RetrofitIMGUtil();
                    util.api = RetrofitV1.build(AppConst.getBaseIMGurl()).create(Api.class);
                    instance = util;
                }
            }
        }
        return instance;
    }

    public void sharepic(String token, String type, String cover, String title, String remark, String kind, Subscriber<BaseResponse<String>> subscriber) {
        // The Api method builds the request, and RetrofitV1.subscribe connects it to the caller's
        // subscriber; the two upload methods below follow the same pattern.
        RetrofitV1.subscribe(api.sharepic(token, type, cover, title, remark, kind), subscriber);
    }

    public void uploadImage(MultipartBody.Part file, RequestBody token, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.uploadImage(file, token), subscriber);
    }

    public void uploadVideoImage(MultipartBody.Part file, RequestBody token, Subscriber<BaseResponse<VideoImgModel>> subscriber) {
        RetrofitV1.subscribe(api.uploadVideoImage(file, token), subscriber);
    }

    interface Api {
        @FormUrlEncoded
        @POST("img/sharepic")
        Observable<BaseResponse<String>> sharepic(@Field("token") String token, @Field("type") String type, @Field("cover") String cover, @Field("title") String title, @Field("remark") String remark, @Field("kind") String kind);

        /**
         * The file part carries its own name from the MultipartBody.Part, while the token body is
         * sent as a part named token.
         */
        @Multipart
        @POST("img/uploadImage")
        Observable<BaseResponse<String>> uploadImage(@Part MultipartBody.Part file, @Part("token") RequestBody token);

        @Multipart
        @POST("img/uploadVideoImage")
        Observable<BaseResponse<VideoImgModel>> uploadVideoImage(@Part MultipartBody.Part file, @Part("token") RequestBody token);
    }

}
