/*
 * Exposes the cloud endpoints of AppConst.BASE_SYY_NEW_URL to the older screens. Each public
 * method passes its arguments unchanged to the matching Api method, which Retrofit turns into a
 * POST, and hands the resulting Observable and the caller's Subscriber to RetrofitV1.subscribe.
 * The one instance builds its Api proxy when getInstance first creates it, while getApiUrl lazily
 * builds a separate ApiUrl client on the same base URL, apart from that instance. All fields are
 * strings, so values such as page and size are formatted by the caller.
 */
package com.ixvador.network.util;

import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.api.ApiUrl;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.module_jmy.bean.AllTypeBean;
import com.ixvador.module_jmy.bean.WPSBean;
import com.ixvador.network.bean.CDNDownLoadBean;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFoldListBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.bean.RenameBean;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.network.bean.UploadUrlBean;
import com.ixvador.privatecloud.data.DownloadHistoryModel;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Subscriber;

/**
 * <b>描述：</b> 基于 BASE_SYY_NEW_URL 的 retrofit, for the older screens: each call hands its reply to an
 * RxJava 1 Subscriber (a status that is not a success code arrives in onError as a
 * DataResultException).<br>
 */
public class RetrofitSYYNewUtil {

    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees a fully built proxy.
     */
    private static volatile ApiUrl mApiUrl;
    /**
     * Volatile for the same reason as mApiUrl: the unlocked first check in getInstance must not
     * see a half-built object.
     */
    private static volatile RetrofitSYYNewUtil instance;
    /**
     * Final and set once in the constructor, so every call on the instance shares one proxy.
     */
    private final Api api;

    public static RetrofitSYYNewUtil getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (RetrofitSYYNewUtil.class) {
                if (instance == null) {
                    instance = new RetrofitSYYNewUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获取ApiUrl
     */
    public static ApiUrl getApiUrl() {
        // Takes the same class lock as getInstance, so the first calls of the two methods wait for
        // each other.
        if (mApiUrl == null) {
            synchronized (RetrofitSYYNewUtil.class) {
                if (mApiUrl == null) {
                    mApiUrl = RetrofitV1.build(AppConst.BASE_SYY_NEW_URL).create(ApiUrl.class);
                }
            }
        }
        return mApiUrl;
    }

    private RetrofitSYYNewUtil() {
        // Runs only inside getInstance's lock, so the proxy is built once per process.
        api = RetrofitV1.build(AppConst.BASE_SYY_NEW_URL).create(Api.class);
    }

    /**
     * Form field file_id; a null argument is left out of the form by Retrofit rather than sent
     * empty.
     */
    public void getCdnDownload(String file_id, Subscriber<BaseResponse<CDNDownLoadBean>> subscriber) {
        RetrofitV1.subscribe(api.getCdnDownload(file_id), subscriber);
    }

    public void getCreateDir(String parent_id, String dir_name, Subscriber<BaseResponse<Object>> subscriber) {
        RetrofitV1.subscribe(api.getCreateDir(parent_id, dir_name), subscriber);
    }

    public void getCreateNewDoc(String parent_id, String file_name, Subscriber<BaseResponse<WPSBean>> subscriber) {
        RetrofitV1.subscribe(api.getCreateNewDoc(parent_id, file_name), subscriber);
    }

    public void getHisfiles(String type, Subscriber<BaseResponse<DownloadHistoryModel>> subscriber) {
        RetrofitV1.subscribe(api.getHisfiles(type), subscriber);
    }

    /**
     * Sends dir_id, page, size, sort, keyword and type as form fields; page "1" and size "20" go
     * out as page=1&size=20.
     */
    public void getMusicList(String dir_id, String page, String size, String sort, String keyword, String type, Subscriber<BaseResponse<MusicBean>> subscriber) {
        RetrofitV1.subscribe(api.getMusicList(dir_id, page, size, sort, keyword, type), subscriber);
    }

    public void getPrivateCloudType(String type, Subscriber<BaseResponse<TypeBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateCloudType(type), subscriber);
    }

    /**
     * With no type, the same path is posted with no fields and the data is read as AllTypeBean
     * instead of TypeBean.
     */
    public void getPrivateCloudType(Subscriber<BaseResponse<AllTypeBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateCloudType(), subscriber);
    }

