/*
 * Wraps the endpoints under AppConst.BASE_URL in one lazily built singleton, using the same
 * Subscriber callback style as RetrofitTGYUtil. The constructor builds a client through RetrofitV1
 * once and creates a proxy for the nested Api interface. Each public method maps its arguments
 * onto one Api method and passes the resulting Observable, with the caller's Subscriber, to
 * RetrofitV1.subscribe, returning nothing. Several names are overloaded, and the variants under
 * app/ and under api/ differ in both parameter list and reply type, so the argument list picks the
 * endpoint. Every Api method is a POST, and all but three send url-encoded form fields.
 */
package com.ixvador.network.util;

import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.Subscribe_Module.bean.RecentHomeBean;
import com.ixvador.Subscribe_Module.bean.SubscribeHomeBean;
import com.ixvador.Subscribe_Module.bean.SubscribeSearchBean;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.jingfile_module.bean.ResourceTypeBean;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.module_scan.bean.ScanSkipVipActivityBean;
import com.ixvador.module_subscribe.bean.SecondLevelBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.network.bean.InviteUrlBean;
import com.ixvador.network.bean.ComAndLikeMessBean;
import com.ixvador.network.bean.NewUserInfoBean;
import com.ixvador.network.bean.NewVipBean;
import com.ixvador.network.bean.ShareMessBean;
import com.ixvador.network.bean.ShareMessDeatailsBean;
import com.ixvador.network.bean.ShareMessList01Bean;
import com.ixvador.network.bean.ShareMessListBean;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.network.bean.PrivateProVipBean;
import com.ixvador.network.bean.ScanCodeBean;
import com.ixvador.network.bean.video.VideoTypeBean;
import com.ixvador.network.model.ActiveModel;
import com.ixvador.network.model.BfupModel;
import com.ixvador.network.model.CollectionModel;
import com.ixvador.network.model.CouponModel;
import com.ixvador.network.model.FansModel;
import com.ixvador.network.model.FocusModel;
import com.ixvador.network.model.FuLiModel;
import com.ixvador.network.model.JXHome02Model;
import com.ixvador.network.model.JXLikeModel;
import com.ixvador.network.model.JiFenDetailsListModel;
import com.ixvador.network.model.JxChangeModel;
import com.ixvador.network.model.JxDetailsModel;
import com.ixvador.network.model.JxMessModel;
import com.ixvador.network.model.JxUserInfoModel;
import com.ixvador.network.model.MessageTotalModel;
import com.ixvador.network.model.ModirltModel;
import com.ixvador.network.model.MostPopularModel;
import com.ixvador.network.model.NewDownLoadModel;
import com.ixvador.network.model.RenewVipInfoBean;
import com.ixvador.network.model.ScanLoginbean;
import com.ixvador.network.bean.ScanSkipBean;
import com.ixvador.network.model.ShareMessDeatails;
import com.ixvador.network.model.ShareMessList01Model;
import com.ixvador.network.model.ShareMessListModel;
import com.ixvador.network.model.ShareMessModel;
import com.ixvador.network.model.SignModel;
import com.ixvador.network.model.SvipDownModel;
import com.ixvador.network.model.TuiGYDetailsModel1;
import com.ixvador.network.model.TuiGYMoreListModel;
import com.ixvador.network.model.UserBaseModel;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.model.VipCouponBean;
import com.ixvador.network.model.WalletModel;
import com.ixvador.network.model.cloud.ShareLinkBean;
import com.ixvador.network.model.my.NewUserInfoModel;
import com.ixvador.network.model.pay.WechatModel;
import com.ixvador.network.model.select.JxColModel;
import com.ixvador.network.model.share.ShareListModel;
import com.ixvador.network.model.video.ComAndLikeMessModel;
import com.ixvador.network.model.video.CommentListModel;
import com.ixvador.network.model.video.CommentReply;
import com.ixvador.network.model.video.DanMuBean;
import com.ixvador.network.model.video.RedPacketModel;
import com.ixvador.network.model.video.VideoComDelModel;
import com.ixvador.network.model.video.VideoDetailsModel;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Subscriber;

/**
 * <b>描述：</b> 基于 BASE_URL 的 retrofit, for the older screens: each call hands its reply to an
 * RxJava 1 Subscriber (a status that is not a success code arrives in onError as a
 * DataResultException).<br>
 */
public class RetrofitUtil {

    /**
     * Volatile, so a thread that reads a non-null instance also sees its api field fully assigned.
     */
    private static volatile RetrofitUtil instance;
    /**
     * Created once in the constructor and reused by every public method, so all calls here share
     * one proxy.
     */
    private final Api api;

