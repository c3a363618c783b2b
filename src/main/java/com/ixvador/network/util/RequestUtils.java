/*
 * Holds only static, stateless methods, and each one sends a single server request. Every method
 * gets an API interface from RetrofitFMUtil, RetrofitSYYNewUtil or RetrofitIMGUtil. It calls one
 * interface method with its own arguments in the order received, passes the result through the
 * transformer that RxHelper.observableIO2Main builds from the given Context, and subscribes the
 * caller's MyObserver. Every method returns void, so the reply reaches the caller only through
 * that observer, whose type argument must match what the interface method emits. The class keeps
 * no fields, so calls here share no state. Below the Map-based methods sits a group of overloads
 * that take flat string arguments and observers typed with beans from other packages, and Java
 * picks between same-named methods by argument count and types.
 */
package com.ixvador.network.util;

import com.ixvador.network.bean.JiFenDetailsListBean;
import com.ixvador.network.bean.JxColBean;
import com.ixvador.network.bean.ModirltBean;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.Subscribe_Module.bean.RecentHomeBean;
import com.ixvador.Subscribe_Module.bean.SubscribeSearchBean;
import com.ixvador.module_scan.bean.ScanSkipVipActivityBean;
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
import com.ixvador.network.bean.JxDetailsBean;
import com.ixvador.network.bean.JxUserInfoBean;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.network.bean.NewestTaskBean;
import com.ixvador.network.bean.OpenAdvBean;
import com.ixvador.network.bean.PoiontBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFoldListBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.bean.ShareListBean;
import com.ixvador.network.bean.StarListBean;
import com.ixvador.network.bean.SubHotBean;
import com.ixvador.network.bean.SubmitSuccessBean;
import com.ixvador.network.bean.SvipDownBean;
import com.ixvador.network.bean.TaskDetailBean;
import com.ixvador.network.bean.ThirdLoginBean;
import com.ixvador.network.bean.TypeBean;
import com.ixvador.network.bean.UploadUrlBean;
import com.ixvador.network.bean.WalletBean;
import com.ixvador.network.bean.file.WorkStationListBean;
import com.ixvador.network.model.tgy.AllSubmitBean;
import com.ixvador.network.model.tgy.UploadImgsBean;
import com.ixvador.network.model.video.VideoImgModel;
import com.ixvador.module_subscribe.bean.VideoDetailsBean;
import com.ixvador.network.model.video.VideoComDelModel;
import com.ixvador.network.model.video.CommentListModel;
import android.content.Context;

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
import com.ixvador.network.bean.ShareLinkBean;
import com.ixvador.module_jmy.bean.AllTypeBean;
import com.ixvador.module_jmy.bean.BaseDomainBean;
import com.ixvador.module_jmy.bean.CDNDownLoadBean;
import com.ixvador.module_jmy.bean.JmyFileBean;
import com.ixvador.module_jmy.bean.JmyHomeBean;
import com.ixvador.module_jmy.bean.MoveFoldListbean;
import com.ixvador.module_jmy.bean.PicAndVideoBean;
import com.ixvador.module_jmy.bean.RenameBean;
import com.ixvador.network.bean.TxtOnlineBean;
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
import com.ixvador.network.bean.video.DanMuBean;
import com.ixvador.network.bean.video.RedPacketBean;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @desc 接口请求处理类
 */
