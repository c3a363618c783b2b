// Stand-in for NetworkApi of the unpublished com.wanyue network module: one Retrofit per base URL on an OkHttp client that sends the common request headers and the subclass's two interceptors.
package com.wanyue.network.base;

import com.ixvador.network.api.CustomizeGsonConverterFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import network.base.INetworkRequiredInfo;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class NetworkApi {

    /** 1: the formal URL, anything else: the test URL. */
    public static int mIsFormal = 1;

    private static INetworkRequiredInfo sRequiredInfo;
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    public String mBaseUrl;
    private OkHttpClient mOkHttpClient;

    protected NetworkApi() {
        mBaseUrl = mIsFormal == 1 ? getFormalUrl() : getTestUrl();
    }

    public static void init(INetworkRequiredInfo requiredInfo) {
        sRequiredInfo = requiredInfo;
    }

    public static INetworkRequiredInfo getRequestInfo() {
        return sRequiredInfo;
    }

    public abstract String getFormalUrl();

    public abstract String getTestUrl();

    public abstract Interceptor getInterceptor1();

    public abstract Interceptor getInterceptor2();

    /** The app's check of a reply; it throws when the reply is a failure. */
    public abstract <T> Function<T, T> getAppErrorHandler();

    public Retrofit getRetrofit(Class<?> service) {
        synchronized (RETROFITS) {
            String key = mBaseUrl + service.getName();
            Retrofit retrofit = RETROFITS.get(key);
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(mBaseUrl)
                        .client(getOkHttpClient())
                        .addConverterFactory(CustomizeGsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
                RETROFITS.put(key, retrofit);
            }
            return retrofit;
        }
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = getOkHttpClient(10);
        }
        return mOkHttpClient;
    }

    /** A client with the given connect/read/write timeout in seconds. */
    public OkHttpClient getOkHttpClient(long timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new CommonRequestInterceptor());
        Interceptor interceptor1 = getInterceptor1();
        if (interceptor1 != null) {
            builder.addInterceptor(interceptor1);
        }
        Interceptor interceptor2 = getInterceptor2();
        if (interceptor2 != null) {
            builder.addInterceptor(interceptor2);
        }
        return builder.build();
    }

    /** Puts the INetworkRequiredInfo of init() on every request. */
    private static class CommonRequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            INetworkRequiredInfo info = sRequiredInfo;
            if (info == null) {
                return chain.proceed(chain.request());
            }
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("os", "android");
            headers.put("device-name", info.getDeviceName());
            headers.put("app-ver", info.getAppVersion());
            headers.put("network-type", info.getNetworkType());
            headers.put("os-ver", info.getOsVersion());
            headers.put("fmver", info.getFmVersion());
            headers.put("token", info.getToken());
            headers.put("plat", info.getPlat());
            headers.put("deviceToken", info.getDeviceToken());
            headers.put("fm-lang", info.getLanguage());
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                String value = header.getValue();
                if (value != null && value.matches("[\\x20-\\x7e]*")) {
                    request.header(header.getKey(), value);
                }
            }
            return chain.proceed(request.build());
        }
    }
}
