/*
 * Declares the Retrofit service through which the app talks to its backend, mapping each endpoint
 * to an RxJava Observable of a BaseResponse that wraps a typed payload. Retrofit generates the
 * implementation. A call builds a request only when the returned Observable is subscribed, and
 * each subscription sends its own request. Arguments travel as form fields (named @Field values or
 * a caller-built map), as multipart parts for image uploads, or as a raw body for the chunk PUT.
 * Each overloaded name pairs an api/ path with an api/v1/ path, often with a different result
 * type, so the argument list at the call site decides which endpoint is hit.
 */
package com.ixvador.network.api;

import com.ixvador.Subscribe_Module.bean.RecentHomeBean;
import com.ixvador.Subscribe_Module.bean.SubscribeSearchBean;
import com.ixvador.activity.bean.BeforeActionCheckBean;
import com.ixvador.activity.bean.CheckBean;
import com.ixvador.activity.bean.CheckPassBean;
import com.ixvador.activity.bean.SplashABean;
import com.ixvador.activity.bean.SplashBBean;
import com.ixvador.activity.bean.UploadLimitExtsBean;
import com.ixvador.base.BaseABModeBean;
import com.ixvador.module_benefits.bean.AbTaskInfoBean;
import com.ixvador.module_benefits.bean.BenefitsDetailsListBean;
import com.ixvador.module_benefits.bean.CouponsBean;
import com.ixvador.module_benefits.bean.FuLiBean;
import com.ixvador.module_benefits.bean.PointBean;
import com.ixvador.module_benefits.bean.PushGuideStatusBean;
import com.ixvador.module_benefits.bean.SignBean;
import com.ixvador.module_benefits.bean.SignStatusBean;
import com.ixvador.module_fmp.bean.BfupBean;
import com.ixvador.module_fmp.bean.CheckPucodeBean;
import com.ixvador.module_fmp.bean.ClipBoardBean;
import com.ixvador.module_fmp.bean.ClipInfoBean;
import com.ixvador.module_fmp.bean.EditInfoListBean;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.module_fmp.bean.GatherInfoListBean;
import com.ixvador.module_fmp.bean.NewDownLoadBean;
import com.ixvador.module_fmp.bean.RecycleAddBean;
import com.ixvador.module_fmp.bean.RecycleListBean;
import com.ixvador.module_fmp.bean.RestoreBean;
import com.ixvador.module_jmy.bean.AllTypeBean;
import com.ixvador.module_jmy.bean.BaseDomainBean;
import com.ixvador.module_jmy.bean.CDNDownLoadBean;
import com.ixvador.module_jmy.bean.JmyFileBean;
import com.ixvador.module_jmy.bean.JmyHomeBean;
import com.ixvador.module_jmy.bean.MoveFoldListbean;
import com.ixvador.module_jmy.bean.PicAndVideoBean;
import com.ixvador.module_jmy.bean.RenameBean;
import com.ixvador.module_jmy.bean.UserMsgBean;
import com.ixvador.module_jmy.bean.WPSBean;
import com.ixvador.module_jmy.bean.ZipPreviewFileBean;
import com.ixvador.module_login.bean.AreaCodeBean;
import com.ixvador.module_login.bean.BaseSwitchBean;
import com.ixvador.module_login.bean.LoginRegisterBean;
import com.ixvador.module_login.bean.SMSCodeBean;
import com.ixvador.module_login.bean.UserInfoBean;
import com.ixvador.module_message.bean.MessageHomeBean;
import com.ixvador.module_message.bean.MessageTotalBean;
import com.ixvador.module_message.bean.NewUserMsgBean;
import com.ixvador.module_message.bean.NewUserMsgDetailsBean;
import com.ixvador.module_scan.bean.ScanCodeBean;
import com.ixvador.module_scan.bean.ScanLoginbean;
import com.ixvador.module_scan.bean.ScanSkipBean;
import com.ixvador.module_scan.bean.ScanSkipVipActivityBean;
import com.ixvador.module_setting.bean.DeviceBean;
import com.ixvador.module_setting.bean.HelpDetailBean;
import com.ixvador.module_setting.bean.InvoiceTitleBean;
import com.ixvador.module_setting.bean.LogoutDetailBean;
import com.ixvador.module_setting.bean.OrderListBean;
import com.ixvador.module_setting.bean.RecordListBean;
import com.ixvador.module_setting.bean.UpAppBean;
import com.ixvador.module_setting.bean.UserBaseBean;
import com.ixvador.module_setting.bean.UserDefaultPicBean;
import com.ixvador.module_subscribe.bean.CommentDeleteBean;
import com.ixvador.module_subscribe.bean.CommentListBean;
import com.ixvador.module_subscribe.bean.CommentReplyBean;
import com.ixvador.module_subscribe.bean.FileDownBean;
import com.ixvador.module_subscribe.bean.FileSaveFmpBean;
import com.ixvador.module_subscribe.bean.FocusBean;
import com.ixvador.module_subscribe.bean.HotSearchBean;
import com.ixvador.module_subscribe.bean.ListVideoDetailsBean;
import com.ixvador.module_subscribe.bean.OptionsBean;
import com.ixvador.module_subscribe.bean.PostCollectBean;
import com.ixvador.module_subscribe.bean.PostDetailsBean;
import com.ixvador.module_subscribe.bean.SearchResultBean;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.module_subscribe.bean.SubPersonInfoBean;
import com.ixvador.module_subscribe.bean.SubscribeBean;
import com.ixvador.module_subscribe.bean.SubscribeHomeBean;
import com.ixvador.module_transfer.bean.CreateZipQueryProgressTaskBean;
import com.ixvador.module_transfer.bean.MergeHeadBean;
import com.ixvador.module_transfer.bean.UploadChunkBean;
import com.ixvador.module_transfer.bean.UploadFoldPathBean;
import com.ixvador.module_transfer.bean.UploadLinkBean;
import com.ixvador.module_vip.bean.CouponListBean;
import com.ixvador.module_vip.bean.OpenVipBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.module_vip.bean.RenewVipInfoBean;
import com.ixvador.module_vip.bean.VipABean;
import com.ixvador.module_vip.bean.VipBBean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.network.bean.CollectionBean;
import com.ixvador.network.bean.DownloadHistoryBean;
import com.ixvador.network.bean.FileBean;
import com.ixvador.network.bean.GeneralBean;
import com.ixvador.network.bean.HaveTaskBean;
import com.ixvador.network.bean.HistoryListBean;
import com.ixvador.network.bean.InviteUrlBean;
import com.ixvador.network.bean.JMHomeBean;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.JXLikeBean;
import com.ixvador.network.bean.JiFenDetailsListBean;
import com.ixvador.network.bean.JxColBean;
import com.ixvador.network.bean.JxDetailsBean;
import com.ixvador.network.bean.JxUserInfoBean;
import com.ixvador.network.bean.ModirltBean;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.network.bean.NewestTaskBean;
import com.ixvador.network.bean.OpenAdvBean;
import com.ixvador.network.bean.PoiontBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFoldListBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.bean.ShareLinkBean;
import com.ixvador.network.bean.ShareListBean;
import com.ixvador.network.bean.StarListBean;
import com.ixvador.network.bean.SubHotBean;
import com.ixvador.network.bean.SubmitSuccessBean;
import com.ixvador.network.bean.SvipDownBean;
import com.ixvador.network.bean.TaskDetailBean;
import com.ixvador.network.bean.ThirdLoginBean;
import com.ixvador.network.bean.TxtOnlineBean;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.network.bean.UploadUrlBean;
import com.ixvador.network.bean.WalletBean;
import com.ixvador.network.bean.file.WorkStationListBean;
import com.ixvador.network.bean.video.DanMuBean;
import com.ixvador.network.bean.video.RedPacketBean;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.network.model.tgy.UploadImgsBean;
import com.ixvador.network.model.video.VideoImgModel;
import com.ixvador.module_subscribe.bean.VideoDetailsBean;
import com.ixvador.network.model.video.VideoComDelModel;
import com.ixvador.network.model.video.CommentListModel;
import com.ixvador.network.model.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The backend calls of RequestUtils (RetrofitFMUtil, RetrofitSYYNewUtil and RetrofitIMGUtil build
 * it). Every call is a form POST to "api/<method>" (older callers' variants: "api/v1/<method>"),
 * except the upload steps, which go to the URLs the server handed out.
 */
public interface ApiUrl {

    @FormUrlEncoded
    @POST("api/sendLoginCode")
    Observable<BaseResponse<SMSCodeBean>> sendLoginCode(@FieldMap Map<String, String> params);

    /**
     * This is the map form of an overloaded name. The two-argument getlogincode further down posts
     * country_code and phone to api/v1/getlogincode instead, so passing a Map or two Strings
     * selects a different endpoint.
     */
    @FormUrlEncoded
    @POST("api/getlogincode")
    Observable<BaseResponse<SMSCodeBean>> getlogincode(@FieldMap Map<String, String> params);

    /**
     * It decodes into the same SMSCodeBean as the login, registration and bind code calls, so one
     * response handler can serve all of them.
     */
    @FormUrlEncoded
    @POST("api/sendLogoutCode")
    Observable<BaseResponse<SMSCodeBean>> sendLogoutCode(@FieldMap Map<String, String> params);

    /**
     * With BaseResponse<Object>, the converter builds the payload as generic structures rather
     * than a bean. Callers can rely only on what BaseResponse itself exposes unless they inspect
     * that loosely typed value.
     */
    @FormUrlEncoded
    @POST("api/checkLogout")
    Observable<BaseResponse<Object>> checkLogout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/forgetPasswordCheck")
    Observable<BaseResponse<Object>> forgetPasswordCheck(@FieldMap Map<String, String> params);

    /**
     * fastlogin, geetestLogin, ThirdLogin, UserLoginVerify, UserLogin and quitLogin decode into
     * the module_login LoginRegisterBean. toPhoneLogin, phonereg, phonebind and toAccountLogin use
     * the network.bean class of the same simple name, so results from the two groups are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("api/fastlogin")
    Observable<BaseResponse<LoginRegisterBean>> fastlogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/geetestLogin")
    Observable<BaseResponse<LoginRegisterBean>> geetestLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/ThirdLogin")
    Observable<BaseResponse<LoginRegisterBean>> ThirdLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/UserLoginVerify")
    Observable<BaseResponse<LoginRegisterBean>> UserLoginVerify(@FieldMap Map<String, String> params);

    /**
     * This uses the same untyped Object payload as checkLogout, so any answer the server gives
     * comes back only through the wrapper.
     */
    @FormUrlEncoded
    @POST("api/isBindPhone")
    Observable<BaseResponse<Object>> isBindPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/UserLogin")
    Observable<BaseResponse<LoginRegisterBean>> UserLogin(@FieldMap Map<String, String> params);

    @PUT
    Observable<BaseResponse<Object>> uploadChunk(@Url String url, @Body RequestBody requestBody);

    /**
     * The unnamed MultipartBody.Part must already carry its own form-data name and filename.
     * Retrofit does not allow a name on the annotation for that parameter type. The token is a
     * separate part named "token" whose body the caller builds.
     */
    @Multipart
    @POST("api/uploadImage")
    Observable<BaseResponse<String>> uploadImage(@Part MultipartBody.Part part, @Part("token") RequestBody token);

    /**
     * This sends one task_id form field to a caller-supplied URL. getUploadChunkLink sends the
     * same task_id with a part_number, so the id from getUploadLink's response has to be kept
     * through the whole chunk sequence until this call.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<MergeHeadBean>> mergeChunk(@Url String url, @Field("task_id") String taskId);

    @FormUrlEncoded
    @POST("api/saveFileToFmp")
    Observable<BaseResponse<FileSaveFmpBean>> saveFileToFmp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getClipInfo")
    Observable<BaseResponse<ClipInfoBean>> getClipInfo(@Field("fmpUrl") String fmpUrl);

    @FormUrlEncoded
    @POST("api/checkPucode")
    Observable<BaseResponse<CheckPucodeBean>> checkPucode(@FieldMap Map<String, String> params);

    /**
     * Retrofit emits one folders or files field per element of the outer list. Each inner list is
     * converted with the instance's string converter, which is toString unless a factory supplies
     * one. An empty outer list sends no field of that name. The same ziptoken value is what
     * unZipLogDelete takes later.
     */
    @FormUrlEncoded
    @POST("api/createUnZipAsyncTask")
    Observable<BaseResponse<Object>> createUnZipAsyncTask(@Field("ziptoken") String ziptoken, @Field("folders") List<List<String>> folders, @Field("files") List<List<String>> files, @Field("password") String password, @Field("foldToken") String foldToken);

    /**
     * The path array becomes one path field per element, so an empty array sends none. A null
     * password drops the field entirely, which the server sees differently from an empty-string
     * password.
     */
    @FormUrlEncoded
    @POST("api/createZipQueryInfoTask")
    Observable<BaseResponse<ZipPreviewFileBean>> createZipQueryInfoTask(@Field("file_id") String fileId, @Field("password") String password, @Field("path") String[] path);

    /**
     * Each subscription is exactly one request. Following a task's progress over time means
     * resubscribing or repeating this Observable with the same task_id.
     */
    @FormUrlEncoded
    @POST("api/createZipQueryProgressTask")
    Observable<BaseResponse<CreateZipQueryProgressTaskBean>> createZipQueryProgressTask(@Field("task_id") String task_id, @Field("act") String act);

    @POST("user/userlogo")
    Observable<BaseResponse<UserDefaultPicBean>> getUserlogo();

    @FormUrlEncoded
    @POST("api/quitLogin")
    Observable<BaseResponse<LoginRegisterBean>> quitLogin(@FieldMap Map<String, String> params);

    /**
     * Both fields are optional on the wire: either String left null is simply not sent.
     */
    @FormUrlEncoded
    @POST("api/saveubase")
    Observable<BaseResponse<String>> saveubase(@Field("nickname") String nickname, @Field("headpic") String headpic);

    @FormUrlEncoded
    @POST("api/cancelUpload")
    Observable<BaseResponse<Object>> cancelUpload(@Field("dir") String dir, @Field("hash") String hash);

    /**
     * It posts a single ac field and decodes a PopWindowBean. The value of ac is whatever the
     * caller passes; nothing here restricts it.
     */
    @FormUrlEncoded
    @POST("api/getPoPWindow")
    Observable<BaseResponse<PopWindowBean>> getPoPWindow(@Field("ac") String ac);

    /**
     * recordLog and logRecord post the same single ac field to two different paths. They are
     * distinct endpoints, not aliases, so swapping them changes where the event is recorded.
     */
    @FormUrlEncoded
    @POST("api/recordLog")
    Observable<BaseResponse<Object>> recordLog(@Field("ac") String ac);

    @FormUrlEncoded
    @POST("api/logRecord")
    Observable<BaseResponse<Object>> logRecord(@Field("ac") String ac);

    /**
     * This takes a map, unlike the two single-field logging calls above, so the set of fields sent
     * is decided entirely by the caller.
     */
    @FormUrlEncoded
    @POST("api/logWayRecord")
    Observable<BaseResponse<Object>> logWayRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/aReportLog")
    Observable<BaseResponse<Object>> aReportLog(@FieldMap Map<String, String> params);

    /**
     * The server's answer is read into a plain String payload rather than a bean.
     */
    @FormUrlEncoded
    @POST("api/activityVisitLog")
    Observable<BaseResponse<String>> activityVisitLog(@Field("activity") String activity);

    /**
     * Two string fields are sent exactly as given; nothing here checks or converts them to numbers
     * or flags.
     */
    @FormUrlEncoded
    @POST("api/reportPushGuideStatus")
    Observable<BaseResponse<PushGuideStatusBean>> reportPushGuideStatus(@Field("allowview") String allowview, @Field("permissionNo") String permissionNo);

    @FormUrlEncoded
    @POST("api/getUploadIcon")
    Observable<BaseResponse<AllTypeBean>> getUploadIcon(@Field("id") String id);

    /**
     * This is a distinct endpoint from UserLoginOut below. It carries caller-built fields, while
     * UserLoginOut sends an empty body.
     */
    @FormUrlEncoded
    @POST("api/logout")
    Observable<BaseResponse<Object>> logout(@FieldMap Map<String, String> params);

    /**
     * There are no parameters, so nothing in the request body identifies the user. Any session
     * identity has to travel outside this method's arguments.
     */
    @POST("api/UserLoginOut")
    Observable<BaseResponse<Object>> UserLoginOut();

    @FormUrlEncoded
    @POST("api/logoutRevocation")
    Observable<BaseResponse<Object>> logoutRevocation(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/idCardVerify")
    Observable<BaseResponse<Object>> idCardVerify(@FieldMap Map<String, String> params);

    /**
     * The id goes out as a single form field, and the result is untyped.
     */
    @FormUrlEncoded
    @POST("api/gdtAwardCheck")
    Observable<BaseResponse<Object>> gdtAwardCheck(@Field("id") String id);

    /**
     * This is a parameterless POST whose payload is expected as a plain string, not an object.
     */
    @POST("api/getCert")
    Observable<BaseResponse<String>> getCert();

    /**
     * The three fields appid, noncestr and uri are sent as given and decoded into WechatBean. A
     * null in any of them omits that field.
     */
    @FormUrlEncoded
    @POST("api/getWxsign")
    Observable<BaseResponse<WechatBean>> getWxsign(@Field("appid") String appid, @Field("noncestr") String noncestr, @Field("uri") String uri);

    /**
     * Like the other parameterless POSTs, this sends an empty body and relies on the server to
     * know the caller.
     */
    @POST("api/getSignInstatus")
    Observable<BaseResponse<SignStatusBean>> getSignInstatus();

    @FormUrlEncoded
    @POST("api/signInSuper")
    Observable<BaseResponse<Object>> signInSuper(@Field("info") String info);

    @FormUrlEncoded
    @POST("api/getPhonePcode")
    Observable<BaseResponse<AreaCodeBean>> getPhonePcode(@Field("phone") String phone);

    /**
     * BaseSwitchBean comes from module_login even though this is a general settings call, so
     * changes to that bean affect this response's parsing.
     */
    @POST("api/getBaseSet")
    Observable<BaseResponse<BaseSwitchBean>> getBaseSet();

    /**
     * BaseABModeBean is parameterized with two alternative payload classes. The generic arguments
     * tell the converter which concrete types to build, so reshaping SplashABean or SplashBBean
     * changes how this response is parsed.
     */
    @POST("api/getBootInfo")
    Observable<BaseResponse<BaseABModeBean<SplashABean, SplashBBean>>> getBootInfo();

    @FormUrlEncoded
    @POST("api/getHelpDetail")
    Observable<BaseResponse<HelpDetailBean>> getHelpDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/helpResolve")
    Observable<BaseResponse<Object>> helpResolve(@FieldMap Map<String, String> params);

    /**
     * This sends an empty body and returns the benefits-module CouponsBean, which is a different
     * type from the CouponListBean returned by getUseCoupon.
     */
    @POST("api/coupct")
    Observable<BaseResponse<CouponsBean>> coupct();

    @FormUrlEncoded
    @POST("api/getUseCoupon")
    Observable<BaseResponse<CouponListBean>> getUseCoupon(@Field("type") String type);

    /**
     * The payload is a JSON list decoded into List<MessageHomeBean>. The element type comes from
     * the generic signature, which Retrofit passes to the converter.
     */
    @POST("api/getHomeMsg")
    Observable<BaseResponse<List<MessageHomeBean>>> getHomeMsg();

    /**
     * This is the api/ form of an overloaded name. The parameterless getWelcenter targets
     * api/v1/getWelcenter and returns network.bean.FuLiBean instead.
     */
    @FormUrlEncoded
    @POST("api/getWelcenter")
    Observable<BaseResponse<FuLiBean>> getWelcenter(@Field("isad") String isad);

    /**
     * getPoint decodes a PointBean, while getPointV1 posts the same point field to its own v1 path
     * and gets a bare String.
     */
    @FormUrlEncoded
    @POST("api/getPoint")
    Observable<BaseResponse<PointBean>> getPoint(@Field("point") String point);

    /**
     * Two fields id and type go to api/purchaseByPoint. The one-argument overload posts only id to
     * api/v1/purchaseByPoint and returns PoiontBean, spelled as it stands.
     */
    @FormUrlEncoded
    @POST("api/purchaseByPoint")
    Observable<BaseResponse<PointBean>> purchaseByPoint(@Field("id") String id, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/receiveWelfarePoints")
    Observable<BaseResponse<PointBean>> receiveWelfarePoints(@Field("id") String id);

    /**
     * This is named like a domain list but returns the module_fmp ClipBoardBean, so the response
     * shape is set by that bean.
     */
    @POST("api/getDomainList")
    Observable<BaseResponse<ClipBoardBean>> getDomainList();

    /**
     * This sends an empty body and returns module_fmp BfupBean. bfupV1 returns the network.bean
     * class of the same name from its own path.
     */
    @POST("api/bfup")
    Observable<BaseResponse<BfupBean>> bfup();

    /**
     * This is the map form. The one-argument newfiledetail posts only id to the v1 path and
     * decodes a different NewDownLoadBean class.
     */
    @FormUrlEncoded
    @POST("api/newfiledetail")
    Observable<BaseResponse<NewDownLoadBean>> newfiledetail(@FieldMap Map<String, String> params);

    /**
     * It reuses the nested FuLiBean.TasksBean type as the whole payload rather than a standalone
     * class.
     */
    @POST("api/getRandomUserTask")
    Observable<BaseResponse<FuLiBean.TasksBean>> getRandomUserTask();

    /**
     * This is the map form. The three-argument getTxtRead sends fid, page and size to
     * api/v1/getTxtRead and shares TxtOnlineBean.
     */
    @FormUrlEncoded
    @POST("api/getTxtRead")
    Observable<BaseResponse<TxtOnlineBean>> getTxtRead(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/articleFileDownCheck")
    Observable<BaseResponse<Object>> articleFileDownCheck(@Field("path") String path);

    /**
     * The map form goes to api/articleDown. The single-id overload goes to api/v1/articleDown, and
     * both leave the payload untyped.
     */
    @FormUrlEncoded
    @POST("api/articleDown")
    Observable<BaseResponse<Object>> articleDown(@FieldMap Map<String, String> params);

    /**
     * The map forms of jxdown, getVipDown and svipdown all decode FileDownBean. Their single-id v1
     * overloads all decode SvipDownBean instead.
     */
    @FormUrlEncoded
    @POST("api/jxdown")
    Observable<BaseResponse<FileDownBean>> jxdown(@FieldMap Map<String, String> params);

    /**
     * The map form returns module_subscribe PostDetailsBean. The single-id v1 overload returns
     * JxDetailsBean.
     */
    @FormUrlEncoded
    @POST("api/jxdetail")
    Observable<BaseResponse<PostDetailsBean>> jxdetail(@FieldMap Map<String, String> params);

    /**
     * jxcol returns PostCollectBean. jxcolV1 is a separately named v1 call with the same id field
     * that returns JxColBean.
     */
    @FormUrlEncoded
    @POST("api/jxcol")
    Observable<BaseResponse<PostCollectBean>> jxcol(@Field("id") String id);

    /**
     * It sends a single field named s. The field name on the wire is exactly the annotation
     * string, regardless of the parameter name.
     */
    @FormUrlEncoded
    @POST("api/setHistorySwitch")
    Observable<BaseResponse<Object>> setHistorySwitch(@Field("s") String s);

    @FormUrlEncoded
    @POST("api/getDownloadLog")
    Observable<BaseResponse<Object>> getDownloadLog(@FieldMap Map<String, String> params);

    /**
     * This is the map form, decoding module_jmy RenameBean. The v1 overload sends file_id, dir_id
     * and name and decodes network.bean.RenameBean.
     */
    @FormUrlEncoded
    @POST("api/getPrivateFileRename")
    Observable<BaseResponse<RenameBean>> getPrivateFileRename(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/fileRename")
    Observable<BaseResponse<String>> fileRename(@FieldMap Map<String, String> map);

    /**
     * getregcode and getRegCode differ only in letter case. Retrofit sends each path exactly as
     * written, so they hit api/getregcode and api/v1/getRegCode respectively.
     */
    @FormUrlEncoded
    @POST("api/getregcode")
    Observable<BaseResponse<SMSCodeBean>> getregcode(@FieldMap Map<String, String> params);

    @POST("api/getLogoutDetail")
    Observable<BaseResponse<LogoutDetailBean>> getLogoutDetail();

    @POST("api/checkPassIndex")
    Observable<BaseResponse<CheckPassBean>> checkPassIndex();

    /**
     * The map is posted to api/checkPassResult and decodes a CheckBean, which differs from the
     * CheckPassBean returned by checkPassIndex.
     */
    @FormUrlEncoded
    @POST("api/checkPassResult")
    Observable<BaseResponse<CheckBean>> checkPassResult(@FieldMap Map<String, String> params);

    /**
     * Seven independent fields are sent. Any left null is omitted, so a partial profile update
     * sends only the non-null ones.
     */
    @FormUrlEncoded
    @POST("api/completeInfo")
    Observable<BaseResponse<String>> completeInfo(@Field("birthday") String birthday, @Field("province") String province, @Field("city") String city, @Field("county") String county, @Field("detail") String detail, @Field("infomation") String infomation, @Field("address") String address);

    @POST("api/modiubase")
    Observable<BaseResponse<UserBaseBean>> modiubase();

    @FormUrlEncoded
    @POST("api/delcltfile")
    Observable<BaseResponse<String>> delcltfile(@Field("path") String path);

    /**
     * Four fields are sent, with country_code alongside the phone. The result is a plain String
     * payload.
     */
    @FormUrlEncoded
    @POST("api/Centerphonebind")
    Observable<BaseResponse<String>> Centerphonebind(@Field("type") String type, @Field("phone") String phone, @Field("verify_code") String verify_code, @Field("country_code") String country_code);

    /**
     * This is the map form returning ListVideoDetailsBean. The separately named getVideoDetailsV1
     * sends seven named fields and returns a list of VideoDetailsBean.
     */
    @FormUrlEncoded
    @POST("api/getVideoDetails")
    Observable<BaseResponse<ListVideoDetailsBean>> getVideoDetails(@FieldMap Map<String, String> params);

    /**
     * The payload is a JSON list of DanMuBean, keyed by a single id field.
     */
    @FormUrlEncoded
    @POST("api/getVideoDanmu")
    Observable<BaseResponse<List<DanMuBean>>> getVideoDanmu(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/getVideoVlike")
    Observable<BaseResponse<String>> getVideoVlike(@Field("vid") String vid, @Field("url") String url);

    /**
     * It posts uid and vid to api/getFollowlist. The overload that adds page goes to
     * api/v1/getFollowlist and returns a list of network.bean.FocusBean instead of SubscribeBean.
     */
    @FormUrlEncoded
    @POST("api/getFollowlist")
    Observable<BaseResponse<List<SubscribeBean>>> getFollowlist(@Field("uid") String uid, @Field("vid") String vid);

    /**
     * getModirlt and getModirltV1 send identical url and uid fields but decode FocusBean and
     * ModirltBean respectively.
     */
    @FormUrlEncoded
    @POST("api/getModirlt")
    Observable<BaseResponse<FocusBean>> getModirlt(@Field("url") String url, @Field("uid") String uid);

    @POST("api/getMsgtotal")
    Observable<BaseResponse<MessageTotalBean>> getMsgtotal();

    /**
     * The fields are keyword, sourceType and page. All are Strings, so page numbers must be
     * formatted by the caller.
     */
    @FormUrlEncoded
    @POST("api/getTagSearchSubscribeList")
    Observable<BaseResponse<SearchResultBean>> getTagSearchSubscribeList(@Field("keyword") String keyword, @Field("sourceType") String sourceType, @Field("page") String page);

    @FormUrlEncoded
    @POST("api/getSubPersonInfo")
    Observable<BaseResponse<SubPersonInfoBean>> getSubPersonInfo(@Field("uid") String uid);

    /**
     * Article child comments are keyed by topId with page. getVideoCommentchildlist mirrors this
     * shape for video comments, with the same SecondLevelBean list.
     */
    @FormUrlEncoded
    @POST("api/getArticleCommentchildlist")
    Observable<BaseResponse<List<SecondLevelBean>>> getArticleCommentchildlist(@Field("topId") String topId, @Field("page") String page);

    /**
     * This posts task_id and part_number to the caller-supplied URL. Both are Strings, so a part
     * number like 3 must be sent as "3", formatted by the caller. The returned UploadChunkBean is
     * what that chunk's uploadChunk call relies on.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<UploadChunkBean>> getUploadChunkLink(@Url String url, @Field("task_id") String taskId, @Field("part_number") String partNumber);

    /**
     * This is the map-driven step that starts a chunked upload, returning UploadLinkBean. The task
     * id the later steps send as task_id has to be taken from here and carried through.
     */
    @FormUrlEncoded
    @POST("api/getUploadLink")
    Observable<BaseResponse<UploadLinkBean>> getUploadLink(@FieldMap Map<String, String> params);

    /**
     * It returns a module_jmy BaseDomainBean keyed by type.
     */
    @FormUrlEncoded
    @POST("api/getUploaddomain")
    Observable<BaseResponse<BaseDomainBean>> getUploaddomain(@Field("type") String type);

    /**
     * scancode and scanloginv2 both take caller-built maps and return different scan beans. Each
     * subscription sends one request.
     */
    @FormUrlEncoded
    @POST("api/scancode")
    Observable<BaseResponse<ScanCodeBean>> scancode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/scanloginv2")
    Observable<BaseResponse<ScanLoginbean>> scanloginv2(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getDeviceList")
    Observable<BaseResponse<DeviceBean>> getDeviceList(@FieldMap Map<String, String> params);

    /**
     * This is a parameterless POST with an untyped result.
     */
    @POST("api/userDevice")
    Observable<BaseResponse<Object>> userDevice();

    /**
     * It sends access_token as an ordinary form field, not a header. The parameterless getTotask
     * targets api/v1/getTotask and returns network.bean.SignBean instead of the benefits SignBean.
     */
    @FormUrlEncoded
    @POST("api/getTotask")
    Observable<BaseResponse<SignBean>> getTotask(@Field("access_token") String access_token);

    /**
     * The two fields coupon and isdialog are sent as strings. A null in either omits that field.
     */
    @FormUrlEncoded
    @POST("api/userGetCoupon")
    Observable<BaseResponse<String>> userGetCoupon(@Field("coupon") String coupon, @Field("isdialog") String isdialog);

    /**
     * This is the map form returning UserMsgBean, the same type getUserMsg returns from its own
     * path.
     */
    @FormUrlEncoded
    @POST("api/getUseFunctionality")
    Observable<BaseResponse<UserMsgBean>> getUseFunctionality(@FieldMap Map<String, String> map);

    /**
     * This is the map form with an untyped result. The four-argument v1 overload sends file_type,
     * current_time, total_time and file_id explicitly.
     */
    @FormUrlEncoded
    @POST("api/getUserActionNotice")
    Observable<BaseResponse<Object>> getUserActionNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getEditInfoList")
    Observable<BaseResponse<EditInfoListBean>> getEditInfoList(@Field("type") String type);

    @FormUrlEncoded
    @POST("api/gatherInfoList")
    Observable<BaseResponse<GatherInfoListBean>> gatherInfoList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/gatherScancode")
    Observable<BaseResponse<ClipInfoBean>> gatherScancode(@FieldMap Map<String, String> params);

    /**
     * This is the map form returning module_subscribe SubscribeHomeBean. The v1 overload sends pg,
     * uid, sort and keyword and returns the Subscribe_Module class of the same simple name,
     * written fully qualified because that name is already imported.
     */
    @FormUrlEncoded
    @POST("api/getSubscribeHome")
    Observable<BaseResponse<SubscribeHomeBean>> getSubscribeHome(@FieldMap Map<String, String> params);

    /**
     * getHotTrendsHome and getUsercol reuse SubscribeHomeBean, so all three home-style responses
     * share one parser.
     */
    @POST("api/getHotTrendsHome")
    Observable<BaseResponse<SubscribeHomeBean>> getHotTrendsHome();

    @POST("api/getHotFlowMaster")
    Observable<BaseResponse<List<SubscribeBean>>> getHotFlowMaster();

    /**
     * getPointlist decodes BenefitsDetailsListBean items, while getPointlistV1 sends the same
     * point field to its v1 path and decodes JiFenDetailsListBean items.
     */
    @FormUrlEncoded
    @POST("api/getPointlist")
    Observable<BaseResponse<List<BenefitsDetailsListBean>>> getPointlist(@Field("point") String point);

    /**
     * This is the map form. The two-argument overload sends page and type to api/v1/getUsercol and
     * returns a list of CollectionBean.
     */
    @FormUrlEncoded
    @POST("api/getUsercol")
    Observable<BaseResponse<SubscribeHomeBean>> getUsercol(@FieldMap Map<String, String> params);

    /**
     * The article comment calls (list, child list, delete, reply) mirror the video comment calls
     * below field for field and share their result types. Only the path segment differs between
     * the two sets.
     */
    @FormUrlEncoded
    @POST("api/getArticleCommentlist")
    Observable<BaseResponse<List<CommentListBean>>> getArticleCommentlist(@Field("id") String id, @Field("page") String page);

    @FormUrlEncoded
    @POST("api/getArticleCommentdel")
    Observable<BaseResponse<CommentDeleteBean>> getArticleCommentdel(@Field("commentId") String commentId);

    /**
     * Reply sends five fields: id, levels, pids, touids and comment. Nulls are omitted, so a
     * top-level reply can leave pids and touids null.
     */
    @FormUrlEncoded
    @POST("api/getArticleCommentReply")
    Observable<BaseResponse<CommentReplyBean>> getArticleCommentReply(@Field("id") String id, @Field("levels") String levels, @Field("pids") String pids, @Field("touids") String touids, @Field("comment") String comment);

    /**
     * This is the video counterpart of getArticleCommentlist, with the same id and page fields and
     * the same CommentListBean list.
     */
    @FormUrlEncoded
    @POST("api/getVideoCommentlist")
    Observable<BaseResponse<List<CommentListBean>>> getVideoCommentlist(@Field("id") String id, @Field("page") String page);

    @FormUrlEncoded
    @POST("api/getVideoCommentchildlist")
    Observable<BaseResponse<List<SecondLevelBean>>> getVideoCommentchildlist(@Field("topId") String topId, @Field("page") String page);

    /**
     * The video delete sends commentId. getVideoCommentdelV1 sends the id under the field name
     * "id" instead and decodes VideoComDelModel.
     */
    @FormUrlEncoded
    @POST("api/getVideoCommentdel")
    Observable<BaseResponse<CommentDeleteBean>> getVideoCommentdel(@Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("api/getVideoCommentReply")
    Observable<BaseResponse<CommentReplyBean>> getVideoCommentReply(@Field("id") String id, @Field("levels") String levels, @Field("pids") String pids, @Field("touids") String touids, @Field("comment") String comment);

    /**
     * getVideoCategory decodes OptionsBean items, while getVideoCategoryV1 posts the same uid and
     * videoid fields and decodes VideoTypeBean items.
     */
    @FormUrlEncoded
    @POST("api/getVideoCategory")
    Observable<BaseResponse<List<OptionsBean>>> getVideoCategory(@Field("uid") String uid, @Field("videoid") String videoid);

    /**
     * It posts hash and id. The one-argument overload posts only id to api/v1/shareStatistical.
     */
    @FormUrlEncoded
    @POST("api/shareStatistical")
    Observable<BaseResponse<String>> shareStatistical(@Field("hash") String hash, @Field("id") String id);

    @FormUrlEncoded
    @POST("api/shareVideoStatistical")
    Observable<BaseResponse<String>> shareVideoStatistical(@Field("hash") String hash, @Field("id") String id);

    /**
     * The recycle calls take caller-built maps. Only recycleList and recycleAdd have typed
     * results; restore, delete and clear return untyped payloads.
     */
    @FormUrlEncoded
    @POST("api/recycleList")
    Observable<BaseResponse<RecycleListBean>> recycleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/recycleAdd")
    Observable<BaseResponse<RecycleAddBean>> recycleAdd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/recycleRestore")
    Observable<BaseResponse<Object>> recycleRestore(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/recycleDelete")
    Observable<BaseResponse<Object>> recycleDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/recycleClear")
    Observable<BaseResponse<Object>> recycleClear(@FieldMap Map<String, String> params);

    /**
     * This is the map form. The v1 overload sends pid and name.
     */
    @FormUrlEncoded
    @POST("api/getCreateDir")
    Observable<BaseResponse<Object>> getCreateDir(@FieldMap Map<String, String> params);

    /**
     * This is the map form returning WPSBean. The v1 overload sends type and dir_id to its own
     * path and returns the same bean.
     */
    @FormUrlEncoded
    @POST("api/getCreateNewDoc")
    Observable<BaseResponse<WPSBean>> getCreateNewDoc(@FieldMap Map<String, String> params);

    /**
     * This is the map form returning MoveFoldListbean. The v1 overload sends type and pid and
     * returns PrivateFoldListBean.
     */
    @FormUrlEncoded
    @POST("api/getPrivateDirList")
    Observable<BaseResponse<MoveFoldListbean>> getPrivateDirList(@FieldMap Map<String, String> map);

    /**
     * Both the map form and the v1 overload of getPrivateMoveFile leave the payload untyped. The
     * v1 form sends file_id and pid.
     */
    @FormUrlEncoded
    @POST("api/getPrivateMoveFile")
    Observable<BaseResponse<Object>> getPrivateMoveFile(@FieldMap Map<String, String> map);

    /**
     * This decodes the module_jmy CDNDownLoadBean. getCdnDownload below decodes the network.bean
     * class of the same simple name.
     */
    @FormUrlEncoded
    @POST("api/getJmyCdnDownload")
    Observable<BaseResponse<CDNDownLoadBean>> getJmyCdnDownload(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getVipDown")
    Observable<BaseResponse<FileDownBean>> getVipDown(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/svipdown")
    Observable<BaseResponse<FileDownBean>> svipdown(@FieldMap Map<String, String> params);

    /**
     * addShareList and editShareList both decode the nested FilesListBean.FilesBean, so each
     * returns a single share entry rather than a list.
     */
    @FormUrlEncoded
    @POST("api/addShareList")
    Observable<BaseResponse<FilesListBean.FilesBean>> addShareList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/editShareList")
    Observable<BaseResponse<FilesListBean.FilesBean>> editShareList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/batchUnShare")
    Observable<BaseResponse<Object>> batchUnShare(@FieldMap Map<String, String> map);

    /**
     * This is the map form returning JmyHomeBean. getPrivateHomeList is a separate parameterless
     * endpoint returning JMHomeBean.
     */
    @FormUrlEncoded
    @POST("api/getJmyHomeList")
    Observable<BaseResponse<JmyHomeBean>> getJmyHomeList(@FieldMap Map<String, String> params);

    /**
     * This is the map form. The v1 overload sends file_id and pid, and both return untyped
     * payloads.
     */
    @FormUrlEncoded
    @POST("api/getPrivateZipOnline")
    Observable<BaseResponse<Object>> getPrivateZipOnline(@FieldMap Map<String, String> params);

    /**
     * Three fields hash, userhash and filename are sent. The result decodes into ShareLinkBean.
     */
    @FormUrlEncoded
    @POST("api/getFileLinkAndCode")
    Observable<BaseResponse<ShareLinkBean>> getFileLinkAndCode(@Field("hash") String hash, @Field("userhash") String userhash, @Field("filename") String filename);

    /**
     * Both orderid and paymodel are sent as strings. The OpenVipBean result comes from a single
     * request, so repeated checking means resubscribing.
     */
    @FormUrlEncoded
    @POST("api/verifyPayStatus")
    Observable<BaseResponse<OpenVipBean>> verifyPayStatus(@Field("orderid") String orderid, @Field("paymodel") String paymodel);

    @POST("api/getRenewVipInfo")
    Observable<BaseResponse<RenewVipInfoBean>> getRenewVipInfo();

    /**
     * This uses the same two-alternative BaseABModeBean pattern as getBootInfo, here with VipABean
     * and VipBBean as the candidate payload classes.
     */
    @FormUrlEncoded
    @POST("api/getVipInfo")
    Observable<BaseResponse<BaseABModeBean<VipABean, VipBBean>>> getVipInfo(@Field("type") String type, @Field("source") String source);

    @FormUrlEncoded
    @POST("api/jyErrorLog")
    Observable<BaseResponse<Object>> jyErrorLog(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getJmyFileList")
    Observable<BaseResponse<JmyFileBean>> getJmyFileList(@FieldMap Map<String, String> params);

    /**
     * It sends a token field whose meaning is set by the server. It is a different field from the
     * token part in uploadImage.
     */
    @FormUrlEncoded
    @POST("api/getPrivateWpsDetails")
    Observable<BaseResponse<WPSBean>> getPrivateWpsDetails(@Field("token") String token);

    @FormUrlEncoded
    @POST("api/getJmyPicAndVideoList")
    Observable<BaseResponse<PicAndVideoBean>> getJmyPicAndVideoList(@FieldMap Map<String, String> params);

    /**
     * Three fields vid, ufuscate and content are sent under exactly those names.
     */
    @FormUrlEncoded
    @POST("api/getVideoReport")
    Observable<BaseResponse<String>> getVideoReport(@Field("vid") String vid, @Field("ufuscate") String ufuscate, @Field("content") String content);

    /**
     * It takes the same ziptoken used by createUnZipAsyncTask, as a single form field.
     */
    @FormUrlEncoded
    @POST("api/unZipLogDelete")
    Observable<BaseResponse<Object>> unZipLogDelete(@Field("ziptoken") String ziptoken);

    /**
     * The invoice calls split between map forms (submit, save, delete title) and single-field or
     * parameterless lookups. The lookups return typed beans, and the map forms return untyped
     * results.
     */
    @FormUrlEncoded
    @POST("api/submitInvoice")
    Observable<BaseResponse<Object>> submitInvoice(@FieldMap Map<String, String> params);

    @POST("api/getInvoiceTitles")
    Observable<BaseResponse<InvoiceTitleBean>> getInvoiceTitles();

    @FormUrlEncoded
    @POST("api/saveTitle")
    Observable<BaseResponse<Object>> saveTitle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getInvoiceOrder")
    Observable<BaseResponse<OrderListBean>> getInvoiceOrder(@Field("card") String card);

    @FormUrlEncoded
    @POST("api/getInvoiceRecord")
    Observable<BaseResponse<RecordListBean>> getInvoiceRecord(@Field("orderid") String orderid);

    /**
     * This is a parameterless POST. UpAppBean carries whatever the server reports about app
     * updates.
     */
    @POST("api/updateApp")
    Observable<BaseResponse<UpAppBean>> updateApp();

    @FormUrlEncoded
    @POST("api/getUserMsg")
    Observable<BaseResponse<UserMsgBean>> getUserMsg(@Field("title") String title);

    /**
     * upError and reported both take arbitrary caller maps with untyped results.
     */
    @FormUrlEncoded
    @POST("api/upError")
    Observable<BaseResponse<Object>> upError(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/reported")
    Observable<BaseResponse<Object>> reported(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/fileShareRecord")
    Observable<BaseResponse<String>> fileShareRecord(@Field("path") String path);

    @POST("api/getAbTaskInfo")
    Observable<BaseResponse<AbTaskInfoBean>> getAbTaskInfo();

    @POST("api/getUserInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * getSubscribeSearchList sends page, keyword and sourceType to api/getSubscribeSearchList.
     * getSubscribeSearchlist, differing only in case, sends page and keyword to its own path and
     * returns a list of SubscribeSearchBean.
     */
    @FormUrlEncoded
    @POST("api/getSubscribeSearchList")
    Observable<BaseResponse<SearchResultBean>> getSubscribeSearchList(@Field("page") String page, @Field("keyword") String keyword, @Field("sourceType") String sourceType);

    /**
     * It differs from getSubscribeSearchList only in sending an order field instead of sourceType.
     * Both decode SearchResultBean.
     */
    @FormUrlEncoded
    @POST("api/getSubscribeSearchAll")
    Observable<BaseResponse<SearchResultBean>> getSubscribeSearchAll(@Field("page") String page, @Field("keyword") String keyword, @Field("order") String order);

    /**
     * This is map driven. BeforeActionCheckBean comes from the activity package, not a network
     * bean.
     */
    @FormUrlEncoded
    @POST("api/getBeforeActionCheck")
    Observable<BaseResponse<BeforeActionCheckBean>> getBeforeActionCheck(@FieldMap Map<String, String> params);

    /**
     * Four string fields are sent. The payload is decoded as a plain String, so any structured
     * order data must be parsed by the caller.
     */
    @FormUrlEncoded
    @POST("api/getAlipayappv2")
    Observable<BaseResponse<String>> getAlipayappv2(@Field("orderid") String orderid, @Field("orderprice") String orderprice, @Field("url") String url, @Field("description") String description);

    @POST("api/getReadmsg")
    Observable<BaseResponse<String>> getReadmsg();

    @FormUrlEncoded
    @POST("api/checkVipQual")
    Observable<BaseResponse<String>> checkVipQual(@Field("url") String url);

    @FormUrlEncoded
    @POST("api/getHotSearch")
    Observable<BaseResponse<HotSearchBean>> getHotSearch(@Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("api/userDownVerify")
    Observable<BaseResponse<String>> userDownVerify(@FieldMap Map<String, String> map);

    /**
     * Two fields value and code are sent. The result is untyped.
     */
    @FormUrlEncoded
    @POST("api/taskNotification")
    Observable<BaseResponse<Object>> taskNotification(@Field("value") String value, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/hotSearchLog")
    Observable<BaseResponse<String>> hotSearchLog(@Field("url") String url);

    @FormUrlEncoded
    @POST("api/getVideoCardStatistics")
    Observable<BaseResponse<String>> getVideoCardStatistics(@Field("vid") String vid, @Field("url") String url);

    /**
     * This is a parameterless POST with an untyped result.
     */
    @POST("api/getCheckSize")
    Observable<BaseResponse<Object>> getCheckSize();

    @FormUrlEncoded
    @POST("api/checkVideoFile")
    Observable<BaseResponse<Object>> checkVideoFile(@FieldMap Map<String, String> map);

    @POST("api/getUploadLimitExts")
    Observable<BaseResponse<UploadLimitExtsBean>> getUploadLimitExts();

    /**
     * Both the message list and the detail list take caller-built maps and return separate beans.
     */
    @FormUrlEncoded
    @POST("api/getUserMessageList")
    Observable<BaseResponse<NewUserMsgBean>> getUserMessageList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getUserMessageDetailsList")
    Observable<BaseResponse<NewUserMsgDetailsBean>> getUserMessageDetailsList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/delDownHistory")
    Observable<BaseResponse<String>> delDownHistory(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/deleteTitle")
    Observable<BaseResponse<Object>> deleteTitle(@FieldMap Map<String, String> map);

    /**
     * This posts a single qrcode field and decodes the module_scan ScanSkipBean. getSancInfoV1
     * posts the same field to its v1 path and decodes network.bean.ScanSkipBean.
     */
    @FormUrlEncoded
    @POST("api/getSancInfo")
    Observable<BaseResponse<ScanSkipBean>> getSancInfo(@Field("qrcode") String qrcode);

    @FormUrlEncoded
    @POST("api/getScanQrcodeValidate")
    Observable<BaseResponse<Object>> getScanQrcodeValidate(@Field("data") String data);

    /**
     * This is the map form returning RestoreBean. The v1 overload sends type and fid and returns
     * an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/getRestore")
    Observable<BaseResponse<RestoreBean>> getRestore(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/gethfcon")
    Observable<BaseResponse<String>> gethfcon(@Field("type") String type);

    @FormUrlEncoded
    @POST("api/setPassword")
    Observable<BaseResponse<Object>> setPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/resetPassword")
    Observable<BaseResponse<Object>> resetPassword(@FieldMap Map<String, String> map);

    /**
     * This is the map form. The three-argument overload sends id, page and sort to
     * api/v1/getfiles, and both decode FilesListBean.
     */
    @FormUrlEncoded
    @POST("api/getfiles")
    Observable<BaseResponse<FilesListBean>> getfiles(@FieldMap Map<String, String> map);

    /**
     * The payload is a bare list of the nested FilesListBean.FolderBean, not a FilesListBean
     * wrapper.
     */
    @FormUrlEncoded
    @POST("api/getfolders")
    Observable<BaseResponse<List<FilesListBean.FolderBean>>> getfolders(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/queryFolderIdByFileId")
    Observable<BaseResponse<UploadFoldPathBean>> queryFolderIdByFileId(@FieldMap Map<String, String> map);

    /**
     * Two fields id and md5 are sent. The result is a plain String.
     */
    @FormUrlEncoded
    @POST("api/movefile")
    Observable<BaseResponse<String>> movefile(@Field("id") String id, @Field("md5") String md5);

    /**
     * It posts oid, password and day. The two-argument overload omits day and targets
     * api/v1/setflshare.
     */
    @FormUrlEncoded
    @POST("api/setflshare")
    Observable<BaseResponse<String>> setflshare(@Field("oid") String oid, @Field("password") String password, @Field("day") String day);

    @FormUrlEncoded
    @POST("api/modifolder")
    Observable<BaseResponse<String>> modifolder(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/getbindcode")
    Observable<BaseResponse<SMSCodeBean>> getbindcode(@FieldMap Map<String, String> map);

    /**
     * This is a parameterless POST returning UploadUrlBean.
     */
    @POST("api/getUploadConf")
    Observable<BaseResponse<UploadUrlBean>> getUploadConf();

    /**
     * This is the one-field api/ form returning TypeBean. The parameterless overload below targets
     * api/v1/getPrivateCloudType and returns AllTypeBean, so adding or removing the argument
     * switches both endpoint and result type.
     */
    @FormUrlEncoded
    @POST("api/getPrivateCloudType")
    Observable<BaseResponse<TypeBean>> getPrivateCloudType(@Field("type") String type);

    @POST("api/v1/getPrivateCloudType")
    Observable<BaseResponse<AllTypeBean>> getPrivateCloudType();

    /**
     * The bean is fully qualified because the simple name CDNDownLoadBean is already imported from
     * module_jmy. Java would otherwise bind it to that import.
     */
    @FormUrlEncoded
    @POST("api/getCdnDownload")
    Observable<BaseResponse<com.ixvador.network.bean.CDNDownLoadBean>> getCdnDownload(@Field("key") String key, @Field("code") String code);

    @POST("api/getActivityInfo")
    Observable<BaseResponse<ScanSkipVipActivityBean>> getActivityInfo();

    @FormUrlEncoded
    @POST("api/savelan")
    Observable<BaseResponse<String>> savelan(@Field("img") String img, @Field("name") String name);

    /**
     * Single uid field. The result decodes into JxUserInfoBean.
     */
    @FormUrlEncoded
    @POST("api/getJxuindex")
    Observable<BaseResponse<JxUserInfoBean>> getJxuindex(@Field("uid") String uid);

    /**
     * It posts id and like. A null like omits that field rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/jxlike")
    Observable<BaseResponse<JXLikeBean>> jxlike(@Field("id") String id, @Field("like") String like);

    /**
     * Five fields are sent, including remark and remark2 as separate names.
     */
    @FormUrlEncoded
    @POST("api/sharepic")
    Observable<BaseResponse<String>> sharepic(@Field("id") String id, @Field("title") String title, @Field("remark") String remark, @Field("remark2") String remark2, @Field("kind") String kind);

    @POST("api/getWallet")
    Observable<BaseResponse<WalletBean>> getWallet();

    /**
     * Four fields are sent. The result decodes into GeneralBean.
     */
    @FormUrlEncoded
    @POST("api/complaint")
    Observable<BaseResponse<GeneralBean>> complaint(@Field("task_id") String task_id, @Field("type") String type, @Field("title") String title, @Field("content") String content);

    /**
     * Here the String task_id is a multipart part, not a form field, so its bytes come from the
     * Retrofit request-body converter configured for the instance. Each element of parts is added
     * as its own part and must carry its own name.
     */
    @Multipart
    @POST("api/uploadMultiImgs")
    Observable<BaseResponse<UploadImgsBean>> uploadMultiImgs(@Part("task_id") String taskId, @Part List<MultipartBody.Part> parts);

    /**
     * Four fields accid, id, url and title go out under exactly those names.
     */
    @FormUrlEncoded
    @POST("api/getTaskcontribute")
    Observable<BaseResponse<SubmitSuccessBean>> getTaskcontribute(@Field("accid") String accid, @Field("id") String id, @Field("url") String url, @Field("title") String title);

    /**
     * The fields are order, by and page, all as strings.
     */
    @FormUrlEncoded
    @POST("api/getFileData")
    Observable<BaseResponse<FileBean>> getFileData(@Field("order") String order, @Field("by") String by, @Field("page") String page);

    @FormUrlEncoded
    @POST("api/getTasklatercontribute")
    Observable<BaseResponse<SubmitSuccessBean>> getTasklatercontribute(@Field("task_id") String task_id);

    @FormUrlEncoded
    @POST("api/getTaskinfo")
    Observable<BaseResponse<TaskDetailBean>> getTaskinfo(@Field("task_id") String task_id);

    /**
     * Pagination uses page and page_size, both as strings.
     */
    @FormUrlEncoded
    @POST("api/getTaskcontributelist")
    Observable<BaseResponse<AllSubmitBean>> getTaskcontributelist(@Field("task_id") String task_id, @Field("page") String page, @Field("page_size") String page_size);

    @FormUrlEncoded
    @POST("api/getsharefiles")
    Observable<BaseResponse<ShareListBean>> getsharefiles(@Field("isdirshare") String isdirshare, @Field("page") String page);

    /**
     * Six fields are sent, including the file_url and img values. The result is a plain String.
     */
    @FormUrlEncoded
    @POST("api/getVideoAdd")
    Observable<BaseResponse<String>> getVideoAdd(@Field("file_url") String file_url, @Field("img") String img, @Field("video_id") String video_id, @Field("type_id") String type_id, @Field("title") String title, @Field("cont") String cont);

    /**
     * This is multipart like uploadImage. The file part carries its own name, and params is a
     * second part named "params" whose body and content type the caller chooses.
     */
    @Multipart
    @POST("api/uploadVideoImage")
    Observable<BaseResponse<VideoImgModel>> uploadVideoImage(@Part MultipartBody.Part file, @Part("params") RequestBody params);

    /**
     * Four fields are sent, with paging through page and page_size.
     */
    @FormUrlEncoded
    @POST("api/getNewestTaskList")
    Observable<BaseResponse<NewestTaskBean>> getNewestTaskList(@Field("category") String category, @Field("sort") String sort, @Field("page") String page, @Field("page_size") String page_size);

    @FormUrlEncoded
    @POST("api/getHaveTaskList")
    Observable<BaseResponse<HaveTaskBean>> getHaveTaskList(@Field("type") String type, @Field("page") String page);

    @POST("api/inviteinfoV2")
    Observable<BaseResponse<InviteUrlBean>> inviteinfoV2();

    /**
     * The field names, including sord and foler_id, are sent exactly as spelled in the
     * annotations. Renaming a Java parameter changes nothing on the wire, but editing an
     * annotation string does.
     */
    @FormUrlEncoded
    @POST("api/getMusicList")
    Observable<BaseResponse<MusicBean>> getMusicList(@Field("key") String key, @Field("page_num") String page_num, @Field("page_size") String page_size, @Field("sort") String sort, @Field("sord") String sord, @Field("foler_id") String foler_id);

    /**
     * ids is one string field, so any list of ids has to be joined by the caller in whatever
     * format the server reads.
     */
    @FormUrlEncoded
    @POST("api/getPrivateFileDel")
    Observable<BaseResponse<Object>> getPrivateFileDel(@Field("ids") String ids, @Field("recycle") String recycle);

    @POST("api/getProSwitchInfo")
    Observable<BaseResponse<ProSwitchInfoBean>> getProSwitchInfo();

    /**
     * getPrivateDirLists and getPrivateFileSearch both decode PrivateCloudListBean. The search
     * adds a foler_id field.
     */
    @FormUrlEncoded
    @POST("api/getPrivateDirLists")
    Observable<BaseResponse<PrivateCloudListBean>> getPrivateDirLists(@Field("key") String key, @Field("page_num") String page_num, @Field("page_size") String page_size, @Field("sort") String sort, @Field("sord") String sord);

    /**
     * getHisfiles and gethisfiles differ only in case. Retrofit sends each path as written, so
     * they are separate requests with different fields and result types.
     */
    @FormUrlEncoded
    @POST("api/getHisfiles")
    Observable<BaseResponse<DownloadHistoryBean>> getHisfiles(@Field("type") String type);

    @FormUrlEncoded
    @POST("api/getPrivateFileSearch")
    Observable<BaseResponse<PrivateCloudListBean>> getPrivateFileSearch(@Field("key") String key, @Field("page_num") String page_num, @Field("page_size") String page_size, @Field("sort") String sort, @Field("sord") String sord, @Field("foler_id") String foler_id);

    /**
     * It shares MusicBean with getMusicList and adds a type field to the same paging and sorting
     * fields.
     */
    @FormUrlEncoded
    @POST("api/getPrivateWPSList")
    Observable<BaseResponse<MusicBean>> getPrivateWPSList(@Field("key") String key, @Field("page_num") String page_num, @Field("page_size") String page_size, @Field("sort") String sort, @Field("sord") String sord, @Field("foler_id") String foler_id, @Field("type") String type);

    @POST("api/getOpenAdv")
    Observable<BaseResponse<OpenAdvBean>> getOpenAdv();

    /**
     * The phone login and registration calls from here to phonebind decode
     * network.bean.LoginRegisterBean, written fully qualified because the module_login class of
     * that name is imported.
     */
    @FormUrlEncoded
    @POST("api/toPhoneLogin")
    Observable<BaseResponse<com.ixvador.network.bean.LoginRegisterBean>> toPhoneLogin(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("code") String code, @Field("area_code") String area_code);

    @FormUrlEncoded
    @POST("api/uploadInfo")
    Observable<BaseResponse<String>> uploadInfo(@Field("token") String token, @Field("model") String model);

    /**
     * Five fields are sent. A null trd_number is omitted, which lets the same call serve requests
     * without that value.
     */
    @FormUrlEncoded
    @POST("api/getForgetPass")
    Observable<BaseResponse<String>> getForgetPass(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("reg_type") String reg_type, @Field("trd_number") String trd_number, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/checkregphone")
    Observable<BaseResponse<String>> checkregphone(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("reg_type") String reg_type, @Field("trd_number") String trd_number);

    /**
     * Eight fields are sent. Any of them left null is dropped from the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("api/phonereg")
    Observable<BaseResponse<com.ixvador.network.bean.LoginRegisterBean>> phonereg(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("reg_type") String reg_type, @Field("password") String password, @Field("node_user_number") String node_user_number, @Field("trd_token") String trd_token, @Field("trd_number") String trd_number, @Field("trd_name") String trd_name);

    @FormUrlEncoded
    @POST("api/phonebind")
    Observable<BaseResponse<com.ixvador.network.bean.LoginRegisterBean>> phonebind(@Field("country_code") String country_code, @Field("mobile") String mobile, @Field("code") String code, @Field("openid") String openid, @Field("trd_token") String trd_token, @Field("trd_name") String trd_name, @Field("trd_img") String trd_img);

    /**
     * Four fields are sent. The result decodes into ThirdLoginBean.
     */
    @FormUrlEncoded
    @POST("api/trdbind")
    Observable<BaseResponse<ThirdLoginBean>> trdbind(@Field("number") String number, @Field("token") String token, @Field("trd_token") String trd_token, @Field("trd_name") String trd_name);

    @POST("api/getActivityList")
    Observable<BaseResponse<RecentHomeBean>> getActivityList();

    /**
     * page and follow are sent. The payload is a bare list of SubHotBean.
     */
    @FormUrlEncoded
    @POST("api/getSubscriptionList")
    Observable<BaseResponse<List<SubHotBean>>> getSubscriptionList(@Field("page") String page, @Field("follow") String follow);

    @FormUrlEncoded
    @POST("api/getSubscribeSearchlist")
    Observable<BaseResponse<List<SubscribeSearchBean>>> getSubscribeSearchlist(@Field("page") String page, @Field("keyword") String keyword);

    @POST("api/getPrivateHomeList")
    Observable<BaseResponse<JMHomeBean>> getPrivateHomeList();

    @POST("api/getjmuserinfo")
    Observable<BaseResponse<JMUserInfoBean>> getjmuserinfo();

    /**
     * It decodes the network.bean PicAndVideoBean, not the module_jmy class imported under that
     * name that getJmyPicAndVideoList returns.
     */
    @FormUrlEncoded
    @POST("api/getPrivateVideoList")
    Observable<BaseResponse<com.ixvador.network.bean.PicAndVideoBean>> getPrivateVideoList(@Field("key") String key, @Field("page_num") String page_num, @Field("page_size") String page_size, @Field("sort") String sort, @Field("sord") String sord, @Field("foler_id") String foler_id);

    @FormUrlEncoded
    @POST("api/gethisfiles")
    Observable<BaseResponse<HistoryListBean>> gethisfiles(@Field("page") String page);

    @FormUrlEncoded
    @POST("api/getcltfiles")
    Observable<BaseResponse<StarListBean>> getcltfiles(@Field("isdir") String isdir, @Field("page") String page);

    /**
     * This is the only method here with int fields. Retrofit converts them to strings, so 0 is
     * sent as "0", and as primitives they can never be omitted the way a null String field is.
     */
    @FormUrlEncoded
    @POST("api/getprofiles")
    Observable<BaseResponse<WorkStationListBean>> getprofiles(@Field("page_size") int page_size, @Field("current_page") int current_page, @Field("types") String types, @Field("keyword") String keyword);

    @POST("api/v1/getTotask")
    Observable<BaseResponse<com.ixvador.network.bean.SignBean>> getTotask();

    /**
     * This is the one-argument v1 form of purchaseByPoint, sending only id and decoding
     * PoiontBean.
     */
    @FormUrlEncoded
    @POST("api/v1/purchaseByPoint")
    Observable<BaseResponse<PoiontBean>> purchaseByPoint(@Field("id") String id);

    @POST("api/v1/getWelcenter")
    Observable<BaseResponse<com.ixvador.network.bean.FuLiBean>> getWelcenter();

    @FormUrlEncoded
    @POST("api/v1/getFollowlist")
    Observable<BaseResponse<List<com.ixvador.network.bean.FocusBean>>> getFollowlist(@Field("uid") String uid, @Field("vid") String vid, @Field("page") String page);

    @FormUrlEncoded
    @POST("api/v1/getUsercol")
    Observable<BaseResponse<List<CollectionBean>>> getUsercol(@Field("page") String page, @Field("type") String type);

    /**
     * It posts username and password as plain form fields.
     */
    @FormUrlEncoded
    @POST("api/v1/toAccountLogin")
    Observable<BaseResponse<com.ixvador.network.bean.LoginRegisterBean>> toAccountLogin(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/v1/getPrivateFileRename")
    Observable<BaseResponse<com.ixvador.network.bean.RenameBean>> getPrivateFileRename(@Field("file_id") String file_id, @Field("dir_id") String dir_id, @Field("name") String name);

    @FormUrlEncoded
    @POST("api/v1/getPrivateDirList")
    Observable<BaseResponse<PrivateFoldListBean>> getPrivateDirList(@Field("type") String type, @Field("pid") String pid);

    @FormUrlEncoded
    @POST("api/v1/getSubscribeHome")
    Observable<BaseResponse<com.ixvador.Subscribe_Module.bean.SubscribeHomeBean>> getSubscribeHome(@Field("pg") String pg, @Field("uid") String uid, @Field("sort") String sort, @Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("api/v1/getRestore")
    Observable<BaseResponse<Object>> getRestore(@Field("type") String type, @Field("fid") String fid);

    /**
     * The page and sort fields are sent only by this v1 form. The map form at api/getfiles relies
     * on the caller's map to include such keys.
     */
    @FormUrlEncoded
    @POST("api/v1/getfiles")
    Observable<BaseResponse<FilesListBean>> getfiles(@Field("id") String id, @Field("page") String page, @Field("sort") String sort);

    @FormUrlEncoded
    @POST("api/v1/newfiledetail")
    Observable<BaseResponse<com.ixvador.network.bean.NewDownLoadBean>> newfiledetail(@Field("id") String id);

    /**
     * The v1 forms of svipdown, getVipDown and jxdown each send only id and decode SvipDownBean.
     */
    @FormUrlEncoded
    @POST("api/v1/svipdown")
    Observable<BaseResponse<SvipDownBean>> svipdown(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/v1/getVipDown")
    Observable<BaseResponse<SvipDownBean>> getVipDown(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/v1/articleDown")
    Observable<BaseResponse<Object>> articleDown(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/v1/jxdetail")
    Observable<BaseResponse<JxDetailsBean>> jxdetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/v1/jxdown")
    Observable<BaseResponse<SvipDownBean>> jxdown(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/v1/setflshare")
    Observable<BaseResponse<String>> setflshare(@Field("oid") String oid, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/v1/shareStatistical")
    Observable<BaseResponse<String>> shareStatistical(@Field("id") String id);

    /**
     * current_time and total_time are String fields, so the caller chooses the unit and
     * formatting. Nothing here converts them.
     */
    @FormUrlEncoded
    @POST("api/v1/getUserActionNotice")
    Observable<BaseResponse<Object>> getUserActionNotice(@Field("file_type") String file_type, @Field("current_time") String current_time, @Field("total_time") String total_time, @Field("file_id") String file_id);

    @FormUrlEncoded
    @POST("api/v1/getPrivateMoveFile")
    Observable<BaseResponse<Object>> getPrivateMoveFile(@Field("file_id") String file_id, @Field("pid") String pid);

    @FormUrlEncoded
    @POST("api/v1/getPrivateZipOnline")
    Observable<BaseResponse<Object>> getPrivateZipOnline(@Field("file_id") String file_id, @Field("pid") String pid);

    @FormUrlEncoded
    @POST("api/v1/getCreateNewDoc")
    Observable<BaseResponse<WPSBean>> getCreateNewDoc(@Field("type") String type, @Field("dir_id") String dir_id);

    @FormUrlEncoded
    @POST("api/v1/getCreateDir")
    Observable<BaseResponse<Object>> getCreateDir(@Field("pid") String pid, @Field("name") String name);

    @FormUrlEncoded
    @POST("api/v1/getTxtRead")
    Observable<BaseResponse<TxtOnlineBean>> getTxtRead(@Field("fid") String fid, @Field("page") String page, @Field("size") String size);

    /**
     * This is the v1 pair of getlogincode. It sends country_code and phone as named fields.
     */
    @FormUrlEncoded
    @POST("api/v1/getlogincode")
    Observable<BaseResponse<SMSCodeBean>> getlogincode(@Field("country_code") String country_code, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/v1/getRegCode")
    Observable<BaseResponse<SMSCodeBean>> getRegCode(@Field("country_code") String country_code, @Field("phone") String phone);

    /**
     * It shares the point field with getPoint but decodes a bare String rather than PointBean.
     */
    @FormUrlEncoded
    @POST("api/v1/getPointV1")
    Observable<BaseResponse<String>> getPointV1(@Field("point") String point);

    @FormUrlEncoded
    @POST("api/v1/getPointlistV1")
    Observable<BaseResponse<List<JiFenDetailsListBean>>> getPointlistV1(@Field("point") String point);

    @FormUrlEncoded
    @POST("api/v1/getSancInfoV1")
    Observable<BaseResponse<com.ixvador.network.bean.ScanSkipBean>> getSancInfoV1(@Field("qrcode") String qrcode);

    /**
     * This is a parameterless v1 call returning network.bean.RenewVipInfoBean, distinct from the
     * module_vip bean getRenewVipInfo returns.
     */
    @POST("api/v1/getRenewVipInfoV1")
    Observable<BaseResponse<com.ixvador.network.bean.RenewVipInfoBean>> getRenewVipInfoV1();

    @FormUrlEncoded
    @POST("api/v1/getModirltV1")
    Observable<BaseResponse<ModirltBean>> getModirltV1(@Field("url") String url, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("api/v1/jxcolV1")
    Observable<BaseResponse<JxColBean>> jxcolV1(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/v1/getVideoCategoryV1")
    Observable<BaseResponse<List<VideoTypeBean>>> getVideoCategoryV1(@Field("uid") String uid, @Field("videoid") String videoid);

    /**
     * This is the parameterless v1 counterpart of bfup, decoding network.bean.BfupBean.
     */
    @POST("api/v1/bfupV1")
    Observable<BaseResponse<com.ixvador.network.bean.BfupBean>> bfupV1();

    /**
     * It sits among the v1 methods but uses the api/ prefix, so it is not a v1 endpoint.
     */
    @POST("api/getReceivepacket")
    Observable<BaseResponse<RedPacketBean>> getReceivepacket();

    /**
     * Seven fields are sent. Nulls are omitted, so a plain listing can leave keywords, history,
     * vids and collect null and send only the rest.
     */
    @FormUrlEncoded
    @POST("api/v1/getVideoDetailsV1")
    Observable<BaseResponse<List<VideoDetailsBean>>> getVideoDetailsV1(@Field("tid") String tid, @Field("uid") String uid, @Field("page") String page, @Field("keywords") String keywords, @Field("history") String history, @Field("vids") String vids, @Field("collect") String collect);

    /**
     * This is the v1 list of video comments. It keeps the id and page fields but decodes
     * CommentListModel items instead of CommentListBean.
     */
    @FormUrlEncoded
    @POST("api/v1/getVideoCommentlistV1")
    Observable<BaseResponse<List<CommentListModel>>> getVideoCommentlistV1(@Field("id") String id, @Field("page") String page);

    /**
     * Unlike getVideoCommentdel, which sends commentId, this v1 delete sends the id under the
     * field name "id".
     */
    @FormUrlEncoded
    @POST("api/v1/getVideoCommentdelV1")
    Observable<BaseResponse<VideoComDelModel>> getVideoCommentdelV1(@Field("id") String id);
}
