/*
 * Rewrites each outgoing OkHttp request to carry three headers before passing it on down the
 * chain: the token from MyApplication, the app's versionCode from the PackageManager, and os set
 * to android.
 */
package com.ixvador.network.util;

import android.content.Context;

import com.ixvador.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数: the headers every backend call carries (login token, app version code, platform).
 */
public class HeaderRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests are immutable, so a new one is built; header() replaces any value already set
        // under the same name, and the token is read on each call, so a new login applies to the
        // next request.
        Request request = chain.request().newBuilder()
                .header("token", MyApplication.getToken())
                .header("fmver", versionCode())
                .header("os", "android")
                .build();
        return chain.proceed(request);
    }

    private static String versionCode() {
        try {
            Context context = MyApplication.getSharedInstance();
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            // A failed lookup sends an empty fmver rather than stopping the request.
            return "";
        }
    }
}