public class RequestUtils {
    /**
     * 验证码登录
     */
    public static void sendLoginCode(Context context, Map<String, String> params, MyObserver<SMSCodeBean> observer) {
        // The Map is forwarded as is, so its keys must already be the field names the interface
        // expects; this method adds and checks no keys, and a null map is handed on unchanged.
        RetrofitFMUtil.getApiUrl().sendLoginCode(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * Map-based overload; a second getlogincode in the lower group takes country_code and phone as
     * separate strings, and Java picks between them by argument count, three here against four
     * there.
     */
    public static void getlogincode(Context context, Map<String, String> params, MyObserver<SMSCodeBean> observer) {
        // Uses RetrofitFMUtil; calls such as getUploadIcon or getTxtRead use RetrofitSYYNewUtil
        // instead, so moving an endpoint to the other interface means changing the util class
        // named on this line as well.
        RetrofitFMUtil.getApiUrl().getlogincode(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 手机注销获取验证码
     *
     * @param context
     * @param params
     * @param observer
     */
    public static void sendLogoutCode(Context context, Map<String, String> params, MyObserver<SMSCodeBean> observer) {
        // Yields the same SMSCodeBean as sendLoginCode, getlogincode, getRegCode and getbindcode,
        // so one observer class can serve every call that returns that bean.
        RetrofitFMUtil.getApiUrl().sendLogoutCode(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 账号注销初审
     *
     * @param context
     * @param params
     * @param observer
     */
    public static void checkLogout(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // The observer is typed Object, so no bean is bound to the reply here and the observer has
        // to cast or inspect the raw value itself.
        RetrofitFMUtil.getApiUrl().checkLogout(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void forgetPasswordCheck(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Also yields Object; getForgetPass in the lower group is a separate call that sends
        // country_code, mobile, reg_type, trd_number and password and yields a String.
        RetrofitFMUtil.getApiUrl().forgetPasswordCheck(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 快速登录
     */
    public static void fastlogin(Context context, Map<String, String> params, MyObserver<LoginRegisterBean> observer) {
        // Yields the module_login LoginRegisterBean, as do geetestLogin, ThirdLogin,
        // UserLoginVerify, quitLogin and the Map toAccountLogin; toPhoneLogin, phonereg, phonebind
        // and the username/password toAccountLogin use the network.bean class of the same simple
        // name, so an observer typed for one cannot be passed to the other.
        RetrofitFMUtil.getApiUrl().fastlogin(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 极验 登录
     *
     * @param context
     * @param params
     * @param observer
     */
    public static void geetestLogin(Context context, Map<String, String> params, MyObserver<LoginRegisterBean> observer) {
        // The Context is used only to build the transformer, and RxHelper.observableIO2Main is
        // called afresh on every request, so no transformer is shared between calls here.
        RetrofitFMUtil.getApiUrl().geetestLogin(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 第三方账号登录
     */
    public static void ThirdLogin(Context context, Map<String, String> params, MyObserver<LoginRegisterBean> observer) {
        // Separate from trdbind in the lower group, which sends number, token, trd_token and
        // trd_name and yields ThirdLoginBean rather than LoginRegisterBean.
        RetrofitFMUtil.getApiUrl().ThirdLogin(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void UserLoginVerify(Context context, Map<String, String> params, MyObserver<LoginRegisterBean> observer) {
        // Same observer type as the Map toAccountLogin, so one observer class fits the replies of
        // both calls.
        RetrofitFMUtil.getApiUrl().UserLoginVerify(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 检验用户是否绑定手机号
     *
     * @param context
     * @param params
     * @param observer
     */
    public static void isBindPhone(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // The reply arrives as Object, so the observer has to interpret the raw value to learn the
        // outcome.
        RetrofitFMUtil.getApiUrl().isBindPhone(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 账号登录
     */
    public static void toAccountLogin(Context context, Map<String, String> params, MyObserver<LoginRegisterBean> observer) {
        // The wrapper name differs from the interface method it calls, UserLogin, which is the
        // name to search for when tracing this request; the flat toAccountLogin overload calls a
        // different interface method, toAccountLogin(username, password).
        RetrofitFMUtil.getApiUrl().UserLogin(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 上传资料
     */
    public static void uploadChunk(Context context, String token, RequestBody requestBody, MyObserver<Object> observer) {
        // Unlike most calls here it takes a ready-built OkHttp RequestBody plus a token, so the
        // caller owns the body's content and media type; nothing here wraps or inspects it.
        RetrofitFMUtil.getApiUrl().uploadChunk(token, requestBody).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void uploadImage(Context context, MultipartBody.Part part, RequestBody requestBody, MyObserver<String> observer) {
        // Goes through RetrofitIMGUtil rather than RetrofitFMUtil; the file travels as a
        // MultipartBody.Part and the extra fields as a separate RequestBody, both built by the
        // caller.
        RetrofitIMGUtil.getApiUrl().uploadImage(part, requestBody).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 分片合并
     */
    public static void mergeChunk(Context context, String totalSize, String totalSign, MyObserver<MergeHeadBean> observer) {
        // totalSize and totalSign are Strings, so a byte count must be turned into text before the
        // call, for example 10485760 bytes passed as "10485760".
        RetrofitFMUtil.getApiUrl().mergeChunk(totalSize, totalSign).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 生成秒传连接
     */
    public static void saveFileToFmp(Context context, Map<String, String> params, MyObserver<FileSaveFmpBean> observer) {
        // Yields FileSaveFmpBean from module_subscribe while getClipInfo yields module_fmp
        // ClipInfoBean; the observer's type argument must match the interface's declared emission
        // type or compilation fails.
        RetrofitFMUtil.getApiUrl().saveFileToFmp(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 秒传链接
     */
    public static void getClipInfo(Context context, String fmpUrl, MyObserver<ClipInfoBean> observer) {
        // Only fmpUrl is forwarded; gatherScancode yields the same ClipInfoBean type from a Map of
        // parameters, so one observer class fits both calls.
        RetrofitFMUtil.getApiUrl().getClipInfo(fmpUrl).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void checkPucode(Context context, Map<String, String> params, MyObserver<CheckPucodeBean> observer) {
        // The Map goes through untouched; an empty map still produces a request, since this method
        // checks nothing before the call.
        RetrofitFMUtil.getApiUrl().checkPucode(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 创建解压任务
     */
    public static void createUnZipAsyncTask(Context context, String ziptoken, List<List<String>> folders, List<List<String>> files, String foldToken, String comments, MyObserver<Object> observer) {
        // Seven arguments are forwarded by position; ziptoken, foldToken and comments are all
        // Strings, so swapping two of them compiles but sends the wrong values, and the
        // list-of-lists nesting of folders and files, such as [["a","b"],["c"]], is passed as
        // given.
        RetrofitFMUtil.getApiUrl().createUnZipAsyncTask(ziptoken, folders, files, foldToken, comments).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 查询压缩包信息
     */
    public static void createZipQueryInfoTask(Context context, String path, String filelen, String[] fileds, MyObserver<ZipPreviewFileBean> observer) {
        // fileds is a String array and filelen a String; both go straight to the interface, so a
        // null array is not replaced by an empty one here.
        RetrofitFMUtil.getApiUrl().createZipQueryInfoTask(path, filelen, fileds).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 查询创建压缩包进度
     */
    public static void createZipQueryProgressTask(Context context, String task_id, String act, MyObserver<CreateZipQueryProgressTaskBean> observer) {
        // Each call is a single request; checking progress again means calling this method again,
        // because nothing here repeats or schedules it.
        RetrofitFMUtil.getApiUrl().createZipQueryProgressTask(task_id, act).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 获取默认头像
     */
    public static void getUserlogo(Context context, MyObserver<UserDefaultPicBean> observer) {
        // Sends nothing besides what the client adds; the shape of the reply is fixed by
        // UserDefaultPicBean.
        RetrofitFMUtil.getApiUrl().getUserlogo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 退出登录
     *
     * @param context
     * @param params
     * @param observer
     */
    public static void quitLogin(Context context, Map<String, String> params, MyObserver<LoginRegisterBean> observer) {
        // Three exit-related calls have different shapes: quitLogin sends params and expects
        // LoginRegisterBean, logout sends params and expects Object, and UserLoginOut sends
        // nothing and expects Object.
        RetrofitFMUtil.getApiUrl().quitLogin(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 设置默认头像
     */
    public static void saveubase(Context context, String nickname, String headpic, MyObserver<String> observer) {
        // nickname is forwarded first and headpic second, while savelan takes the image first and
        // the name second, so the argument order differs between the two.
        RetrofitFMUtil.getApiUrl().saveubase(nickname, headpic).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void cancelUpload(Context context, String dir, String hash, MyObserver<Object> observer) {
        // dir precedes hash in both the signature and the interface call; both are Strings, so the
        // compiler cannot catch an inverted pair.
        RetrofitFMUtil.getApiUrl().cancelUpload(dir, hash).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPoPWindow(Context context, String ac, MyObserver<PopWindowBean> observer) {
        // The single ac string is forwarded unchanged; getPoPWindow, recordLog and logRecord all
        // take one ac value but reach different endpoints.
        RetrofitFMUtil.getApiUrl().getPoPWindow(ac).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void recordLog(Context context, String ac, MyObserver<Object> observer) {
        // recordLog and logRecord have the same parameter list and observer type but call
        // different interface methods, so choosing the wrong one still compiles.
        RetrofitFMUtil.getApiUrl().recordLog(ac).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void logRecord(Context context, String ac, MyObserver<Object> observer) {
        // Identical in signature to recordLog, but the interface method called is logRecord, so
        // the two do not reach the same endpoint.
        RetrofitFMUtil.getApiUrl().logRecord(ac).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void logWayRecord(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Map variant among the logging calls; it yields Object and carries whatever keys the
        // caller put into params.
        RetrofitFMUtil.getApiUrl().logWayRecord(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void aReportLog(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // The lower-case a prefix is part of the name on both sides of the call; the reply is
        // typed Object.
        RetrofitFMUtil.getApiUrl().aReportLog(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void activityVisitLog(Context context, String activity, MyObserver<String> observer) {
        // Unlike recordLog, logRecord, logWayRecord and aReportLog, this call's observer is typed
        // String.
        RetrofitFMUtil.getApiUrl().activityVisitLog(activity).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void reportPushGuideStatus(Context context, String allowview, String permissionNo, MyObserver<PushGuideStatusBean> observer) {
        // allowview goes first and permissionNo second; both are Strings, so a numeric or boolean
        // flag must be turned into text before the call.
        RetrofitFMUtil.getApiUrl().reportPushGuideStatus(allowview, permissionNo).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUploadIcon(Context context, String id, MyObserver<AllTypeBean> observer) {
        // Goes through RetrofitSYYNewUtil and yields AllTypeBean, the same type as the no-argument
        // getPrivateCloudType, though this call sends an id.
        RetrofitSYYNewUtil.getApiUrl().getUploadIcon(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void logout(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Map-based with an Object result; because no bean is declared, the observer has to judge
        // the outcome from the raw value.
        RetrofitFMUtil.getApiUrl().logout(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void UserLoginOut(Context context, MyObserver<Object> observer) {
        // The only exit-related call with no argument besides the context.
        RetrofitFMUtil.getApiUrl().UserLoginOut().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void logoutRevocation(Context context, String phone, MyObserver<Object> observer) {
        // Only the phone string is sent for this request.
        RetrofitFMUtil.getApiUrl().logoutRevocation(phone).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void idCardVerify(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // params are forwarded as is; no validation of the map's values happens here.
        RetrofitFMUtil.getApiUrl().idCardVerify(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void gdtAwardCheck(Context context, String id, MyObserver<Object> observer) {
        // A single id is forwarded and the observer receives Object.
        RetrofitFMUtil.getApiUrl().gdtAwardCheck(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCert(Context context, MyObserver<String> observer) {
        // No request arguments; the reply is typed String, so any structure inside it must be
        // parsed by the caller.
        RetrofitFMUtil.getApiUrl().getCert().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getWxsign(Context context, String appid, String noncestr, String uri, MyObserver<WechatBean> observer) {
        // appid, noncestr and uri go in that order; nothing here generates the nonce, so the
        // caller supplies it.
        RetrofitFMUtil.getApiUrl().getWxsign(appid, noncestr, uri).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSignInstatus(Context context, MyObserver<SignStatusBean> observer) {
        // No arguments; yields SignStatusBean, not the SignBean that either getTotask yields.
        RetrofitFMUtil.getApiUrl().getSignInstatus().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void signInSuper(Context context, String info, MyObserver<Object> observer) {
        // info is one String forwarded as is; whatever it carries is built by the caller.
        RetrofitFMUtil.getApiUrl().signInSuper(info).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPhonePcode(Context context, String phone, MyObserver<AreaCodeBean> observer) {
        // The phone number is forwarded without any trimming or reformatting, and the reply is
        // typed AreaCodeBean.
        RetrofitFMUtil.getApiUrl().getPhonePcode(phone).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getBaseSet(Context context, MyObserver<BaseSwitchBean> observer) {
        // No arguments; the reply is typed BaseSwitchBean from module_login.
        RetrofitFMUtil.getApiUrl().getBaseSet().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getBootInfo(Context context, MyObserver<BaseABModeBean<SplashABean, SplashBBean>> observer) {
        // The observer is typed BaseABModeBean<SplashABean, SplashBBean>, a generic holder with
        // two bean type arguments; getVipInfo uses the same holder with VipABean and VipBBean, so
        // the type arguments must match the interface declaration exactly.
        RetrofitFMUtil.getApiUrl().getBootInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getHelpDetail(Context context, Map<String, String> params, MyObserver<HelpDetailBean> observer) {
        // Yields HelpDetailBean, while helpResolve, which also takes a Map, yields Object.
        RetrofitFMUtil.getApiUrl().getHelpDetail(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void helpResolve(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Object result; the observer casts or inspects the raw reply.
        RetrofitFMUtil.getApiUrl().helpResolve(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCoupon(Context context, MyObserver<CouponsBean> observer) {
        // The wrapper name and the interface method differ: getCoupon calls coupct, which is the
        // name to search for when tracing the request. No parameters are sent.
        RetrofitFMUtil.getApiUrl().coupct().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUseCoupon(Context context, String type, MyObserver<CouponListBean> observer) {
        // type is passed straight through with no branching on it in this class; the reply is
        // CouponListBean from module_vip.
        RetrofitFMUtil.getApiUrl().getUseCoupon(type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getHomeMsg(Context context, MyObserver<List<MessageHomeBean>> observer) {
        // The observer is typed List<MessageHomeBean>, so the reply is a list rather than a
        // wrapper bean, and its element type must match the interface's declared list type.
        RetrofitFMUtil.getApiUrl().getHomeMsg().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getWelcenter(Context context, String isad, MyObserver<FuLiBean> observer) {
        // The isad overload; the getWelcenter in the lower group sends nothing and yields
        // network.bean.FuLiBean instead of the module_benefits FuLiBean.
        RetrofitFMUtil.getApiUrl().getWelcenter(isad).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPoint(Context context, String point, MyObserver<PointBean> observer) {
        // point is forwarded as a String; getPointV1 calls a separate endpoint whose reply, per
        // its comment, is a point count typed String.
        RetrofitFMUtil.getApiUrl().getPoint(point).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void purchaseByPoint(Context context, String id, String type, MyObserver<PointBean> observer) {
        // Four-argument overload sending id and type; the three-argument purchaseByPoint sends
        // only id and yields PoiontBean, so the argument count decides which endpoint is reached.
        RetrofitFMUtil.getApiUrl().purchaseByPoint(id, type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void receiveWelfarePoints(Context context, String id, MyObserver<PointBean> observer) {
        // Shares PointBean with getPoint and purchaseByPoint, so one observer class can handle all
        // three replies.
        RetrofitFMUtil.getApiUrl().receiveWelfarePoints(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getDomainList(Context context, MyObserver<ClipBoardBean> observer) {
        // No parameters; the observer is typed ClipBoardBean as the interface declares.
        RetrofitFMUtil.getApiUrl().getDomainList().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void bfup(Context context, MyObserver<BfupBean> observer) {
        // No parameters; bfupV1 is a separate endpoint whose reply is network.bean.BfupBean rather
        // than module_fmp BfupBean.
        RetrofitFMUtil.getApiUrl().bfup().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void newfiledetail(Context context, Map<String, String> params, MyObserver<NewDownLoadBean> observer) {
        // The String overload in the lower group has the same argument count; Java separates them
        // by the second argument and by the observer's type argument, so passing null as the map
        // still resolves here when the observer is MyObserver of the module_fmp NewDownLoadBean.
        RetrofitFMUtil.getApiUrl().newfiledetail(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getRandomUserTask(Context context, MyObserver<FuLiBean.TasksBean> observer) {
        // The observer is typed with the nested FuLiBean.TasksBean, so the reply is a single
        // object of the class nested in FuLiBean.
        RetrofitFMUtil.getApiUrl().getRandomUserTask().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getTxtRead(Context context, Map<String, String> params, MyObserver<TxtOnlineBean> observer) {
        // Map overload on RetrofitSYYNewUtil; the fid, page, size overload calls a separate
        // interface method of the same name on the same client.
        RetrofitSYYNewUtil.getApiUrl().getTxtRead(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void articleFileDownCheck(Context context, String path, MyObserver<Object> observer) {
        // Only path is sent; the result is Object.
        RetrofitFMUtil.getApiUrl().articleFileDownCheck(path).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void articleDown(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Both articleDown overloads take MyObserver<Object>, so a bare null second argument fits
        // Map and String equally and does not compile; a cast such as (Map<String, String>) null
        // picks this one.
        RetrofitFMUtil.getApiUrl().articleDown(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void jxdown(Context context, Map<String, String> params, MyObserver<FileDownBean> observer) {
        // Yields FileDownBean, like the Map forms of getVipDown and svipdown; the id-only forms of
        // all three yield SvipDownBean instead.
        RetrofitFMUtil.getApiUrl().jxdown(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void jxdetail(Context context, Map<String, String> params, MyObserver<PostDetailsBean> observer) {
        // PostDetailsBean here and JxDetailsBean in the id-only overload, so the observer type has
        // to change along with the argument form.
        RetrofitFMUtil.getApiUrl().jxdetail(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void jxcol(Context context, String id, MyObserver<PostCollectBean> observer) {
        // Yields PostCollectBean; jxcolV1 is a separate endpoint returning JxColBean.
        RetrofitFMUtil.getApiUrl().jxcol(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void setHistorySwitch(Context context, String s, MyObserver<Object> observer) {
        // The switch value is the String s, so the state must be encoded as text by the caller
        // before the call.
        RetrofitFMUtil.getApiUrl().setHistorySwitch(s).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getDownloadLog(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // The result is untyped Object, so the observer casts or inspects it.
        RetrofitFMUtil.getApiUrl().getDownloadLog(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPrivateFileRename(Context context, Map<String, String> map, MyObserver<RenameBean> observer) {
        // Map overload on RetrofitSYYNewUtil returning module_jmy RenameBean; fileRename goes
        // through RetrofitFMUtil and returns String, so choosing between them also chooses the
        // client.
        RetrofitSYYNewUtil.getApiUrl().getPrivateFileRename(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void fileRename(Context context, Map<String, String> map, MyObserver<String> observer) {
        // Also takes a Map, so the two rename calls differ only by name, client and result type.
        RetrofitFMUtil.getApiUrl().fileRename(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getRegCode(Context context, Map<String, String> params, MyObserver<SMSCodeBean> observer) {
        // Calls getregcode, all lower case, on the interface; the flat getRegCode in the lower
        // group calls getRegCode with a capital C, a different interface method.
        RetrofitFMUtil.getApiUrl().getregcode(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getLogoutDetail(Context context, MyObserver<LogoutDetailBean> observer) {
        // No arguments; the reply is typed LogoutDetailBean.
        RetrofitFMUtil.getApiUrl().getLogoutDetail().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void checkPassIndex(Context context, MyObserver<CheckPassBean> observer) {
        // Sends nothing and yields CheckPassBean, while checkPassResult sends params and yields
        // CheckBean, a different type.
        RetrofitFMUtil.getApiUrl().checkPassIndex().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void checkPassResult(Context context, Map<String, String> params, MyObserver<CheckBean> observer) {
        // Map in, CheckBean out; keys are whatever the caller placed in params.
        RetrofitFMUtil.getApiUrl().checkPassResult(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void completeInfo(Context context, String birthday, String province, String city, String county, String detail, String infomation, String address, MyObserver<String> observer) {
        // Seven Strings are forwarded in the order birthday, province, city, county, detail,
        // infomation, address; since all share one type, a misordered call compiles without
        // warning.
        RetrofitFMUtil.getApiUrl().completeInfo(birthday, province, city, county, detail, infomation, address).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void modiubase(Context context, MyObserver<UserBaseBean> observer) {
        // Sends nothing and yields UserBaseBean; saveubase is the call that sends nickname and
        // headpic.
        RetrofitFMUtil.getApiUrl().modiubase().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void delcltfile(Context context, String path, MyObserver<String> observer) {
        // path is forwarded as is and the result is typed String.
        RetrofitFMUtil.getApiUrl().delcltfile(path).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void Centerphonebind(Context context, String type, String phone, String verify_code, String country_code, MyObserver<String> observer) {
        // Order is type, phone, verify_code, country_code, so country_code comes last here but
        // first in phonebind and toPhoneLogin.
        RetrofitFMUtil.getApiUrl().Centerphonebind(type, phone, verify_code, country_code).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoDetails(Context context, Map<String, String> params, MyObserver<ListVideoDetailsBean> observer) {
        // Map overload returning ListVideoDetailsBean; the seven-string getVideoDetails in the
        // lower group calls getVideoDetailsV1 and yields List<VideoDetailsBean>.
        RetrofitFMUtil.getApiUrl().getVideoDetails(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoDanmu(Context context, String id, MyObserver<List<DanMuBean>> observer) {
        // The video id is the only argument and the reply is typed List<DanMuBean>.
        RetrofitFMUtil.getApiUrl().getVideoDanmu(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoVlike(Context context, String vid, String url, MyObserver<String> observer) {
        // vid first, url second, the same parameter order as getVideoCardStatistics.
        RetrofitFMUtil.getApiUrl().getVideoVlike(vid, url).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getFollowlist(Context context, String uid, String vid, MyObserver<List<SubscribeBean>> observer) {
        // Two-argument overload of uid and vid; the three-argument one adds page and yields List
        // of network.bean.FocusBean instead of List<SubscribeBean>.
        RetrofitFMUtil.getApiUrl().getFollowlist(uid, vid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getModirlt(Context context, String url, String uid, MyObserver<FocusBean> observer) {
        // url precedes uid; getModirltV1 takes the same pair in the same order but yields
        // ModirltBean instead of FocusBean.
        RetrofitFMUtil.getApiUrl().getModirlt(url, uid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getMsgtotal(Context context, MyObserver<MessageTotalBean> observer) {
        // No arguments; MessageTotalBean result.
        RetrofitFMUtil.getApiUrl().getMsgtotal().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getTagSearchSubscribeList(Context context, String token, String tag, String paginate, MyObserver<SearchResultBean> observer) {
        // token, tag and paginate are forwarded; paginate is a String, so a page number such as 2
        // is passed as "2".
        RetrofitFMUtil.getApiUrl().getTagSearchSubscribeList(token, tag, paginate).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSubPersonInfo(Context context, String uid, MyObserver<SubPersonInfoBean> observer) {
        // Only uid is sent; the reply is typed SubPersonInfoBean.
        RetrofitFMUtil.getApiUrl().getSubPersonInfo(uid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getArticleCommentchildlist(Context context, String topId, String token, MyObserver<List<SecondLevelBean>> observer) {
        // Same signature and result type as getVideoCommentchildlist, so using the article variant
        // where the video one is meant compiles but reaches the article endpoint.
        RetrofitFMUtil.getApiUrl().getArticleCommentchildlist(topId, token).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUploadChunkLink(Context context, String id, String pos, String MD5, MyObserver<UploadChunkBean> observer) {
        // id, pos and MD5 are forwarded; pos is a String, so a chunk index such as 0 goes as "0".
        RetrofitFMUtil.getApiUrl().getUploadChunkLink(id, pos, MD5).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUploadLink(Context context, Map<String, String> params, MyObserver<UploadLinkBean> observer) {
        // The Map is forwarded as is; the reply is UploadLinkBean from module_transfer.
        RetrofitFMUtil.getApiUrl().getUploadLink(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUploaddomain(Context context, String type, MyObserver<BaseDomainBean> observer) {
        // type is forwarded; the reply is BaseDomainBean from module_jmy even though this call
        // uses RetrofitFMUtil.
        RetrofitFMUtil.getApiUrl().getUploaddomain(type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void scancode(Context context, Map<String, String> params, MyObserver<ScanCodeBean> observer) {
        // Yields ScanCodeBean; scanloginv2 also takes a Map but yields ScanLoginbean.
        RetrofitFMUtil.getApiUrl().scancode(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void scanloginv2(Context context, Map<String, String> params, MyObserver<ScanLoginbean> observer) {
        // The v2 suffix is part of the interface method's name and must match it exactly.
        RetrofitFMUtil.getApiUrl().scanloginv2(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getDeviceList(Context context, Map<String, String> params, MyObserver<DeviceBean> observer) {
        // Map in, DeviceBean out; userDevice is the call that sends nothing and yields Object.
        RetrofitFMUtil.getApiUrl().getDeviceList(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void userDevice(Context context, MyObserver<Object> observer) {
        // No arguments and an Object result.
        RetrofitFMUtil.getApiUrl().userDevice().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getTotask(Context context, String access_token, MyObserver<SignBean> observer) {
        // The access_token overload yields the module_benefits SignBean; the zero-argument
        // getTotask yields network.bean.SignBean.
        RetrofitFMUtil.getApiUrl().getTotask(access_token).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void userGetCoupon(Context context, String coupon, String isdialog, MyObserver<String> observer) {
        // coupon comes first and isdialog second; both travel as text.
        RetrofitFMUtil.getApiUrl().userGetCoupon(coupon, isdialog).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUseFunctionality(Context context, Map<String, String> map, MyObserver<UserMsgBean> observer) {
        // Uses RetrofitSYYNewUtil and yields UserMsgBean, the same type that getUserMsg returns.
        RetrofitSYYNewUtil.getApiUrl().getUseFunctionality(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUserActionNotice(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // Map form; the four-string form sends file_type, current_time, total_time and file_id, so
        // a position such as 90 must be passed as "90".
        RetrofitSYYNewUtil.getApiUrl().getUserActionNotice(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getEditInfoList(Context context, String type, MyObserver<EditInfoListBean> observer) {
        // Only type is sent; the reply is EditInfoListBean.
        RetrofitFMUtil.getApiUrl().getEditInfoList(type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void gatherInfoList(Context context, Map<String, String> params, MyObserver<GatherInfoListBean> observer) {
        // Map in, GatherInfoListBean out.
        RetrofitFMUtil.getApiUrl().gatherInfoList(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void gatherScancode(Context context, Map<String, String> params, MyObserver<ClipInfoBean> observer) {
        // Yields ClipInfoBean, the same type as getClipInfo.
        RetrofitFMUtil.getApiUrl().gatherScancode(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSubscribeHome(Context context, Map<String, String> params, MyObserver<SubscribeHomeBean> observer) {
        // Map form with the module_subscribe SubscribeHomeBean; the pg, uid, sort, keyword form
        // yields the Subscribe_Module SubscribeHomeBean, a different class with the same simple
        // name.
        RetrofitFMUtil.getApiUrl().getSubscribeHome(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getHotTrendsHome(Context context, MyObserver<SubscribeHomeBean> observer) {
        // Same result class as the Map forms of getSubscribeHome and getUsercol, so one observer
        // class fits all three.
        RetrofitFMUtil.getApiUrl().getHotTrendsHome().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getHotFlowMaster(Context context, MyObserver<List<SubscribeBean>> observer) {
        // Yields List<SubscribeBean>, the same type as the two-argument getFollowlist.
        RetrofitFMUtil.getApiUrl().getHotFlowMaster().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPointlist(Context context, String point, MyObserver<List<BenefitsDetailsListBean>> observer) {
        // Yields List<BenefitsDetailsListBean>, while getPointlistV1 yields
        // List<JiFenDetailsListBean>.
        RetrofitFMUtil.getApiUrl().getPointlist(point).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUsercol(Context context, Map<String, String> params, MyObserver<SubscribeHomeBean> observer) {
        // Map form; the page, type form yields List<CollectionBean> instead of SubscribeHomeBean.
        RetrofitFMUtil.getApiUrl().getUsercol(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getArticleCommentlist(Context context, String repeat, String id, MyObserver<List<CommentListBean>> observer) {
        // repeat then id; getVideoCommentlist has the same order and type, while
        // getVideoCommentlistV1 takes id then page.
        RetrofitFMUtil.getApiUrl().getArticleCommentlist(repeat, id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getArticleCommentdel(Context context, String commentId, MyObserver<CommentDeleteBean> observer) {
        // Only commentId is sent; CommentDeleteBean is also the type getVideoCommentdel returns.
        RetrofitFMUtil.getApiUrl().getArticleCommentdel(commentId).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getArticleCommentReply(Context context, String userComment, String replyUserId, String replyCommentId, String rpid, String id, MyObserver<CommentReplyBean> observer) {
        // Five Strings in the order userComment, replyUserId, replyCommentId, rpid, id;
        // getVideoCommentReply uses the identical order, so both can share a call site's argument
        // list.
        RetrofitFMUtil.getApiUrl().getArticleCommentReply(userComment, replyUserId, replyCommentId, rpid, id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoCommentlist(Context context, String repeat, String id, MyObserver<List<CommentListBean>> observer) {
        // Same shape as getArticleCommentlist but reaches the video endpoint.
        RetrofitFMUtil.getApiUrl().getVideoCommentlist(repeat, id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoCommentchildlist(Context context, String topId, String token, MyObserver<List<SecondLevelBean>> observer) {
        // topId then token, as in getArticleCommentchildlist.
        RetrofitFMUtil.getApiUrl().getVideoCommentchildlist(topId, token).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoCommentdel(Context context, String commentId, MyObserver<CommentDeleteBean> observer) {
        // Yields CommentDeleteBean; getVideoCommentdelV1 yields VideoComDelModel instead.
        RetrofitFMUtil.getApiUrl().getVideoCommentdel(commentId).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoCommentReply(Context context, String userComment, String replyUserId, String replyCommentId, String rpid, String id, MyObserver<CommentReplyBean> observer) {
        // Same five-argument order as getArticleCommentReply, reaching the video endpoint.
        RetrofitFMUtil.getApiUrl().getVideoCommentReply(userComment, replyUserId, replyCommentId, rpid, id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoCategory(Context context, String uid, String videoid, MyObserver<List<OptionsBean>> observer) {
        // Yields List<OptionsBean>; getVideoCategoryV1 takes the same uid and videoid but yields
        // List<VideoTypeBean>.
        RetrofitFMUtil.getApiUrl().getVideoCategory(uid, videoid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void shareStatistical(Context context, String hash, String id, MyObserver<String> observer) {
        // hash then id; the shareStatistical in the lower group sends only id, so adding or
        // dropping the hash argument changes which endpoint is reached.
        RetrofitFMUtil.getApiUrl().shareStatistical(hash, id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void shareVideoStatistical(Context context, String hash, String id, MyObserver<String> observer) {
        // Same parameters as shareStatistical but a separate endpoint.
        RetrofitFMUtil.getApiUrl().shareVideoStatistical(hash, id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void recycleList(Context context, Map<String, String> params, MyObserver<RecycleListBean> observer) {
        // Yields RecycleListBean; of the five recycle calls only this one and recycleAdd declare a
        // bean result.
        RetrofitFMUtil.getApiUrl().recycleList(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void recycleAdd(Context context, Map<String, String> params, MyObserver<RecycleAddBean> observer) {
        // Map in, RecycleAddBean out.
        RetrofitFMUtil.getApiUrl().recycleAdd(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void recycleRestore(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Restore, delete and clear all yield Object, so their observers cannot rely on a declared
        // bean.
        RetrofitFMUtil.getApiUrl().recycleRestore(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void recycleDelete(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Map in, Object out; the caller decides which entries the params name.
        RetrofitFMUtil.getApiUrl().recycleDelete(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void recycleClear(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Same shape as recycleDelete but a different endpoint.
        RetrofitFMUtil.getApiUrl().recycleClear(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCreateDir(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Map form on RetrofitSYYNewUtil; the pid, name form calls a separate interface method on
        // the same client.
        RetrofitSYYNewUtil.getApiUrl().getCreateDir(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCreateNewDoc(Context context, Map<String, String> params, MyObserver<WPSBean> observer) {
        // Yields WPSBean, the same type as getPrivateWpsDetails and the type, dir_id form.
        RetrofitSYYNewUtil.getApiUrl().getCreateNewDoc(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPrivateDirList(Context context, Map<String, String> map, MyObserver<MoveFoldListbean> observer) {
        // Yields MoveFoldListbean; the type, pid overload yields PrivateFoldListBean.
        RetrofitSYYNewUtil.getApiUrl().getPrivateDirList(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPrivateMoveFile(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // Map form; the file_id, pid form calls a separate interface method on RetrofitSYYNewUtil.
        RetrofitSYYNewUtil.getApiUrl().getPrivateMoveFile(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getJmyCdnDownload(Context context, Map<String, String> params, MyObserver<CDNDownLoadBean> observer) {
        // Yields the module_jmy CDNDownLoadBean, which is the imported simple name; getCdnDownload
        // has to spell out com.ixvador.network.bean.CDNDownLoadBean in full because that simple
        // name is already taken by this import.
        RetrofitSYYNewUtil.getApiUrl().getJmyCdnDownload(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVipDown(Context context, Map<String, String> params, MyObserver<FileDownBean> observer) {
        // Map form yielding FileDownBean; the id form yields SvipDownBean.
        RetrofitFMUtil.getApiUrl().getVipDown(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void svipdown(Context context, Map<String, String> params, MyObserver<FileDownBean> observer) {
        // Map form yielding FileDownBean, like getVipDown's Map form.
        RetrofitFMUtil.getApiUrl().svipdown(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void addShareList(Context context, Map<String, String> map, MyObserver<FilesListBean.FilesBean> observer) {
        // Yields one FilesListBean.FilesBean, the nested entry type of FilesListBean;
        // editShareList returns the same type.
        RetrofitFMUtil.getApiUrl().addShareList(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void editShareList(Context context, Map<String, String> map, MyObserver<FilesListBean.FilesBean> observer) {
        // Same Map-in, FilesBean-out shape as addShareList, different endpoint.
        RetrofitFMUtil.getApiUrl().editShareList(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void batchUnShare(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // Map in, Object out.
        RetrofitFMUtil.getApiUrl().batchUnShare(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getJmyHomeList(Context context, Map<String, String> params, MyObserver<JmyHomeBean> observer) {
        // RetrofitSYYNewUtil client; the reply is JmyHomeBean from module_jmy.
        RetrofitSYYNewUtil.getApiUrl().getJmyHomeList(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPrivateZipOnline(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Uses RetrofitFMUtil, as does its file_id, pid overload, unlike the other getPrivate
        // methods here, which use RetrofitSYYNewUtil.
        RetrofitFMUtil.getApiUrl().getPrivateZipOnline(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getFileLinkAndCode(Context context, String hash, String userhash, String filename, MyObserver<ShareLinkBean> observer) {
        // hash, userhash and filename are forwarded in that order; the reply is ShareLinkBean.
        RetrofitFMUtil.getApiUrl().getFileLinkAndCode(hash, userhash, filename).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void verifyPayStatus(Context context, String orderid, String paymodel, MyObserver<OpenVipBean> observer) {
        // orderid then paymodel; one request per call, so checking again later means calling
        // again.
        RetrofitFMUtil.getApiUrl().verifyPayStatus(orderid, paymodel).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getRenewVipInfo(Context context, MyObserver<RenewVipInfoBean> observer) {
        // No arguments; module_vip RenewVipInfoBean, while getRenewVipInfoV1 yields the
        // network.bean class of that name.
        RetrofitFMUtil.getApiUrl().getRenewVipInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVipInfo(Context context, String type, String source, MyObserver<BaseABModeBean<VipABean, VipBBean>> observer) {
        // type and source are forwarded; the observer type is BaseABModeBean<VipABean, VipBBean>.
        RetrofitFMUtil.getApiUrl().getVipInfo(type, source).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void jyErrorLog(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Map in, Object out.
        RetrofitFMUtil.getApiUrl().jyErrorLog(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getJmyFileList(Context context, Map<String, String> params, MyObserver<JmyFileBean> observer) {
        // RetrofitSYYNewUtil client; the reply is JmyFileBean.
        RetrofitSYYNewUtil.getApiUrl().getJmyFileList(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getPrivateWpsDetails(Context context, String token, MyObserver<WPSBean> observer) {
        // Only token is sent; yields WPSBean.
        RetrofitSYYNewUtil.getApiUrl().getPrivateWpsDetails(token).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getJmyPicAndVideoList(Context context, Map<String, String> params, MyObserver<PicAndVideoBean> observer) {
        // Yields the module_jmy PicAndVideoBean, while getPrivateVideoList yields the network.bean
        // class of that name.
        RetrofitSYYNewUtil.getApiUrl().getJmyPicAndVideoList(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoReport(Context context, String vid, String ufuscate, String content, MyObserver<String> observer) {
        // vid, ufuscate and content are forwarded in that order.
        RetrofitFMUtil.getApiUrl().getVideoReport(vid, ufuscate, content).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void unZipLogDelete(Context context, String ziptoken, MyObserver<Object> observer) {
        // Takes a ziptoken, the same parameter name that createUnZipAsyncTask uses.
        RetrofitFMUtil.getApiUrl().unZipLogDelete(ziptoken).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void submitInvoice(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // Map in, Object out.
        RetrofitFMUtil.getApiUrl().submitInvoice(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getInvoiceTitles(Context context, MyObserver<InvoiceTitleBean> observer) {
        // No arguments; the reply is InvoiceTitleBean.
        RetrofitFMUtil.getApiUrl().getInvoiceTitles().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void saveTitle(Context context, Map<String, String> params, MyObserver<Object> observer) {
        // saveTitle and deleteTitle both take a Map and yield Object but reach different
        // endpoints.
        RetrofitFMUtil.getApiUrl().saveTitle(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getInvoiceOrder(Context context, String card, MyObserver<OrderListBean> observer) {
        // Only card is sent; the reply is OrderListBean.
        RetrofitFMUtil.getApiUrl().getInvoiceOrder(card).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getInvoiceRecord(Context context, String orderid, MyObserver<RecordListBean> observer) {
        // Only orderid is sent; the reply is RecordListBean.
        RetrofitFMUtil.getApiUrl().getInvoiceRecord(orderid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void updateApp(Context context, MyObserver<UpAppBean> observer) {
        // No arguments; the reply is UpAppBean.
        RetrofitFMUtil.getApiUrl().updateApp().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUserMsg(Context context, String title, MyObserver<UserMsgBean> observer) {
        // title on RetrofitSYYNewUtil; UserMsgBean reply, as with getUseFunctionality.
        RetrofitSYYNewUtil.getApiUrl().getUserMsg(title).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void upError(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // RetrofitSYYNewUtil, while reported, with the same Map-in Object-out shape, uses
        // RetrofitFMUtil.
        RetrofitSYYNewUtil.getApiUrl().upError(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void reported(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // Map in, Object out, via RetrofitFMUtil.
        RetrofitFMUtil.getApiUrl().reported(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void fileShareRecord(Context context, String path, MyObserver<String> observer) {
        // path is forwarded; the reply is typed String.
        RetrofitFMUtil.getApiUrl().fileShareRecord(path).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getAbTaskInfo(Context context, MyObserver<AbTaskInfoBean> observer) {
        // No arguments; module_benefits AbTaskInfoBean reply.
        RetrofitFMUtil.getApiUrl().getAbTaskInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUserInfo(Context context, MyObserver<UserInfoBean> observer) {
        // No arguments; the reply is the module_login UserInfoBean.
        RetrofitFMUtil.getApiUrl().getUserInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSubscribeSearchList(Context context, String token, String keyword, String to, MyObserver<SearchResultBean> observer) {
        // token, keyword, to; getSubscribeSearchAll has identical parameters and result type and
        // differs only in the endpoint, and getSubscribeSearchlist with a lower-case l is a
        // different call.
        RetrofitFMUtil.getApiUrl().getSubscribeSearchList(token, keyword, to).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSubscribeSearchAll(Context context, String token, String keyword, String to, MyObserver<SearchResultBean> observer) {
        // Same signature as getSubscribeSearchList; only the interface method differs.
        RetrofitFMUtil.getApiUrl().getSubscribeSearchAll(token, keyword, to).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getBeforeActionCheck(Context context, Map<String, String> params, MyObserver<BeforeActionCheckBean> observer) {
        // Map in, BeforeActionCheckBean out.
        RetrofitFMUtil.getApiUrl().getBeforeActionCheck(params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getAlipayappv2(Context context, String orderid, String orderprice, String url, String description, MyObserver<String> observer) {
        // orderid, orderprice, url and description are forwarded; orderprice is a String, so an
        // amount must be formatted as text before the call.
        RetrofitFMUtil.getApiUrl().getAlipayappv2(orderid, orderprice, url, description).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getReadmsg(Context context, MyObserver<String> observer) {
        // No arguments; reply typed String.
        RetrofitFMUtil.getApiUrl().getReadmsg().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void checkVipQual(Context context, String url, MyObserver<String> observer) {
        // url is forwarded; reply typed String.
        RetrofitFMUtil.getApiUrl().checkVipQual(url).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getHotSearch(Context context, String keyword, MyObserver<HotSearchBean> observer) {
        // keyword is forwarded; reply HotSearchBean.
        RetrofitFMUtil.getApiUrl().getHotSearch(keyword).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void userDownVerify(Context context, Map<String, String> map, MyObserver<String> observer) {
        // Map in, String out.
        RetrofitFMUtil.getApiUrl().userDownVerify(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void taskNotification(Context context, String value, String code, MyObserver<Object> observer) {
        // value then code, both Strings.
        RetrofitFMUtil.getApiUrl().taskNotification(value, code).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void hotSearchLog(Context context, String url, MyObserver<String> observer) {
        // url is forwarded; reply typed String.
        RetrofitFMUtil.getApiUrl().hotSearchLog(url).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getVideoCardStatistics(Context context, String vid, String url, MyObserver<String> observer) {
        // vid then url, the same order as getVideoVlike.
        RetrofitFMUtil.getApiUrl().getVideoCardStatistics(vid, url).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getCheckSize(Context context, MyObserver<Object> observer) {
        // No arguments on RetrofitSYYNewUtil; reply typed Object.
        RetrofitSYYNewUtil.getApiUrl().getCheckSize().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void checkVideoFile(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // Map in, Object out.
        RetrofitFMUtil.getApiUrl().checkVideoFile(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUploadLimitExts(Context context, MyObserver<UploadLimitExtsBean> observer) {
        // No arguments; the reply is UploadLimitExtsBean.
        RetrofitFMUtil.getApiUrl().getUploadLimitExts().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUserMessageList(Context context, Map<String, String> map, MyObserver<NewUserMsgBean> observer) {
        // Map in, NewUserMsgBean out; getUserMessageDetailsList takes a Map too but yields
        // NewUserMsgDetailsBean.
        RetrofitFMUtil.getApiUrl().getUserMessageList(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getUserMessageDetailsList(Context context, Map<String, String> map, MyObserver<NewUserMsgDetailsBean> observer) {
        // Map in, NewUserMsgDetailsBean out.
        RetrofitFMUtil.getApiUrl().getUserMessageDetailsList(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void delDownHistory(Context context, String id, MyObserver<String> observer) {
        // id is forwarded; reply typed String.
        RetrofitFMUtil.getApiUrl().delDownHistory(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void deleteTitle(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // Same Map-in Object-out shape as saveTitle.
        RetrofitFMUtil.getApiUrl().deleteTitle(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getSancInfo(Context context, String qrcode, MyObserver<ScanSkipBean> observer) {
        // qrcode is forwarded and the reply is module_scan ScanSkipBean; getSancInfoV1 yields
        // network.bean.ScanSkipBean instead.
        RetrofitFMUtil.getApiUrl().getSancInfo(qrcode).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getScanQrcodeValidate(Context context, String data, MyObserver<Object> observer) {
        // data is forwarded; reply typed Object.
        RetrofitFMUtil.getApiUrl().getScanQrcodeValidate(data).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getRestore(Context context, Map<String, String> map, MyObserver<RestoreBean> observer) {
        // The Map form yields module_fmp RestoreBean; the type, fid form yields Object.
        RetrofitSYYNewUtil.getApiUrl().getRestore(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void gethfcon(Context context, String type, MyObserver<String> observer) {
        // type is forwarded; reply typed String.
        RetrofitFMUtil.getApiUrl().gethfcon(type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void setPassword(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // setPassword and resetPassword share signature and result type but reach different
        // endpoints.
        RetrofitFMUtil.getApiUrl().setPassword(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void resetPassword(Context context, Map<String, String> map, MyObserver<Object> observer) {
        // Map in, Object out.
        RetrofitFMUtil.getApiUrl().resetPassword(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getfiles(Context context, Map<String, String> map, MyObserver<FilesListBean> observer) {
        // Map form; the id, page, sort form also yields FilesListBean but calls a different
        // interface method.
        RetrofitFMUtil.getApiUrl().getfiles(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getfolders(Context context, String id, MyObserver<List<FilesListBean.FolderBean>> observer) {
        // Yields List<FilesListBean.FolderBean>, the nested folder type of FilesListBean.
        RetrofitFMUtil.getApiUrl().getfolders(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void queryFolderIdByFileId(Context context, Map<String, String> map, MyObserver<UploadFoldPathBean> observer) {
        // Map in, UploadFoldPathBean out.
        RetrofitFMUtil.getApiUrl().queryFolderIdByFileId(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void movefile(Context context, String id, String md5, MyObserver<String> observer) {
        // id then md5, both Strings.
        RetrofitFMUtil.getApiUrl().movefile(id, md5).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void setflshare(Context context, String oid, String password, String day, MyObserver<String> observer) {
        // oid, password, day; the setflshare in the lower group omits day, so the argument count
        // selects the endpoint.
        RetrofitFMUtil.getApiUrl().setflshare(oid, password, day).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void modifolder(Context context, Map<String, String> map, MyObserver<String> observer) {
        // Map in, String out.
        RetrofitFMUtil.getApiUrl().modifolder(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    public static void getbindcode(Context context, Map<String, String> map, MyObserver<SMSCodeBean> observer) {
        // Map in, SMSCodeBean out.
        RetrofitFMUtil.getApiUrl().getbindcode(map).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    // ---- calls of older callers ----

    /**
     * 私有云上传配置
     */
    public static void getUploadConf(Context context, MyObserver<UploadUrlBean> observer) {
        // No arguments on RetrofitSYYNewUtil; the reply is UploadUrlBean.
        RetrofitSYYNewUtil.getApiUrl().getUploadConf().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云上传类型
     */
    public static void getPrivateCloudType(Context context, String type, MyObserver<TypeBean> observer) {
        // Shares its name with the next method; with the extra type String it yields TypeBean,
        // without it AllTypeBean.
        RetrofitSYYNewUtil.getApiUrl().getPrivateCloudType(type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 全部小程序类型
     */
    public static void getPrivateCloudType(Context context, MyObserver<AllTypeBean> observer) {
        // No arguments; AllTypeBean, the same type as getUploadIcon.
        RetrofitSYYNewUtil.getApiUrl().getPrivateCloudType().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云文件下载地址
     */
    public static void getCdnDownload(Context context, String key, String code, MyObserver<com.ixvador.network.bean.CDNDownLoadBean> observer) {
        // key then code; the result type is written out in full because the module_jmy
        // CDNDownLoadBean already holds that simple name in this class.
        RetrofitSYYNewUtil.getApiUrl().getCdnDownload(key, code).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 活动信息
     */
    public static void getActivityInfo(Context context, MyObserver<ScanSkipVipActivityBean> observer) {
        // No arguments; ScanSkipVipActivityBean from module_scan.
        RetrofitFMUtil.getApiUrl().getActivityInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 保存头像与昵称
     */
    public static void savelan(Context context, String img, String name, MyObserver<String> observer) {
        // img first and name second, the reverse of saveubase's order.
        RetrofitFMUtil.getApiUrl().savelan(img, name).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 精选个人主页
     */
    public static void getJxuindex(Context context, String uid, MyObserver<JxUserInfoBean> observer) {
        // uid is forwarded; JxUserInfoBean reply.
        RetrofitFMUtil.getApiUrl().getJxuindex(uid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 精选点赞
     */
    public static void jxlike(Context context, String id, String like, MyObserver<JXLikeBean> observer) {
        // id and like are both Strings, so the like state travels as text.
        RetrofitFMUtil.getApiUrl().jxlike(id, like).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 分享图
     */
    public static void sharepic(Context context, String id, String title, String remark, String remark2, String kind, MyObserver<String> observer) {
        // id, title, remark, remark2, kind in that order; the reply is typed String.
        RetrofitFMUtil.getApiUrl().sharepic(id, title, remark, remark2, kind).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 钱包
     */
    public static void getWallet(Context context, MyObserver<WalletBean> observer) {
        // No arguments; the reply is WalletBean.
        RetrofitFMUtil.getApiUrl().getWallet().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 任务投诉
     */
    public static void complaint(Context context, String task_id, String type, String title, String content, MyObserver<GeneralBean> observer) {
        // task_id, type, title, content in that order; GeneralBean reply.
        RetrofitFMUtil.getApiUrl().complaint(task_id, type, title, content).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 多图上传
     */
    public static void uploadMultiImgs(Context context, String task_id, List<MultipartBody.Part> parts, MyObserver<UploadImgsBean> observer) {
        // A list of parts sent through RetrofitFMUtil, unlike uploadImage and uploadVideoImage,
        // which use RetrofitIMGUtil; an empty list is forwarded as is.
        RetrofitFMUtil.getApiUrl().uploadMultiImgs(task_id, parts).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 提交任务
     */
    public static void getTaskcontribute(Context context, String accid, String id, String url, String title, MyObserver<SubmitSuccessBean> observer) {
        // accid, id, url, title in that order; SubmitSuccessBean reply, the same as
        // getTasklatercontribute.
        RetrofitFMUtil.getApiUrl().getTaskcontribute(accid, id, url, title).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 网盘文件选择
     */
    public static void getFileData(Context context, String order, String by, String page, MyObserver<FileBean> observer) {
        // order, by, page, all text; FileBean reply.
        RetrofitFMUtil.getApiUrl().getFileData(order, by, page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 稍后提交任务
     */
    public static void getTasklatercontribute(Context context, String task_id, MyObserver<SubmitSuccessBean> observer) {
        // Only task_id; yields SubmitSuccessBean, like getTaskcontribute.
        RetrofitFMUtil.getApiUrl().getTasklatercontribute(task_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 任务详情
     */
    public static void getTaskinfo(Context context, String task_id, MyObserver<TaskDetailBean> observer) {
        // Only task_id; TaskDetailBean reply.
        RetrofitFMUtil.getApiUrl().getTaskinfo(task_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 任务提交列表
     */
    public static void getTaskcontributelist(Context context, String task_id, String page, String page_size, MyObserver<AllSubmitBean> observer) {
        // page and page_size are Strings, e.g. the first page of 20 items is passed as "1" and
        // "20".
        RetrofitFMUtil.getApiUrl().getTaskcontributelist(task_id, page, page_size).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 我的分享
     */
    public static void getsharefiles(Context context, String isdirshare, String page, MyObserver<ShareListBean> observer) {
        // isdirshare then page; ShareListBean reply.
        RetrofitFMUtil.getApiUrl().getsharefiles(isdirshare, page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 发布短视频
     */
    public static void getVideoAdd(Context context, String file_url, String img, String video_id, String type_id, String title, String cont, MyObserver<String> observer) {
        // Six Strings in the order file_url, img, video_id, type_id, title, cont.
        RetrofitFMUtil.getApiUrl().getVideoAdd(file_url, img, video_id, type_id, title, cont).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 上传视频封面
     */
    public static void uploadVideoImage(Context context, MultipartBody.Part file, RequestBody params, MyObserver<VideoImgModel> observer) {
        // RetrofitIMGUtil client, like uploadImage; the reply is VideoImgModel rather than String.
        RetrofitIMGUtil.getApiUrl().uploadVideoImage(file, params).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 任务大厅
     */
    public static void getNewestTaskList(Context context, String category, String sort, String page, String page_size, MyObserver<NewestTaskBean> observer) {
        // category, sort, page, page_size, all as text.
        RetrofitFMUtil.getApiUrl().getNewestTaskList(category, sort, page, page_size).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 已接任务
     */
    public static void getHaveTaskList(Context context, String type, String page, MyObserver<HaveTaskBean> observer) {
        // type then page; HaveTaskBean reply.
        RetrofitFMUtil.getApiUrl().getHaveTaskList(type, page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 邀请信息
     */
    public static void inviteinfoV2(Context context, MyObserver<InviteUrlBean> observer) {
        // No arguments; the V2 suffix belongs to the interface method's name.
        RetrofitFMUtil.getApiUrl().inviteinfoV2().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云音频列表
     */
    public static void getMusicList(Context context, String key, String page_num, String page_size, String sort, String sord, String foler_id, MyObserver<MusicBean> observer) {
        // key, page_num, page_size, sort, sord, foler_id; the same six-argument order is used by
        // getPrivateFileSearch and getPrivateVideoList.
        RetrofitSYYNewUtil.getApiUrl().getMusicList(key, page_num, page_size, sort, sord, foler_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云删除文件
     */
    public static void getPrivateFileDel(Context context, String ids, String recycle, MyObserver<Object> observer) {
        // ids and recycle are each a single String forwarded unchanged.
        RetrofitSYYNewUtil.getApiUrl().getPrivateFileDel(ids, recycle).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云开关
     */
    public static void getProSwitchInfo(Context context, MyObserver<ProSwitchInfoBean> observer) {
        // No arguments; ProSwitchInfoBean reply.
        RetrofitSYYNewUtil.getApiUrl().getProSwitchInfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云目录列表
     */
    public static void getPrivateDirLists(Context context, String key, String page_num, String page_size, String sort, String sord, MyObserver<PrivateCloudListBean> observer) {
        // Plural name, five arguments and PrivateCloudListBean; getPrivateDirList is a different
        // call.
        RetrofitSYYNewUtil.getApiUrl().getPrivateDirLists(key, page_num, page_size, sort, sord).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云下载记录
     */
    public static void getHisfiles(Context context, String type, MyObserver<DownloadHistoryBean> observer) {
        // RetrofitSYYNewUtil with type; gethisfiles, lower-case h, uses RetrofitFMUtil with page
        // and yields HistoryListBean.
        RetrofitSYYNewUtil.getApiUrl().getHisfiles(type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云搜索
     */
    public static void getPrivateFileSearch(Context context, String key, String page_num, String page_size, String sort, String sord, String foler_id, MyObserver<PrivateCloudListBean> observer) {
        // Same arguments and result type as getPrivateDirLists plus foler_id.
        RetrofitSYYNewUtil.getApiUrl().getPrivateFileSearch(key, page_num, page_size, sort, sord, foler_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云文档列表
     */
    public static void getPrivateWPSList(Context context, String key, String page_num, String page_size, String sort, String sord, String foler_id, String type, MyObserver<MusicBean> observer) {
        // Seven arguments ending in type; yields MusicBean, the same type as getMusicList.
        RetrofitSYYNewUtil.getApiUrl().getPrivateWPSList(key, page_num, page_size, sort, sord, foler_id, type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 开屏广告
     */
    public static void getOpenAdv(Context context, MyObserver<OpenAdvBean> observer) {
        // No arguments; OpenAdvBean reply.
        RetrofitFMUtil.getApiUrl().getOpenAdv().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 手机号登录
     */
    public static void toPhoneLogin(Context context, String country_code, String mobile, String code, String area_code, MyObserver<com.ixvador.network.bean.LoginRegisterBean> observer) {
        // country_code, mobile, code, area_code in that order; yields the network.bean
        // LoginRegisterBean.
        RetrofitFMUtil.getApiUrl().toPhoneLogin(country_code, mobile, code, area_code).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 上报设备信息
     */
    public static void uploadInfo(Context context, String token, String model, MyObserver<String> observer) {
        // token then model; reply typed String.
        RetrofitFMUtil.getApiUrl().uploadInfo(token, model).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 找回密码
     */
    public static void getForgetPass(Context context, String country_code, String mobile, String reg_type, String trd_number, String password, MyObserver<String> observer) {
        // Five Strings: country_code, mobile, reg_type, trd_number, password.
        RetrofitFMUtil.getApiUrl().getForgetPass(country_code, mobile, reg_type, trd_number, password).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 检查注册手机号
     */
    public static void checkregphone(Context context, String country_code, String mobile, String reg_type, String trd_number, MyObserver<String> observer) {
        // Same first four arguments as getForgetPass, without password.
        RetrofitFMUtil.getApiUrl().checkregphone(country_code, mobile, reg_type, trd_number).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 手机号注册
     */
    public static void phonereg(Context context, String country_code, String mobile, String reg_type, String password, String node_user_number, String trd_token, String trd_number, String trd_name, MyObserver<com.ixvador.network.bean.LoginRegisterBean> observer) {
        // Eight Strings forwarded by position; all share one type, so the order country_code,
        // mobile, reg_type, password, node_user_number, trd_token, trd_number, trd_name must be
        // kept exactly.
        RetrofitFMUtil.getApiUrl().phonereg(country_code, mobile, reg_type, password, node_user_number, trd_token, trd_number, trd_name).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 第三方绑定手机号
     */
    public static void phonebind(Context context, String country_code, String mobile, String code, String openid, String trd_token, String trd_name, String trd_img, MyObserver<com.ixvador.network.bean.LoginRegisterBean> observer) {
        // country_code, mobile, code, openid, trd_token, trd_name, trd_img; network.bean
        // LoginRegisterBean reply.
        RetrofitFMUtil.getApiUrl().phonebind(country_code, mobile, code, openid, trd_token, trd_name, trd_img).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 第三方账号绑定
     */
    public static void trdbind(Context context, String number, String token, String trd_token, String trd_name, MyObserver<ThirdLoginBean> observer) {
        // number, token, trd_token, trd_name; ThirdLoginBean reply.
        RetrofitFMUtil.getApiUrl().trdbind(number, token, trd_token, trd_name).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 活动列表
     */
    public static void getActivityList(Context context, MyObserver<RecentHomeBean> observer) {
        // No arguments; Subscribe_Module RecentHomeBean reply.
        RetrofitFMUtil.getApiUrl().getActivityList().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 订阅列表
     */
    public static void getSubscriptionList(Context context, String page, String follow, MyObserver<List<SubHotBean>> observer) {
        // page then follow; List<SubHotBean> reply.
        RetrofitFMUtil.getApiUrl().getSubscriptionList(page, follow).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 订阅搜索
     */
    public static void getSubscribeSearchlist(Context context, String page, String keyword, MyObserver<List<SubscribeSearchBean>> observer) {
        // Lower-case l in the name; page then keyword, List<SubscribeSearchBean> reply.
        RetrofitFMUtil.getApiUrl().getSubscribeSearchlist(page, keyword).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云首页
     */
    public static void getPrivateHomeList(Context context, MyObserver<JMHomeBean> observer) {
        // No arguments; JMHomeBean reply.
        RetrofitSYYNewUtil.getApiUrl().getPrivateHomeList().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云用户信息
     */
    public static void getjmuserinfo(Context context, MyObserver<JMUserInfoBean> observer) {
        // No arguments; JMUserInfoBean reply.
        RetrofitSYYNewUtil.getApiUrl().getjmuserinfo().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云视频列表
     */
    public static void getPrivateVideoList(Context context, String key, String page_num, String page_size, String sort, String sord, String foler_id, MyObserver<com.ixvador.network.bean.PicAndVideoBean> observer) {
        // Same six-argument order as getMusicList; network.bean PicAndVideoBean reply.
        RetrofitSYYNewUtil.getApiUrl().getPrivateVideoList(key, page_num, page_size, sort, sord, foler_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 下载历史
     */
    public static void gethisfiles(Context context, String page, MyObserver<HistoryListBean> observer) {
        // page only via RetrofitFMUtil; HistoryListBean reply.
        RetrofitFMUtil.getApiUrl().gethisfiles(page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 收藏文件
     */
    public static void getcltfiles(Context context, String isdir, String page, MyObserver<StarListBean> observer) {
        // isdir then page; StarListBean reply.
        RetrofitFMUtil.getApiUrl().getcltfiles(isdir, page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 工作台文件
     */
    public static void getprofiles(Context context, int page_size, int current_page, String types, String keyword, MyObserver<WorkStationListBean> observer) {
        // The only method here with int parameters; page_size comes before current_page, so 20
        // items on page 3 is (20, 3).
        RetrofitFMUtil.getApiUrl().getprofiles(page_size, current_page, types, keyword).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 签到(旧)
     */
    public static void getTotask(Context context, MyObserver<com.ixvador.network.bean.SignBean> observer) {
        // No arguments; yields network.bean.SignBean, while the access_token overload yields
        // module_benefits SignBean.
        RetrofitFMUtil.getApiUrl().getTotask().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 积分兑换(旧)
     */
    public static void purchaseByPoint(Context context, String id, MyObserver<PoiontBean> observer) {
        // Sends only id and yields PoiontBean; the id, type overload yields PointBean.
        RetrofitFMUtil.getApiUrl().purchaseByPoint(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 福利中心(旧)
     */
    public static void getWelcenter(Context context, MyObserver<com.ixvador.network.bean.FuLiBean> observer) {
        // No arguments; network.bean.FuLiBean reply, unlike the isad overload.
        RetrofitFMUtil.getApiUrl().getWelcenter().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 关注列表(旧)
     */
    public static void getFollowlist(Context context, String uid, String vid, String page, MyObserver<List<com.ixvador.network.bean.FocusBean>> observer) {
        // uid, vid, page; List of network.bean.FocusBean reply.
        RetrofitFMUtil.getApiUrl().getFollowlist(uid, vid, page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 我的收藏(旧)
     */
    public static void getUsercol(Context context, String page, String type, MyObserver<List<CollectionBean>> observer) {
        // page then type; List<CollectionBean> reply.
        RetrofitFMUtil.getApiUrl().getUsercol(page, type).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 账号登录(旧)
     */
    public static void toAccountLogin(Context context, String username, String password, MyObserver<com.ixvador.network.bean.LoginRegisterBean> observer) {
        // username then password; calls the interface's toAccountLogin, not UserLogin as the Map
        // overload does.
        RetrofitFMUtil.getApiUrl().toAccountLogin(username, password).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云重命名(旧)
     */
    public static void getPrivateFileRename(Context context, String file_id, String dir_id, String name, MyObserver<com.ixvador.network.bean.RenameBean> observer) {
        // file_id, dir_id, name; network.bean.RenameBean reply.
        RetrofitSYYNewUtil.getApiUrl().getPrivateFileRename(file_id, dir_id, name).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云目录(旧)
     */
    public static void getPrivateDirList(Context context, String type, String pid, MyObserver<PrivateFoldListBean> observer) {
        // type then pid; PrivateFoldListBean reply.
        RetrofitSYYNewUtil.getApiUrl().getPrivateDirList(type, pid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 订阅首页(旧)
     */
    public static void getSubscribeHome(Context context, String pg, String uid, String sort, String keyword, MyObserver<com.ixvador.Subscribe_Module.bean.SubscribeHomeBean> observer) {
        // pg, uid, sort, keyword; Subscribe_Module SubscribeHomeBean reply.
        RetrofitFMUtil.getApiUrl().getSubscribeHome(pg, uid, sort, keyword).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 转存(旧)
     */
    public static void getRestore(Context context, String type, String fid, MyObserver<Object> observer) {
        // type then fid; reply typed Object, not RestoreBean.
        RetrofitSYYNewUtil.getApiUrl().getRestore(type, fid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 文件列表(旧)
     */
    public static void getfiles(Context context, String id, String page, String sort, MyObserver<FilesListBean> observer) {
        // id, page, sort; FilesListBean reply, as with the Map form.
        RetrofitFMUtil.getApiUrl().getfiles(id, page, sort).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 文件详情(旧)
     */
    public static void newfiledetail(Context context, String id, MyObserver<com.ixvador.network.bean.NewDownLoadBean> observer) {
        // Single id String; network.bean.NewDownLoadBean reply.
        RetrofitFMUtil.getApiUrl().newfiledetail(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 超级下载(旧)
     */
    public static void svipdown(Context context, String id, MyObserver<SvipDownBean> observer) {
        // id only; SvipDownBean reply.
        RetrofitFMUtil.getApiUrl().svipdown(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 会员下载(旧)
     */
    public static void getVipDown(Context context, String id, MyObserver<SvipDownBean> observer) {
        // id only; SvipDownBean reply.
        RetrofitFMUtil.getApiUrl().getVipDown(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 文章下载(旧)
     */
    public static void articleDown(Context context, String id, MyObserver<Object> observer) {
        // id only with an Object observer, the same observer type as the Map overload.
        RetrofitFMUtil.getApiUrl().articleDown(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 精选详情(旧)
     */
    public static void jxdetail(Context context, String id, MyObserver<JxDetailsBean> observer) {
        // id only; JxDetailsBean reply.
        RetrofitFMUtil.getApiUrl().jxdetail(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 精选下载(旧)
     */
    public static void jxdown(Context context, String id, MyObserver<SvipDownBean> observer) {
        // id only; SvipDownBean reply.
        RetrofitFMUtil.getApiUrl().jxdown(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 分享设置(旧)
     */
    public static void setflshare(Context context, String oid, String password, MyObserver<String> observer) {
        // oid then password, without day.
        RetrofitFMUtil.getApiUrl().setflshare(oid, password).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 分享统计(旧)
     */
    public static void shareStatistical(Context context, String id, MyObserver<String> observer) {
        // id only; the reply is typed String.
        RetrofitFMUtil.getApiUrl().shareStatistical(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 播放进度上报(旧)
     */
    public static void getUserActionNotice(Context context, String file_type, String current_time, String total_time, String file_id, MyObserver<Object> observer) {
        // file_type, current_time, total_time, file_id, all as text.
        RetrofitSYYNewUtil.getApiUrl().getUserActionNotice(file_type, current_time, total_time, file_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 私有云移动(旧)
     */
    public static void getPrivateMoveFile(Context context, String file_id, String pid, MyObserver<Object> observer) {
        // file_id then pid.
        RetrofitSYYNewUtil.getApiUrl().getPrivateMoveFile(file_id, pid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 在线解压(旧)
     */
    public static void getPrivateZipOnline(Context context, String file_id, String pid, MyObserver<Object> observer) {
        // file_id then pid via RetrofitFMUtil.
        RetrofitFMUtil.getApiUrl().getPrivateZipOnline(file_id, pid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 新建文档(旧)
     */
    public static void getCreateNewDoc(Context context, String type, String dir_id, MyObserver<WPSBean> observer) {
        // type then dir_id; WPSBean reply.
        RetrofitSYYNewUtil.getApiUrl().getCreateNewDoc(type, dir_id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 新建目录(旧)
     */
    public static void getCreateDir(Context context, String pid, String name, MyObserver<Object> observer) {
        // pid then name.
        RetrofitSYYNewUtil.getApiUrl().getCreateDir(pid, name).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 在线阅读(旧)
     */
    public static void getTxtRead(Context context, String fid, String page, String size, MyObserver<TxtOnlineBean> observer) {
        // fid, page, size, all as text.
        RetrofitSYYNewUtil.getApiUrl().getTxtRead(fid, page, size).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 登录验证码(旧)
     */
    public static void getlogincode(Context context, String country_code, String phone, MyObserver<SMSCodeBean> observer) {
        // country_code then phone.
        RetrofitFMUtil.getApiUrl().getlogincode(country_code, phone).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 注册验证码(旧)
     */
    public static void getRegCode(Context context, String country_code, String phone, MyObserver<SMSCodeBean> observer) {
        // country_code then phone; calls getRegCode with a capital C on the interface.
        RetrofitFMUtil.getApiUrl().getRegCode(country_code, phone).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 领取积分(旧, 回复为积分数)
     */
    public static void getPointV1(Context context, String point, MyObserver<String> observer) {
        // point is forwarded; reply typed String.
        RetrofitFMUtil.getApiUrl().getPointV1(point).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 积分明细(旧)
     */
    public static void getPointlistV1(Context context, String point, MyObserver<List<JiFenDetailsListBean>> observer) {
        // List<JiFenDetailsListBean> reply.
        RetrofitFMUtil.getApiUrl().getPointlistV1(point).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 扫码信息(旧)
     */
    public static void getSancInfoV1(Context context, String qrcode, MyObserver<com.ixvador.network.bean.ScanSkipBean> observer) {
        // qrcode is forwarded; network.bean.ScanSkipBean reply.
        RetrofitFMUtil.getApiUrl().getSancInfoV1(qrcode).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 续费会员信息(旧)
     */
    public static void getRenewVipInfoV1(Context context, MyObserver<com.ixvador.network.bean.RenewVipInfoBean> observer) {
        // No arguments; network.bean.RenewVipInfoBean reply.
        RetrofitFMUtil.getApiUrl().getRenewVipInfoV1().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 订阅或取消订阅(旧)
     */
    public static void getModirltV1(Context context, String url, String uid, MyObserver<ModirltBean> observer) {
        // url then uid; ModirltBean reply.
        RetrofitFMUtil.getApiUrl().getModirltV1(url, uid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 精选收藏(旧)
     */
    public static void jxcolV1(Context context, String id, MyObserver<JxColBean> observer) {
        // id only; JxColBean reply.
        RetrofitFMUtil.getApiUrl().jxcolV1(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 视频分类(旧)
     */
    public static void getVideoCategoryV1(Context context, String uid, String videoid, MyObserver<List<VideoTypeBean>> observer) {
        // uid then videoid; List<VideoTypeBean> reply.
        RetrofitFMUtil.getApiUrl().getVideoCategoryV1(uid, videoid).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 上传配置(旧)
     */
    public static void bfupV1(Context context, MyObserver<com.ixvador.network.bean.BfupBean> observer) {
        // No arguments; network.bean.BfupBean reply.
        RetrofitFMUtil.getApiUrl().bfupV1().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 领取红包(旧)
     */
    public static void getReceivepacket(Context context, MyObserver<RedPacketBean> observer) {
        // No arguments; RedPacketBean reply.
        RetrofitFMUtil.getApiUrl().getReceivepacket().compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 推荐视频列表(旧)
     */
    public static void getVideoDetails(Context context, String tid, String uid, String page, String keywords, String history, String vids, String collect, MyObserver<List<VideoDetailsBean>> observer) {
        // The wrapper is named getVideoDetails but calls getVideoDetailsV1, forwarding tid, uid,
        // page, keywords, history, vids, collect in order.
        RetrofitFMUtil.getApiUrl().getVideoDetailsV1(tid, uid, page, keywords, history, vids, collect).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 视频评论列表(旧)
     */
    public static void getVideoCommentlistV1(Context context, String id, String page, MyObserver<List<CommentListModel>> observer) {
        // id then page, the reverse position of id compared with getVideoCommentlist.
        RetrofitFMUtil.getApiUrl().getVideoCommentlistV1(id, page).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }

    /**
     * 删除视频评论(旧)
     */
    public static void getVideoCommentdelV1(Context context, String id, MyObserver<VideoComDelModel> observer) {
        // id only; VideoComDelModel reply.
        RetrofitFMUtil.getApiUrl().getVideoCommentdelV1(id).compose(RxHelper.observableIO2Main(context)).subscribe(observer);
    }
}