    /**
     * The first check avoids locking once the instance exists. The second check, inside the
     * synchronized block, stops two racing threads from each creating an instance and a client.
     */
    public static RetrofitUtil getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtil.class) {
                if (instance == null) {
                    instance = new RetrofitUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only entry point and RetrofitV1.build runs once for BASE_URL.
     */
    private RetrofitUtil() {
        api = RetrofitV1.build(AppConst.BASE_URL).create(Api.class);
    }

    public void HuaBeiinfoNew(Subscriber<BaseResponse<NewVipInfoBean>> subscriber) {
        RetrofitV1.subscribe(api.HuaBeiinfoNew(), subscriber);
    }

    /**
     * Posts only the token field to app/bfup. If the token is null, Retrofit drops that field and
     * the body is empty.
     */
    public void bfup(String token, Subscriber<BaseResponse<BfupModel>> subscriber) {
        RetrofitV1.subscribe(api.bfup(token), subscriber);
    }

    /**
     * Fields are sent in parameter order. For example, token t and aid 5 produce the body
     * token=t&aid=5.
     */
    public void comp(String token, String aid, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.comp(token, aid), subscriber);
    }

    /**
     * Sends a single token field to app/coupct, and the reply data is a CouponModel.
     */
    public void coupct(String token, Subscriber<BaseResponse<CouponModel>> subscriber) {
        RetrofitV1.subscribe(api.coupct(token), subscriber);
    }

    /**
     * Single-field call to app/double11 whose reply data is an ActiveModel.
     */
    public void double11(String token, Subscriber<BaseResponse<ActiveModel>> subscriber) {
        RetrofitV1.subscribe(api.double11(token), subscriber);
    }

    /**
     * Like HuaBeiinfoNew, this posts to app/getActivityList with no form fields, so no token field
     * is included. The reply is a RecentHomeBean from the Subscribe_Module package.
     */
    public void getActivityList(Subscriber<BaseResponse<RecentHomeBean>> subscriber) {
        RetrofitV1.subscribe(api.getActivityList(), subscriber);
    }

    /**
     * Sends token, svip_id, pak_id and paytp, and the reply data is a plain String. getWxsign
     * sends the same first three fields without paytp and expects a WechatModel instead.
     */
    public void getAlipayappv2(String token, String svip_id, String pak_id, String paytp, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.getAlipayappv2(token, svip_id, pak_id, paytp), subscriber);
    }

    /**
     * Paged call in which page is a String, so callers format the number themselves. For example,
     * page 2 is passed as "2" and posted as page=2.
     */
    public void getAnswer(String token, String id, String page, Subscriber<BaseResponse<List<TuiGYMoreListModel>>> subscriber) {
        RetrofitV1.subscribe(api.getAnswer(token, id, page), subscriber);
    }

    /**
     * Same signature as getPoint (token, type, String reply), but posts to app/getExcg. Swapping
     * one for the other still compiles while reaching a different endpoint.
     */
    public void getExcg(String token, String type, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.getExcg(token, type), subscriber);
    }

    /**
     * The body lists token, page, then uid. A null uid drops that field from the request instead
     * of sending an empty value.
     */
    public void getFanslist(String token, String page, String uid, Subscriber<BaseResponse<List<FansModel>>> subscriber) {
        RetrofitV1.subscribe(api.getFanslist(token, page, uid), subscriber);
    }

    /**
     * Posts token, id, password and autocode as form fields in the request body. The ShareLinkBean
     * reply goes to the Subscriber.
     */
    public void getFileLinkAndCode(String token, String id, String password, String autocode, Subscriber<BaseResponse<ShareLinkBean>> subscriber) {
        RetrofitV1.subscribe(api.getFileLinkAndCode(token, id, password, autocode), subscriber);
    }

    /**
     * Same shape as getFanslist plus a trailing vid field. Its list elements are FocusModel rather
     * than FansModel.
     */
    public void getFollowlist(String token, String page, String uid, String vid, Subscriber<BaseResponse<List<FocusModel>>> subscriber) {
        RetrofitV1.subscribe(api.getFollowlist(token, page, uid, vid), subscriber);
    }

    /**
     * This overload posts only mtid and page, with no token field, to app/getLikeComment. The
     * three-argument overload further down adds token, targets api/getLikeComment and yields
     * ComAndLikeMessBean items.
     */
    public void getLikeComment(String mtid, String page, Subscriber<BaseResponse<List<ComAndLikeMessModel>>> subscriber) {
        RetrofitV1.subscribe(api.getLikeComment(mtid, page), subscriber);
    }

    /**
     * Parameterless call with no form body. The one-argument overload posts a token to
     * api/getMyNewInfo and yields a NewUserInfoBean, so the argument count chooses both the path
     * and the reply type.
     */
    public void getMyNewInfo(Subscriber<BaseResponse<NewUserInfoModel>> subscriber) {
        RetrofitV1.subscribe(api.getMyNewInfo(), subscriber);
    }

    /**
     * Posts only ref_page, with no token field. The reply type comes from the module_vip package.
     */
    public void getPoPWindow(String ref_page, Subscriber<BaseResponse<PopWindowBean>> subscriber) {
        RetrofitV1.subscribe(api.getPoPWindow(ref_page), subscriber);
    }

    /**
     * Posts token and type to app/getPoint. Its String payload type is shared with getExcg.
     */
    public void getPoint(String token, String type, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.getPoint(token, type), subscriber);
    }

    /**
     * Pages through app/getPointlist with a String page number. Each list element is a
     * JiFenDetailsListModel.
     */
    public void getPointlist(String token, String page, Subscriber<BaseResponse<List<JiFenDetailsListModel>>> subscriber) {
        RetrofitV1.subscribe(api.getPointlist(token, page), subscriber);
    }

    /**
     * Single token field. The reply is a RedPacketModel from the video model package.
     */
    public void getReceivepacket(String token, Subscriber<BaseResponse<RedPacketModel>> subscriber) {
        RetrofitV1.subscribe(api.getReceivepacket(token), subscriber);
    }

    /**
     * Sends page, sort and keyword with no token field. A null keyword is left out of the body,
     * while an empty one is sent as keyword=.
     */
    public void getSubscribeHome(String page, String sort, String keyword, Subscriber<BaseResponse<SubscribeHomeBean>> subscriber) {
        RetrofitV1.subscribe(api.getSubscribeHome(page, sort, keyword), subscriber);
    }

    /**
     * Sends page then keyword, with no token field. The reply is a list of SubscribeSearchBean.
     */
    public void getSubscribeSearchlist(String page, String keyword, Subscriber<BaseResponse<List<SubscribeSearchBean>>> subscriber) {
        RetrofitV1.subscribe(api.getSubscribeSearchlist(page, keyword), subscriber);
    }

    /**
     * Single token field to app/getTotask, replying with a SignModel.
     */
    public void getTotask(String token, Subscriber<BaseResponse<SignModel>> subscriber) {
        RetrofitV1.subscribe(api.getTotask(token), subscriber);
    }

    /**
     * Paged by a String page alongside the token. Each element is a CollectionModel.
     */
    public void getUsercol(String token, String page, Subscriber<BaseResponse<List<CollectionModel>>> subscriber) {
        RetrofitV1.subscribe(api.getUsercol(token, page), subscriber);
    }

    /**
     * Posts seven fields in the order token, id, nm, width, height, pic, tid. Width and height are
     * Strings, so a 720 by 1280 frame is posted as width=720&height=1280.
     */
    public void getVideoAdd(String token, String id, String nm, String width, String height, String pic, String tid, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.getVideoAdd(token, id, nm, width, height, pic, tid), subscriber);
    }

    /**
     * Three fields, token, id and type, with a String reply.
     */
    public void getVideoCardStatistics(String token, String id, String type, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.getVideoCardStatistics(token, id, type), subscriber);
    }

    /**
     * Sends token, act and type, and the reply is a list of VideoTypeBean.
     */
    public void getVideoCategory(String token, String act, String type, Subscriber<BaseResponse<List<VideoTypeBean>>> subscriber) {
        RetrofitV1.subscribe(api.getVideoCategory(token, act, type), subscriber);
    }

    /**
     * Six fields. levels, pids and touids are passed through unchanged as Strings, and this method
     * does no checking of any of them.
     */
    public void getVideoCommentReply(String token, String id, String levels, String pids, String touids, String comment, Subscriber<BaseResponse<CommentReply>> subscriber) {
        RetrofitV1.subscribe(api.getVideoCommentReply(token, id, levels, pids, touids, comment), subscriber);
    }

    /**
     * Paged child list for one id. The elements are SecondLevelBean from the module_subscribe
     * package.
     */
    public void getVideoCommentchildlist(String token, String id, String page, Subscriber<BaseResponse<List<SecondLevelBean>>> subscriber) {
        RetrofitV1.subscribe(api.getVideoCommentchildlist(token, id, page), subscriber);
    }

    /**
     * Posts token and id to app/getVideoCommentdel, and the reply is a VideoComDelModel.
     */
    public void getVideoCommentdel(String token, String id, Subscriber<BaseResponse<VideoComDelModel>> subscriber) {
        RetrofitV1.subscribe(api.getVideoCommentdel(token, id), subscriber);
    }

    /**
     * Paged top-level list for one id, whose elements are CommentListModel. Child entries come
     * from getVideoCommentchildlist instead.
     */
    public void getVideoCommentlist(String token, String id, String page, Subscriber<BaseResponse<List<CommentListModel>>> subscriber) {
        RetrofitV1.subscribe(api.getVideoCommentlist(token, id, page), subscriber);
    }

    /**
     * Posts token and id, and the reply is a list of DanMuBean.
     */
    public void getVideoDanmu(String token, String id, Subscriber<BaseResponse<List<DanMuBean>>> subscriber) {
        RetrofitV1.subscribe(api.getVideoDanmu(token, id), subscriber);
    }

    /**
     * Seven fields. This call sends keywords (plural) plus history and vids, while getVideoList
     * sends keyword and sort, so the two calls do not share a field set.
     */
    public void getVideoDetails(String token, String tid, String uid, String page, String keywords, String history, String vids, Subscriber<BaseResponse<List<VideoDetailsModel>>> subscriber) {
        RetrofitV1.subscribe(api.getVideoDetails(token, tid, uid, page, keywords, history, vids), subscriber);
    }

    /**
     * Six fields: token, tid, uid, page, sort, keyword. Each element is a VideoBean from the
     * jingfile_module package.
     */
    public void getVideoList(String token, String tid, String uid, String page, String sort, String keyword, Subscriber<BaseResponse<List<VideoBean>>> subscriber) {
        RetrofitV1.subscribe(api.getVideoList(token, tid, uid, page, sort, keyword), subscriber);
    }

    /**
     * Posts token, flag and uid, with a String reply.
     */
    public void getVideoVlike(String token, String flag, String uid, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.getVideoVlike(token, flag, uid), subscriber);
    }

    /**
     * Same first three fields as getAlipayappv2 but without paytp, and the reply data is a
     * WechatModel.
     */
    public void getWxsign(String token, String svip_id, String pak_id, Subscriber<BaseResponse<WechatModel>> subscriber) {
        RetrofitV1.subscribe(api.getWxsign(token, svip_id, pak_id), subscriber);
    }

    /**
     * Single token field, replying with a list of ResourceTypeBean.
     */
    public void getjxnav(String token, Subscriber<BaseResponse<List<ResourceTypeBean>>> subscriber) {
        RetrofitV1.subscribe(api.getjxnav(token), subscriber);
    }

    /**
     * Single token field, replying with a list of ResourceListBean, the same element type as
     * jxpopular and getJxFile.
     */
    public void getjxtopfile(String token, Subscriber<BaseResponse<List<ResourceListBean>>> subscriber) {
        RetrofitV1.subscribe(api.getjxtopfile(token), subscriber);
    }

    /**
     * page is an int here, unlike every other paged call in this class. Retrofit posts its string
     * form, so 3 becomes page=3, and as a primitive it can never be omitted the way a null String
     * field is.
     */
    public void getsharefiles(String token, String isdir, int page, Subscriber<BaseResponse<ShareListModel>> subscriber) {
        RetrofitV1.subscribe(api.getsharefiles(token, isdir, page), subscriber);
    }

    /**
     * Single token field to app/inviteinfoV2, replying with an InviteUrlBean.
     */
    public void inviteinfoV2(String token, Subscriber<BaseResponse<InviteUrlBean>> subscriber) {
        RetrofitV1.subscribe(api.inviteinfoV2(token), subscriber);
    }

    /**
     * Unlike its neighbours, this posts to choice/jxchange rather than under app/. The reply is a
     * list of JxChangeModel.
     */
    public void jxchange(String token, String id, Subscriber<BaseResponse<List<JxChangeModel>>> subscriber) {
        RetrofitV1.subscribe(api.jxchange(token, id), subscriber);
    }

    /**
     * Posts token and id, replying with a JxColModel.
     */
    public void jxcol(String token, String id, Subscriber<BaseResponse<JxColModel>> subscriber) {
        RetrofitV1.subscribe(api.jxcol(token, id), subscriber);
    }

    /**
     * Single token field, replying with a JXHome02Model.
     */
    public void jxfilev1(String token, Subscriber<BaseResponse<JXHome02Model>> subscriber) {
        RetrofitV1.subscribe(api.jxfilev1(token), subscriber);
    }

    /**
     * Single token field, replying with a list of MostPopularModel.
     */
    public void jxpopnav(String token, Subscriber<BaseResponse<List<MostPopularModel>>> subscriber) {
        RetrofitV1.subscribe(api.jxpopnav(token), subscriber);
    }

    /**
     * Posts token, atype, then a String page, in that order.
     */
    public void jxpopular(String token, String atype, String page, Subscriber<BaseResponse<List<ResourceListBean>>> subscriber) {
        RetrofitV1.subscribe(api.jxpopular(token, atype, page), subscriber);
    }

    /**
     * Reads the user base data as a UserBaseModel. The write side is saveubase, which sends act
     * and val.
     */
    public void modiubase(String token, Subscriber<BaseResponse<UserBaseModel>> subscriber) {
        RetrofitV1.subscribe(api.modiubase(token), subscriber);
    }

    /**
     * Posts token, log_type and p, with a String reply.
     */
    public void recordStatLog(String token, String log_type, String p, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.recordStatLog(token, log_type, p), subscriber);
    }

    /**
     * Posts token, img and nickname, in that order.
     */
    public void savelan(String token, String img, String nickname, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.savelan(token, img, nickname), subscriber);
    }

    /**
     * Posts one act and val pair per call, so changing several values takes several calls.
     */
    public void saveubase(String token, String act, String val, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.saveubase(token, act, val), subscriber);
    }

    /**
     * Posts token, content and type, and the reply is a ScanCodeBean.
     */
    public void scancode(String token, String content, String type, Subscriber<BaseResponse<ScanCodeBean>> subscriber) {
        RetrofitV1.subscribe(api.scancode(token, content, type), subscriber);
    }

    /**
     * Sends the cd value with the token. getSancInfo also sends token and cd but posts to a
     * different path and yields a ScanSkipBean.
     */
    public void scanloginv2(String token, String cd, Subscriber<BaseResponse<ScanLoginbean>> subscriber) {
        RetrofitV1.subscribe(api.scanloginv2(token, cd), subscriber);
    }

    /**
     * Posts token, id and type, with a String reply.
     */
    public void setflshare(String token, String id, String type, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.setflshare(token, id, type), subscriber);
    }

    /**
     * Replies with SvipDownModel, the same type as jxdown, although the two post to different
     * paths.
     */
    public void svipdown(String token, String id, Subscriber<BaseResponse<SvipDownModel>> subscriber) {
        RetrofitV1.subscribe(api.svipdown(token, id), subscriber);
    }

    /**
     * Single token field to app/ucolct, with a String reply.
     */
    public void ucolct(String token, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.ucolct(token), subscriber);
    }

    /**
     * Posts to app/userinfo and yields a UserInfoModel. getUserinfo further down posts to
     * api/getUserinfo and yields a different UserInfoBean type.
     */
    public void userinfo(String token, Subscriber<BaseResponse<UserInfoModel>> subscriber) {
        RetrofitV1.subscribe(api.userinfo(token), subscriber);
    }

    /**
     * Posts token and type, with a String reply.
     */
    public void activityVisitLog(String token, String type, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.activityVisitLog(token, type), subscriber);
    }

    /**
     * Posts token and vip_id, the same fields as getUseCoupon, but the reply is a String.
     */
    public void checkVipQual(String token, String vip_id, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.checkVipQual(token, vip_id), subscriber);
    }

    /**
     * Posts token and id to app/cltfile, with a String reply.
     */
    public void cltfile(String token, String id, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.cltfile(token, id), subscriber);
    }

    /**
     * Single token field, replying with a ScanSkipVipActivityBean from the module_scan package.
     */
    public void getActivityInfo(String token, Subscriber<BaseResponse<ScanSkipVipActivityBean>> subscriber) {
        RetrofitV1.subscribe(api.getActivityInfo(token), subscriber);
    }

    /**
     * Nine fields, posted in the order token, version, page, atype, acgs, games, ppts, keywords,
     * sort. Any of them passed as null is dropped from the body.
     */
    public void getJxFile(String token, String version, String page, String atype, String acgs, String games, String ppts, String keywords, String sort, Subscriber<BaseResponse<List<ResourceListBean>>> subscriber) {
        RetrofitV1.subscribe(api.getJxFile(token, version, page, atype, acgs, games, ppts, keywords, sort), subscriber);
    }

    /**
     * Two-field app/ variant. getJxbase(token) instead posts to api/getJxbase and yields a
     * ShareMessBean.
     */
    public void getJxbase(String token, String version, Subscriber<BaseResponse<JxMessModel>> subscriber) {
        RetrofitV1.subscribe(api.getJxbase(token, version), subscriber);
    }

    /**
     * Posts token, version and uid, replying with a JxUserInfoModel.
     */
    public void getJxuindex(String token, String version, String uid, Subscriber<BaseResponse<JxUserInfoModel>> subscriber) {
        RetrofitV1.subscribe(api.getJxuindex(token, version, uid), subscriber);
    }

    /**
     * Posts token, version, uid and act, replying with a ModirltModel.
     */
    public void getModirlt(String token, String version, String uid, String act, Subscriber<BaseResponse<ModirltModel>> subscriber) {
        RetrofitV1.subscribe(api.getModirlt(token, version, uid, act), subscriber);
    }

    /**
     * With a version argument this reaches app/getMsgBase. Without it, the overload below reaches
     * api/getMsgBase, and the Subscriber's type argument must match the chosen overload.
     */
    public void getMsgBase(String token, String version, Subscriber<BaseResponse<ShareMessModel>> subscriber) {
        RetrofitV1.subscribe(api.getMsgBase(token, version), subscriber);
    }

    /**
     * Four fields to app/getMsgList. The three-argument overload drops version and posts to
     * api/getMsgList, so a Subscriber for the wrong reply type fails to compile.
     */
    public void getMsgList(String token, String version, String tid, String page, Subscriber<BaseResponse<ShareMessListModel>> subscriber) {
        RetrofitV1.subscribe(api.getMsgList(token, version, tid, page), subscriber);
    }

    /**
     * Posts token, version, type and page. Its three-argument twin drops version and targets
     * api/getMsgList01.
     */
    public void getMsgList01(String token, String version, String type, String page, Subscriber<BaseResponse<ShareMessList01Model>> subscriber) {
        RetrofitV1.subscribe(api.getMsgList01(token, version, type, page), subscriber);
    }

    /**
     * Posts token, version and id. The two-argument overload posts to api/getMsgdetail and yields
     * ShareMessDeatailsBean.
     */
    public void getMsgdetail(String token, String version, String id, Subscriber<BaseResponse<ShareMessDeatails>> subscriber) {
        RetrofitV1.subscribe(api.getMsgdetail(token, version, id), subscriber);
    }

    /**
     * Posts token and version, replying with a MessageTotalModel.
     */
    public void getMsgtotal(String token, String version, Subscriber<BaseResponse<MessageTotalModel>> subscriber) {
        RetrofitV1.subscribe(api.getMsgtotal(token, version), subscriber);
    }

    /**
     * Single token field, replying with a PrivateProVipBean.
     */
    public void getPrivateProVip(String token, Subscriber<BaseResponse<PrivateProVipBean>> subscriber) {
        RetrofitV1.subscribe(api.getPrivateProVip(token), subscriber);
    }

    /**
     * Posts token and version, with a String reply.
     */
    public void getReadmsg(String token, String version, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.getReadmsg(token, version), subscriber);
    }

    /**
     * Single token field, replying with a RenewVipInfoBean.
     */
    public void getRenewVipInfo(String token, Subscriber<BaseResponse<RenewVipInfoBean>> subscriber) {
        RetrofitV1.subscribe(api.getRenewVipInfo(token), subscriber);
    }

    /**
     * Posts token and cd, replying with a ScanSkipBean.
     */
    public void getSancInfo(String token, String cd, Subscriber<BaseResponse<ScanSkipBean>> subscriber) {
        RetrofitV1.subscribe(api.getSancInfo(token, cd), subscriber);
    }

    /**
     * Posts token and vip_id, replying with a VipCouponBean.
     */
    public void getUseCoupon(String token, String vip_id, Subscriber<BaseResponse<VipCouponBean>> subscriber) {
        RetrofitV1.subscribe(api.getUseCoupon(token, vip_id), subscriber);
    }

    /**
     * Posts token and version, replying with a WalletModel.
     */
    public void getWallet(String token, String version, Subscriber<BaseResponse<WalletModel>> subscriber) {
        RetrofitV1.subscribe(api.getWallet(token, version), subscriber);
    }

    /**
     * Posts token and version, replying with a FuLiModel.
     */
    public void getWelcenter(String token, String version, Subscriber<BaseResponse<FuLiModel>> subscriber) {
        RetrofitV1.subscribe(api.getWelcenter(token, version), subscriber);
    }

    /**
     * Posts token and id, with a String reply.
     */
    public void gethfcon(String token, String id, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.gethfcon(token, id), subscriber);
    }

    /**
     * Posts token and id, replying with a JxDetailsModel.
     */
    public void jxdetail(String token, String id, Subscriber<BaseResponse<JxDetailsModel>> subscriber) {
        RetrofitV1.subscribe(api.jxdetail(token, id), subscriber);
    }

    /**
     * Posts token and id to app/jxdown. Its reply type is the same SvipDownModel that svipdown
     * yields.
     */
    public void jxdown(String token, String id, Subscriber<BaseResponse<SvipDownModel>> subscriber) {
        RetrofitV1.subscribe(api.jxdown(token, id), subscriber);
    }

    /**
     * Adds a third field, st, after token and id, and replies with a JXLikeModel.
     */
    public void jxlike(String token, String id, String st, Subscriber<BaseResponse<JXLikeModel>> subscriber) {
        RetrofitV1.subscribe(api.jxlike(token, id, st), subscriber);
    }

    /**
     * Posts token and id, replying with a NewDownLoadModel.
     */
    public void newfiledetail(String token, String id, Subscriber<BaseResponse<NewDownLoadModel>> subscriber) {
        RetrofitV1.subscribe(api.newfiledetail(token, id), subscriber);
    }

    /**
     * Posts token, version and id, replying with a TuiGYDetailsModel1.
     */
    public void tgydetail(String token, String version, String id, Subscriber<BaseResponse<TuiGYDetailsModel1>> subscriber) {
        RetrofitV1.subscribe(api.tgydetail(token, version, id), subscriber);
    }

    /**
     * Posts token and id, with a String reply.
     */
    public void tospro(String token, String id, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.tospro(token, id), subscriber);
    }

    /**
     * Posts token, type, then id, with a String reply.
     */
    public void userGetCoupon(String token, String type, String id, Subscriber<BaseResponse<String>> subscriber) {
        RetrofitV1.subscribe(api.userGetCoupon(token, type, id), subscriber);
    }

    /**
     * One-argument app/ variant. The three-argument overload adds platform and type, posts to
     * api/vipinfoNew and yields NewVipBean.
     */
    public void vipinfoNew(String token, Subscriber<BaseResponse<NewVipInfoBean>> subscriber) {
        RetrofitV1.subscribe(api.vipinfoNew(token), subscriber);
    }

    // ---- calls of the older Person_Module screens (their beans; api/ paths) ----

    public void getMyNewInfo(String token, Subscriber<BaseResponse<NewUserInfoBean>> subscriber) {
        // Same name as the parameterless app/ call above. Passing a token selects this one, which
        // posts to api/getMyNewInfo and yields NewUserInfoBean.
        RetrofitV1.subscribe(api.getMyNewInfo(token), subscriber);
    }

    public void vipinfoNew(String token, String platform, String type, Subscriber<BaseResponse<NewVipBean>> subscriber) {
        // Posts token, platform and type, and the reply type is NewVipBean rather than
        // NewVipInfoBean.
        RetrofitV1.subscribe(api.vipinfoNew(token, platform, type), subscriber);
    }

    public void getMsgBase(String token, Subscriber<BaseResponse<ShareMessBean>> subscriber) {
        // Token only, with no version field. The reply is ShareMessBean, the same type
        // getJxbase(token) yields.
        RetrofitV1.subscribe(api.getMsgBase(token), subscriber);
    }

    public void getJxbase(String token, Subscriber<BaseResponse<ShareMessBean>> subscriber) {
        // Reply type is ShareMessBean here, not the JxMessModel of the two-argument version.
        RetrofitV1.subscribe(api.getJxbase(token), subscriber);
    }

    public void getMsgList(String token, String tid, String page, Subscriber<BaseResponse<ShareMessListBean>> subscriber) {
        // Three fields, token, tid and page. Compared with the app/ variant, only version is
        // missing.
        RetrofitV1.subscribe(api.getMsgList(token, tid, page), subscriber);
    }

    public void getMsgList01(String token, String type, String page, Subscriber<BaseResponse<ShareMessList01Bean>> subscriber) {
        // Posts token, type and page, replying with a ShareMessList01Bean.
        RetrofitV1.subscribe(api.getMsgList01(token, type, page), subscriber);
    }

    public void getMsgdetail(String token, String id, Subscriber<BaseResponse<ShareMessDeatailsBean>> subscriber) {
        // Posts token and id to api/getMsgdetail, replying with a ShareMessDeatailsBean.
        RetrofitV1.subscribe(api.getMsgdetail(token, id), subscriber);
    }

    public void getLikeComment(String token, String mtid, String page, Subscriber<BaseResponse<List<ComAndLikeMessBean>>> subscriber) {
        // Posts token ahead of mtid and page, unlike the two-argument app/ variant, which sends no
        // token field.
        RetrofitV1.subscribe(api.getLikeComment(token, mtid, page), subscriber);
    }

    public void getUserinfo(String token, Subscriber<BaseResponse<com.ixvador.network.bean.UserInfoBean>> subscriber) {
        // The reply type is written fully qualified, and it is a different class from the
        // UserInfoModel that userinfo yields.
        RetrofitV1.subscribe(api.getUserinfo(token), subscriber);
    }

    public void protag(String token, Subscriber<BaseResponse<String>> subscriber) {
        // Single token field to api/protag, with a String reply.
        RetrofitV1.subscribe(api.protag(token), subscriber);
    }

    public void searchFiles(String token, String kind, String keyword, String page, Subscriber<BaseResponse<com.ixvador.module_fmp.bean.FilesListBean>> subscriber) {
        // Posts token, kind, keyword and page. The reply type, named fully qualified, comes from
        // the module_fmp package.
        RetrofitV1.subscribe(api.searchFiles(token, kind, keyword, page), subscriber);
    }

    /**
     * Proxy created once in the constructor. Retrofit looks up each declared method separately, so
     * same-named methods with different parameters keep their own paths and reply types.
     */
    interface Api {
        @POST("app/HuaBeiinfoNew")
        Observable<BaseResponse<NewVipInfoBean>> HuaBeiinfoNew();

        @FormUrlEncoded
        @POST("app/bfup")
        Observable<BaseResponse<BfupModel>> bfup(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/comp")
        Observable<BaseResponse<String>> comp(@Field("token") String token, @Field("aid") String aid);

        @FormUrlEncoded
        @POST("app/coupct")
        Observable<BaseResponse<CouponModel>> coupct(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/double11")
        Observable<BaseResponse<ActiveModel>> double11(@Field("token") String token);

        @POST("app/getActivityList")
        Observable<BaseResponse<RecentHomeBean>> getActivityList();

        @FormUrlEncoded
        @POST("app/getAlipayappv2")
        Observable<BaseResponse<String>> getAlipayappv2(@Field("token") String token, @Field("svip_id") String svip_id, @Field("pak_id") String pak_id, @Field("paytp") String paytp);

        @FormUrlEncoded
        @POST("app/getAnswer")
        Observable<BaseResponse<List<TuiGYMoreListModel>>> getAnswer(@Field("token") String token, @Field("id") String id, @Field("page") String page);

        @FormUrlEncoded
        @POST("app/getExcg")
        Observable<BaseResponse<String>> getExcg(@Field("token") String token, @Field("type") String type);

        @FormUrlEncoded
        @POST("app/getFanslist")
        Observable<BaseResponse<List<FansModel>>> getFanslist(@Field("token") String token, @Field("page") String page, @Field("uid") String uid);

        @FormUrlEncoded
        @POST("app/getFileLinkAndCode")
        Observable<BaseResponse<ShareLinkBean>> getFileLinkAndCode(@Field("token") String token, @Field("id") String id, @Field("password") String password, @Field("autocode") String autocode);

        @FormUrlEncoded
        @POST("app/getFollowlist")
        Observable<BaseResponse<List<FocusModel>>> getFollowlist(@Field("token") String token, @Field("page") String page, @Field("uid") String uid, @Field("vid") String vid);

        @FormUrlEncoded
        @POST("app/getLikeComment")
        Observable<BaseResponse<List<ComAndLikeMessModel>>> getLikeComment(@Field("mtid") String mtid, @Field("page") String page);

        @POST("app/getMyNewInfo")
        Observable<BaseResponse<NewUserInfoModel>> getMyNewInfo();

        @FormUrlEncoded
        @POST("app/getPoPWindow")
        Observable<BaseResponse<PopWindowBean>> getPoPWindow(@Field("ref_page") String ref_page);

        @FormUrlEncoded
        @POST("app/getPoint")
        Observable<BaseResponse<String>> getPoint(@Field("token") String token, @Field("type") String type);

        @FormUrlEncoded
        @POST("app/getPointlist")
        Observable<BaseResponse<List<JiFenDetailsListModel>>> getPointlist(@Field("token") String token, @Field("page") String page);

        @FormUrlEncoded
        @POST("app/getReceivepacket")
        Observable<BaseResponse<RedPacketModel>> getReceivepacket(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/getSubscribeHome")
        Observable<BaseResponse<SubscribeHomeBean>> getSubscribeHome(@Field("page") String page, @Field("sort") String sort, @Field("keyword") String keyword);

        @FormUrlEncoded
        @POST("app/getSubscribeSearchlist")
        Observable<BaseResponse<List<SubscribeSearchBean>>> getSubscribeSearchlist(@Field("page") String page, @Field("keyword") String keyword);

        @FormUrlEncoded
        @POST("app/getTotask")
        Observable<BaseResponse<SignModel>> getTotask(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/getUsercol")
        Observable<BaseResponse<List<CollectionModel>>> getUsercol(@Field("token") String token, @Field("page") String page);

        @FormUrlEncoded
        @POST("app/getVideoAdd")
        Observable<BaseResponse<String>> getVideoAdd(@Field("token") String token, @Field("id") String id, @Field("nm") String nm, @Field("width") String width, @Field("height") String height, @Field("pic") String pic, @Field("tid") String tid);

        @FormUrlEncoded
        @POST("app/getVideoCardStatistics")
        Observable<BaseResponse<String>> getVideoCardStatistics(@Field("token") String token, @Field("id") String id, @Field("type") String type);

        @FormUrlEncoded
        @POST("app/getVideoCategory")
        Observable<BaseResponse<List<VideoTypeBean>>> getVideoCategory(@Field("token") String token, @Field("act") String act, @Field("type") String type);

        @FormUrlEncoded
        @POST("app/getVideoCommentReply")
        Observable<BaseResponse<CommentReply>> getVideoCommentReply(@Field("token") String token, @Field("id") String id, @Field("levels") String levels, @Field("pids") String pids, @Field("touids") String touids, @Field("comment") String comment);

        @FormUrlEncoded
        @POST("app/getVideoCommentchildlist")
        Observable<BaseResponse<List<SecondLevelBean>>> getVideoCommentchildlist(@Field("token") String token, @Field("id") String id, @Field("page") String page);

        @FormUrlEncoded
        @POST("app/getVideoCommentdel")
        Observable<BaseResponse<VideoComDelModel>> getVideoCommentdel(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/getVideoCommentlist")
        Observable<BaseResponse<List<CommentListModel>>> getVideoCommentlist(@Field("token") String token, @Field("id") String id, @Field("page") String page);

        @FormUrlEncoded
        @POST("app/getVideoDanmu")
        Observable<BaseResponse<List<DanMuBean>>> getVideoDanmu(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/getVideoDetails")
        Observable<BaseResponse<List<VideoDetailsModel>>> getVideoDetails(@Field("token") String token, @Field("tid") String tid, @Field("uid") String uid, @Field("page") String page, @Field("keywords") String keywords, @Field("history") String history, @Field("vids") String vids);

        @FormUrlEncoded
        @POST("app/getVideoList")
        Observable<BaseResponse<List<VideoBean>>> getVideoList(@Field("token") String token, @Field("tid") String tid, @Field("uid") String uid, @Field("page") String page, @Field("sort") String sort, @Field("keyword") String keyword);

        @FormUrlEncoded
        @POST("app/getVideoVlike")
        Observable<BaseResponse<String>> getVideoVlike(@Field("token") String token, @Field("flag") String flag, @Field("uid") String uid);

        @FormUrlEncoded
        @POST("app/getWxsign")
        Observable<BaseResponse<WechatModel>> getWxsign(@Field("token") String token, @Field("svip_id") String svip_id, @Field("pak_id") String pak_id);

        @FormUrlEncoded
        @POST("app/getjxnav")
        Observable<BaseResponse<List<ResourceTypeBean>>> getjxnav(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/getjxtopfile")
        Observable<BaseResponse<List<ResourceListBean>>> getjxtopfile(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/getsharefiles")
        Observable<BaseResponse<ShareListModel>> getsharefiles(@Field("token") String token, @Field("isdir") String isdir, @Field("page") int page);

        @FormUrlEncoded
        @POST("app/inviteinfoV2")
        Observable<BaseResponse<InviteUrlBean>> inviteinfoV2(@Field("token") String token);

        /**
         * The only path here under choice/.
         */
        @FormUrlEncoded
        @POST("choice/jxchange")
        Observable<BaseResponse<List<JxChangeModel>>> jxchange(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/jxcol")
        Observable<BaseResponse<JxColModel>> jxcol(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/jxfilev1")
        Observable<BaseResponse<JXHome02Model>> jxfilev1(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/jxpopnav")
        Observable<BaseResponse<List<MostPopularModel>>> jxpopnav(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/jxpopular")
        Observable<BaseResponse<List<ResourceListBean>>> jxpopular(@Field("token") String token, @Field("atype") String atype, @Field("page") String page);

        @FormUrlEncoded
        @POST("app/modiubase")
        Observable<BaseResponse<UserBaseModel>> modiubase(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/recordStatLog")
        Observable<BaseResponse<String>> recordStatLog(@Field("token") String token, @Field("log_type") String log_type, @Field("p") String p);

        @FormUrlEncoded
        @POST("app/savelan")
        Observable<BaseResponse<String>> savelan(@Field("token") String token, @Field("img") String img, @Field("nickname") String nickname);

        @FormUrlEncoded
        @POST("app/saveubase")
        Observable<BaseResponse<String>> saveubase(@Field("token") String token, @Field("act") String act, @Field("val") String val);

        @FormUrlEncoded
        @POST("app/scancode")
        Observable<BaseResponse<ScanCodeBean>> scancode(@Field("token") String token, @Field("content") String content, @Field("type") String type);

        @FormUrlEncoded
        @POST("app/scanloginv2")
        Observable<BaseResponse<ScanLoginbean>> scanloginv2(@Field("token") String token, @Field("cd") String cd);

        @FormUrlEncoded
        @POST("app/setflshare")
        Observable<BaseResponse<String>> setflshare(@Field("token") String token, @Field("id") String id, @Field("type") String type);

        @FormUrlEncoded
        @POST("app/svipdown")
        Observable<BaseResponse<SvipDownModel>> svipdown(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/ucolct")
        Observable<BaseResponse<String>> ucolct(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/userinfo")
        Observable<BaseResponse<UserInfoModel>> userinfo(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/activityVisitLog")
        Observable<BaseResponse<String>> activityVisitLog(@Field("token") String token, @Field("type") String type);

        @FormUrlEncoded
        @POST("app/checkVipQual")
        Observable<BaseResponse<String>> checkVipQual(@Field("token") String token, @Field("vip_id") String vip_id);

        @FormUrlEncoded
        @POST("app/cltfile")
        Observable<BaseResponse<String>> cltfile(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/getActivityInfo")
        Observable<BaseResponse<ScanSkipVipActivityBean>> getActivityInfo(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/getJxFile")
        Observable<BaseResponse<List<ResourceListBean>>> getJxFile(@Field("token") String token, @Field("version") String version, @Field("page") String page, @Field("atype") String atype, @Field("acgs") String acgs, @Field("games") String games, @Field("ppts") String ppts, @Field("keywords") String keywords, @Field("sort") String sort);

        @FormUrlEncoded
        @POST("app/getJxbase")
        Observable<BaseResponse<JxMessModel>> getJxbase(@Field("token") String token, @Field("version") String version);

        @FormUrlEncoded
        @POST("app/getJxuindex")
        Observable<BaseResponse<JxUserInfoModel>> getJxuindex(@Field("token") String token, @Field("version") String version, @Field("uid") String uid);

        @FormUrlEncoded
        @POST("app/getModirlt")
        Observable<BaseResponse<ModirltModel>> getModirlt(@Field("token") String token, @Field("version") String version, @Field("uid") String uid, @Field("act") String act);

        @FormUrlEncoded
        @POST("app/getMsgBase")
        Observable<BaseResponse<ShareMessModel>> getMsgBase(@Field("token") String token, @Field("version") String version);

        @FormUrlEncoded
        @POST("app/getMsgList")
        Observable<BaseResponse<ShareMessListModel>> getMsgList(@Field("token") String token, @Field("version") String version, @Field("tid") String tid, @Field("page") String page);

        @FormUrlEncoded
        @POST("app/getMsgList01")
        Observable<BaseResponse<ShareMessList01Model>> getMsgList01(@Field("token") String token, @Field("version") String version, @Field("type") String type, @Field("page") String page);

        @FormUrlEncoded
        @POST("app/getMsgdetail")
        Observable<BaseResponse<ShareMessDeatails>> getMsgdetail(@Field("token") String token, @Field("version") String version, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/getMsgtotal")
        Observable<BaseResponse<MessageTotalModel>> getMsgtotal(@Field("token") String token, @Field("version") String version);

        @FormUrlEncoded
        @POST("app/getPrivateProVip")
        Observable<BaseResponse<PrivateProVipBean>> getPrivateProVip(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/getReadmsg")
        Observable<BaseResponse<String>> getReadmsg(@Field("token") String token, @Field("version") String version);

        @FormUrlEncoded
        @POST("app/getRenewVipInfo")
        Observable<BaseResponse<RenewVipInfoBean>> getRenewVipInfo(@Field("token") String token);

        @FormUrlEncoded
        @POST("app/getSancInfo")
        Observable<BaseResponse<ScanSkipBean>> getSancInfo(@Field("token") String token, @Field("cd") String cd);

        @FormUrlEncoded
        @POST("app/getUseCoupon")
        Observable<BaseResponse<VipCouponBean>> getUseCoupon(@Field("token") String token, @Field("vip_id") String vip_id);

        @FormUrlEncoded
        @POST("app/getWallet")
        Observable<BaseResponse<WalletModel>> getWallet(@Field("token") String token, @Field("version") String version);

        @FormUrlEncoded
        @POST("app/getWelcenter")
        Observable<BaseResponse<FuLiModel>> getWelcenter(@Field("token") String token, @Field("version") String version);

        @FormUrlEncoded
        @POST("app/gethfcon")
        Observable<BaseResponse<String>> gethfcon(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/jxdetail")
        Observable<BaseResponse<JxDetailsModel>> jxdetail(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/jxdown")
        Observable<BaseResponse<SvipDownModel>> jxdown(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/jxlike")
        Observable<BaseResponse<JXLikeModel>> jxlike(@Field("token") String token, @Field("id") String id, @Field("st") String st);

        @FormUrlEncoded
        @POST("app/newfiledetail")
        Observable<BaseResponse<NewDownLoadModel>> newfiledetail(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/tgydetail")
        Observable<BaseResponse<TuiGYDetailsModel1>> tgydetail(@Field("token") String token, @Field("version") String version, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/tospro")
        Observable<BaseResponse<String>> tospro(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/userGetCoupon")
        Observable<BaseResponse<String>> userGetCoupon(@Field("token") String token, @Field("type") String type, @Field("id") String id);

        @FormUrlEncoded
        @POST("app/vipinfoNew")
        Observable<BaseResponse<NewVipInfoBean>> vipinfoNew(@Field("token") String token);

        @FormUrlEncoded
        @POST("api/getMyNewInfo")
        Observable<BaseResponse<NewUserInfoBean>> getMyNewInfo(@Field("token") String token);

        @FormUrlEncoded
        @POST("api/vipinfoNew")
        Observable<BaseResponse<NewVipBean>> vipinfoNew(@Field("token") String token, @Field("platform") String platform, @Field("type") String type);

        @FormUrlEncoded
        @POST("api/getMsgBase")
        Observable<BaseResponse<ShareMessBean>> getMsgBase(@Field("token") String token);

        @FormUrlEncoded
        @POST("api/getJxbase")
        Observable<BaseResponse<ShareMessBean>> getJxbase(@Field("token") String token);

        @FormUrlEncoded
        @POST("api/getMsgList")
        Observable<BaseResponse<ShareMessListBean>> getMsgList(@Field("token") String token, @Field("tid") String tid, @Field("page") String page);

        @FormUrlEncoded
        @POST("api/getMsgList01")
        Observable<BaseResponse<ShareMessList01Bean>> getMsgList01(@Field("token") String token, @Field("type") String type, @Field("page") String page);

        @FormUrlEncoded
        @POST("api/getMsgdetail")
        Observable<BaseResponse<ShareMessDeatailsBean>> getMsgdetail(@Field("token") String token, @Field("id") String id);

        @FormUrlEncoded
        @POST("api/getLikeComment")
        Observable<BaseResponse<List<ComAndLikeMessBean>>> getLikeComment(@Field("token") String token, @Field("mtid") String mtid, @Field("page") String page);

        @FormUrlEncoded
        @POST("api/getUserinfo")
        Observable<BaseResponse<com.ixvador.network.bean.UserInfoBean>> getUserinfo(@Field("token") String token);

        @FormUrlEncoded
        @POST("api/protag")
        Observable<BaseResponse<String>> protag(@Field("token") String token);

        @FormUrlEncoded
        @POST("api/searchFiles")
        Observable<BaseResponse<com.ixvador.module_fmp.bean.FilesListBean>> searchFiles(@Field("token") String token, @Field("kind") String kind, @Field("keyword") String keyword, @Field("page") String page);
    }
}
