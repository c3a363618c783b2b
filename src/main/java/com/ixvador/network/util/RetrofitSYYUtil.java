/*
 * Offers three private endpoints of AppConst.BASE_SYY_URL in the same shape as RetrofitSYYNewUtil:
 * each public method forwards its arguments to a form-encoded POST declared in Api and passes the
 * Observable with the caller's Subscriber to RetrofitV1.subscribe. The Api proxy is built once,
 * when getInstance first constructs the single instance.
 */
package com.ixvador.network.util;

import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.TxtOnlineBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Subscriber;

/**
 * <b>描述：</b> 基于 BASE_SYY_URL 的 retrofit, for the older screens: each call hands its reply to an
 * RxJava 1 Subscriber (a status that is not a success code arrives in onError as a
 * DataResultException).<br>
 */
public class RetrofitSYYUtil {

    /**
     * Volatile, so the unlocked read in getInstance never sees a half-built instance.
     */
    private static volatile RetrofitSYYUtil instance;
    private final Api api;

    public static RetrofitSYYUtil getInstance() {
        // Double-checked: the outer test avoids the lock after creation, and the inner one keeps
        // two racing threads from building two instances.
        if (instance == null) {
            synchronized (RetrofitSYYUtil.class) {
                if (instance == null) {
                    instance = new RetrofitSYYUtil();
                }
            }
        }
        return instance;
    }

    private RetrofitSYYUtil() {
        // Runs only under getInstance's lock, so this client is created once.
        api = RetrofitV1.build(AppConst.BASE_SYY_URL).create(Api.class);
    }

    /**
     * Sends file_id and dir_id as form fields; the reply's data is read as a plain Object.
     */
    public void getPrivateZipOnline(String file_id, String dir_id, Subscriber<BaseResponse<Object>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateZipOnline(file_id, dir_id), subscriber);
    }

    public void getRestore(String type, String id, Subscriber<BaseResponse<Object>> subscriber) {
        RetrofitV1.subscribe(api.getRestore(type, id), subscriber);
    }

    /**
     * page and size are sent as the strings given, e.g. page=2&size=50, so the caller formats
     * them.
     */
    public void getTxtRead(String fid, String page, String size, Subscriber<BaseResponse<TxtOnlineBean>> subscriber) {
        RetrofitV1.subscribe(api.getTxtRead(fid, page, size), subscriber);
    }

    interface Api {
        @FormUrlEncoded
        @POST("private/getPrivateZipOnline")
        Observable<BaseResponse<Object>> getPrivateZipOnline(@Field("file_id") String file_id, @Field("dir_id") String dir_id);

        /**
         * Form fields type and id, in that order; a null argument is left out of the form.
         */
        @FormUrlEncoded
        @POST("private/getRestore")
        Observable<BaseResponse<Object>> getRestore(@Field("type") String type, @Field("id") String id);

        @FormUrlEncoded
        @POST("private/getTxtRead")
        Observable<BaseResponse<TxtOnlineBean>> getTxtRead(@Field("fid") String fid, @Field("page") String page, @Field("size") String size);
    }
}
