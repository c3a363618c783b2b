/*
 * Wraps the endpoints under AppConst.BASE_TGY_URL in one lazily built singleton. On the first
 * getInstance call, the constructor asks RetrofitV1 for a client bound to that base URL and
 * creates a proxy for the nested Api interface, and every later call reuses that proxy. Each
 * public method maps its arguments onto one Api method and passes the resulting Observable, with
 * the caller's Subscriber, to RetrofitV1.subscribe. Nothing is returned, so replies and failures
 * reach only that Subscriber. Most calls post url-encoded form fields, while uploadMultiImgs posts
 * multipart data to a URL the caller supplies.
 */
package com.ixvador.network.util;

import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.FileBean;
import com.ixvador.network.bean.HaveTaskBean;
import com.ixvador.network.bean.SubmitSuccessBean;
import com.ixvador.network.model.TaskDetailResponse;
import com.ixvador.network.model.TuiGyListModel;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.network.model.tgy.GeneralBean;
import com.ixvador.network.model.tgy.NewestTaskBean;
import com.ixvador.network.model.tgy.UploadImgsBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import rx.Subscriber;

/**
 * <b>描述：</b> 基于 BASE_TGY_URL 的 retrofit, for the older screens: each call hands its reply to an
 * RxJava 1 Subscriber (a status that is not a success code arrives in onError as a
 * DataResultException).<br>
 */
public class RetrofitTGYUtil {