    public void getPrivateDirList(String id, String type, Subscriber<BaseResponse<PrivateFoldListBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateDirList(id, type), subscriber);
    }

    /**
     * Differs from getPrivateDirList by its trailing s and its fields: it sends paging and sort
     * fields and reads a PrivateCloudListBean.
     */
    public void getPrivateDirLists(String dir_id, String page, String size, String sort, String keyword, Subscriber<BaseResponse<PrivateCloudListBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateDirLists(dir_id, page, size, sort, keyword), subscriber);
    }

    /**
     * file_ids is one string, sent as given; its format is chosen by the caller.
     */
    public void getPrivateFileDel(String file_ids, String dir_id, Subscriber<BaseResponse<Object>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateFileDel(file_ids, dir_id), subscriber);
    }

    public void getPrivateFileRename(String file_id, String dir_id, String name, Subscriber<BaseResponse<RenameBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateFileRename(file_id, dir_id, name), subscriber);
    }

    /**
     * Sends the search text under the field name content, where the list calls use keyword.
     */
    public void getPrivateFileSearch(String dir_id, String page, String size, String sort, String content, String type, Subscriber<BaseResponse<PrivateCloudListBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateFileSearch(dir_id, page, size, sort, content, type), subscriber);
    }

    public void getPrivateMoveFile(String file_ids, String target_dir_id, Subscriber<BaseResponse<Object>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateMoveFile(file_ids, target_dir_id), subscriber);
    }

    /**
     * Adds a diff_get field to the list fields and reads the data as MusicBean, like getMusicList.
     */
    public void getPrivateWPSList(String dir_id, String page, String size, String sort, String keyword, String type, String diff_get, Subscriber<BaseResponse<MusicBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateWPSList(dir_id, page, size, sort, keyword, type, diff_get), subscriber);
    }

    public void getPrivateWpsDetails(String file_id, Subscriber<BaseResponse<WPSBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateWpsDetails(file_id), subscriber);
    }

    public void getProSwitchInfo(Subscriber<BaseResponse<ProSwitchInfoBean>> subscriber) {
        RetrofitV1.subscribe(api.getProSwitchInfo(), subscriber);
    }

    public void getUploadConf(Subscriber<BaseResponse<UploadUrlBean>> subscriber) {
        RetrofitV1.subscribe(api.getUploadConf(), subscriber);
    }

    public void getVideoList(String dir_id, String page, String size, String sort, String keyword, String type, Subscriber<BaseResponse<PicAndVideoBean>> subscriber) {
        RetrofitV1.subscribe(api.getVideoList(dir_id, page, size, sort, keyword, type), subscriber);
    }

    /**
     * Package-private, so the endpoints can only be reached through this class's methods or
     * getApiUrl's separate client.
     */
    interface Api {
        @FormUrlEncoded
        @POST("cloud/getCdnDownload")
        Observable<BaseResponse<CDNDownLoadBean>> getCdnDownload(@Field("file_id") String file_id);

        @FormUrlEncoded
        @POST("cloud/getCreateDir")
        Observable<BaseResponse<Object>> getCreateDir(@Field("parent_id") String parent_id, @Field("dir_name") String dir_name);

        @FormUrlEncoded
        @POST("cloud/getCreateNewDoc")
        Observable<BaseResponse<WPSBean>> getCreateNewDoc(@Field("parent_id") String parent_id, @Field("file_name") String file_name);

        @FormUrlEncoded
        @POST("cloud/getHisfiles")
        Observable<BaseResponse<DownloadHistoryModel>> getHisfiles(@Field("type") String type);

        @FormUrlEncoded
        @POST("cloud/getMusicList")
        Observable<BaseResponse<MusicBean>> getMusicList(@Field("dir_id") String dir_id, @Field("page") String page, @Field("size") String size, @Field("sort") String sort, @Field("keyword") String keyword, @Field("type") String type);

        @FormUrlEncoded
        @POST("cloud/getPrivateCloudType")
        Observable<BaseResponse<TypeBean>> getPrivateCloudType(@Field("type") String type);

        @POST("cloud/getPrivateCloudType")
        Observable<BaseResponse<AllTypeBean>> getPrivateCloudType();

        @FormUrlEncoded
        @POST("cloud/getPrivateDirList")
        Observable<BaseResponse<PrivateFoldListBean>> getPrivateDirList(@Field("id") String id, @Field("type") String type);

        @FormUrlEncoded
        @POST("cloud/getPrivateDirLists")
        Observable<BaseResponse<PrivateCloudListBean>> getPrivateDirLists(@Field("dir_id") String dir_id, @Field("page") String page, @Field("size") String size, @Field("sort") String sort, @Field("keyword") String keyword);

        @FormUrlEncoded
        @POST("cloud/getPrivateFileDel")
        Observable<BaseResponse<Object>> getPrivateFileDel(@Field("file_ids") String file_ids, @Field("dir_id") String dir_id);

        @FormUrlEncoded
        @POST("cloud/getPrivateFileRename")
        Observable<BaseResponse<RenameBean>> getPrivateFileRename(@Field("file_id") String file_id, @Field("dir_id") String dir_id, @Field("name") String name);

        @FormUrlEncoded
        @POST("cloud/getPrivateFileSearch")
        Observable<BaseResponse<PrivateCloudListBean>> getPrivateFileSearch(@Field("dir_id") String dir_id, @Field("page") String page, @Field("size") String size, @Field("sort") String sort, @Field("content") String content, @Field("type") String type);

        @FormUrlEncoded
        @POST("cloud/getPrivateMoveFile")
        Observable<BaseResponse<Object>> getPrivateMoveFile(@Field("file_ids") String file_ids, @Field("target_dir_id") String target_dir_id);

        @FormUrlEncoded
        @POST("cloud/getPrivateWPSList")
        Observable<BaseResponse<MusicBean>> getPrivateWPSList(@Field("dir_id") String dir_id, @Field("page") String page, @Field("size") String size, @Field("sort") String sort, @Field("keyword") String keyword, @Field("type") String type, @Field("diff_get") String diff_get);

        @FormUrlEncoded
        @POST("cloud/getPrivateWpsDetails")
        Observable<BaseResponse<WPSBean>> getPrivateWpsDetails(@Field("file_id") String file_id);

        /**
         * No fields, so no form encoding; the POST carries an empty body.
         */
        @POST("cloud/getProSwitchInfo")
        Observable<BaseResponse<ProSwitchInfoBean>> getProSwitchInfo();

        @POST("cloud/getUploadConf")
        Observable<BaseResponse<UploadUrlBean>> getUploadConf();

        @FormUrlEncoded
        @POST("cloud/getVideoList")
        Observable<BaseResponse<PicAndVideoBean>> getVideoList(@Field("dir_id") String dir_id, @Field("page") String page, @Field("size") String size, @Field("sort") String sort, @Field("keyword") String keyword, @Field("type") String type);
    }
}