    /**
     * Volatile, so a thread that reads a non-null instance also sees the api field that the
     * constructor set.
     */
    private static volatile RetrofitTGYUtil instance;
    /**
     * Set once in the constructor and shared by every call, so all requests go through the same
     * Retrofit proxy.
     */
    private final Api api;

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check, made while holding the lock, stops two threads that both saw null from each building
     * a client.
     */
    public static RetrofitTGYUtil getInstance() {
        if (instance == null) {
            synchronized (RetrofitTGYUtil.class) {
                if (instance == null) {
                    instance = new RetrofitTGYUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object, and RetrofitV1.build runs at
     * most once for this base URL.
     */
    private RetrofitTGYUtil() {
        api = RetrofitV1.build(AppConst.BASE_TGY_URL).create(Api.class);
    }

    /**
     * Posts id, content, type and imgs in that order as form fields to tgy/complaint. Retrofit
     * leaves a field out of the body when its argument is null, while an empty string is still
     * sent as an empty value such as imgs=.
     */
    public void complaint(String id, String content, String type, String imgs, Subscriber<BaseResponse<GeneralBean>> subscriber) {
        RetrofitV1.subscribe(api.complaint(id, content, type, imgs), subscriber);
    }

    public void getComtask(String token, String page, Subscriber<BaseResponse<List<TuiGyListModel>>> subscriber) {
        RetrofitV1.subscribe(api.getComtask(token, page), subscriber);
    }

    public void getFileData(String folder_id, String page, String keyword, Subscriber<BaseResponse<FileBean>> subscriber) {
        RetrofitV1.subscribe(api.getFileData(folder_id, page, keyword), subscriber);
    }

    public void getHaveTaskList(String type, String page, Subscriber<BaseResponse<HaveTaskBean>> subscriber) {
        RetrofitV1.subscribe(api.getHaveTaskList(type, page), subscriber);
    }

    /**
     * The four arguments go out in the order category, keyword, page, sort_id, and page travels as
     * a String. For example, the second page is passed as "2" and posted as page=2.
     */
    public void getNewestTaskList(String category, String keyword, String page, String sort_id, Subscriber<BaseResponse<NewestTaskBean>> subscriber) {
        RetrofitV1.subscribe(api.getNewestTaskList(category, keyword, page, sort_id), subscriber);
    }

    public void getTaskcontribute(String id, String content, String ids, String imgs, Subscriber<BaseResponse<SubmitSuccessBean>> subscriber) {
        RetrofitV1.subscribe(api.getTaskcontribute(id, content, ids, imgs), subscriber);
    }

    public void getTaskcontributelist(String id, String status, String page, Subscriber<BaseResponse<AllSubmitBean>> subscriber) {
        RetrofitV1.subscribe(api.getTaskcontributelist(id, status, page), subscriber);
    }

    public void getTaskinfo(String id, Subscriber<BaseResponse<TaskDetailResponse>> subscriber) {
        RetrofitV1.subscribe(api.getTaskinfo(id), subscriber);
    }

    public void getTasklatercontribute(String id, Subscriber<BaseResponse<SubmitSuccessBean>> subscriber) {
        RetrofitV1.subscribe(api.getTasklatercontribute(id), subscriber);
    }

    public void getTgylist(String token, String page, Subscriber<BaseResponse<List<TuiGyListModel>>> subscriber) {
        RetrofitV1.subscribe(api.getTgylist(token, page), subscriber);
    }

    public void purchaseByPoint(String tid, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.purchaseByPoint(tid), subscriber);
    }

    public void uploadMultiImgs(String url, List<MultipartBody.Part> parts, Subscriber<BaseResponse<UploadImgsBean>> subscriber) {
        RetrofitV1.subscribe(api.uploadMultiImgs(url, parts), subscriber);
    }

    /**
     * Retrofit reads these annotations to build each request. Each method returns a cold
     * Observable, so no request is sent until RetrofitV1.subscribe subscribes to it.
     */
    interface Api {
        @FormUrlEncoded
        @POST("tgy/complaint")
        Observable<BaseResponse<GeneralBean>> complaint(@Field("id") String id, @Field("content") String content, @Field("type") String type, @Field("imgs") String imgs);

        @FormUrlEncoded
        @POST("tgy/getComtask")
        Observable<BaseResponse<List<TuiGyListModel>>> getComtask(@Field("token") String token, @Field("page") String page);

        @FormUrlEncoded
        @POST("tgy/getFileData")
        Observable<BaseResponse<FileBean>> getFileData(@Field("folder_id") String folder_id, @Field("page") String page, @Field("keyword") String keyword);

        @FormUrlEncoded
        @POST("tgy/getHaveTaskList")
        Observable<BaseResponse<HaveTaskBean>> getHaveTaskList(@Field("type") String type, @Field("page") String page);

        @FormUrlEncoded
        @POST("tgy/getNewestTaskList")
        Observable<BaseResponse<NewestTaskBean>> getNewestTaskList(@Field("category") String category, @Field("keyword") String keyword, @Field("page") String page, @Field("sort_id") String sort_id);

        @FormUrlEncoded
        @POST("tgy/getTaskcontribute")
        Observable<BaseResponse<SubmitSuccessBean>> getTaskcontribute(@Field("id") String id, @Field("content") String content, @Field("ids") String ids, @Field("imgs") String imgs);

        @FormUrlEncoded
        @POST("tgy/getTaskcontributelist")
        Observable<BaseResponse<AllSubmitBean>> getTaskcontributelist(@Field("id") String id, @Field("status") String status, @Field("page") String page);

        @FormUrlEncoded
        @POST("tgy/getTaskinfo")
        Observable<BaseResponse<TaskDetailResponse>> getTaskinfo(@Field("id") String id);

        @FormUrlEncoded
        @POST("tgy/getTasklatercontribute")
        Observable<BaseResponse<SubmitSuccessBean>> getTasklatercontribute(@Field("id") String id);

        @FormUrlEncoded
        @POST("tgy/getTgylist")
        Observable<BaseResponse<List<TuiGyListModel>>> getTgylist(@Field("token") String token, @Field("page") String page);

        /**
         * This is the only form call in this interface whose path lies outside tgy/. It still
         * resolves against BASE_TGY_URL.
         */
        @FormUrlEncoded
        @POST("marketing/purchaseByPoint")
        Observable<BaseResponse<String>> purchaseByPoint(@Field("tid") String tid);

        @Multipart
        @POST
        Observable<BaseResponse<UploadImgsBean>> uploadMultiImgs(@Url String url, @Part List<MultipartBody.Part> parts);
    }
}
