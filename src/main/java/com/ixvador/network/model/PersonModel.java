/*
 * Wraps the account, VIP, payment and message requests for the person screens. Each method sends
 * one request and keeps the decoded data in a public field. It then reports the caller's tag
 * through BaseModel's onSuccess, or passes the message and code to onFailure; a screen tells
 * answers apart by that tag and reads the matching field. Older calls use RequestUtils with an
 * anonymous MyObserver; the rest use the RetrofitUtil singleton with ModelSubscriber.of, whose
 * lambda stores the data. The fields are shared by all calls, so a second request of the same kind
 * replaces the first answer.
 */
package com.ixvador.network.model;

import android.content.Context;

import com.ixvador.base.BaseModel;
import com.ixvador.MyApplication;
import com.ixvador.module_benefits.bean.CouponsBean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.network.bean.ComAndLikeMessBean;
import com.ixvador.network.bean.NewUserInfoBean;
import com.ixvador.network.bean.NewVipBean;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.network.bean.PrivateProVipBean;
import com.ixvador.network.bean.ShareMessBean;
import com.ixvador.network.bean.ShareMessDeatailsBean;
import com.ixvador.network.bean.ShareMessList01Bean;
import com.ixvador.network.bean.ShareMessListBean;
import com.ixvador.network.util.ModelSubscriber;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.module_login.bean.SMSCodeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonModel extends BaseModel {

    /**
     * Starts as an empty bean, so a screen that reads it before getbindcode answers does not get
     * null.
     */
    public SMSCodeBean bindCodeResult = new SMSCodeBean();

    // Results of the requests of the older screens (each stored before its tag is reported).
    public NewUserInfoBean newUserInfoModel;
    public NewVipInfoBean newVipInfoBean;
    public NewVipBean newVipBean;
    /** The type asked for with the last vipinfoNew. */
    public int types;
    public PrivateProVipBean privateProVipBean = new PrivateProVipBean();
    public VipCouponBean vipCouponBean;
    public WechatBean wechatBean;
    public String alipayResult;
    public CouponsBean couponResult;
    public MessageTotalModel messageTotalModel;
    public ShareMessBean shareMessBean = new ShareMessBean();
    public ShareMessListBean shareMessListBean = new ShareMessListBean();
    public ShareMessList01Bean shareMessList01Bean = new ShareMessList01Bean();
    public ShareMessDeatailsBean shareMessDeatailsBean = new ShareMessDeatailsBean();
    public List<ComAndLikeMessBean> comAndLikeMessBeans;

    public PersonModel(Context context) {
        super(context);
    }
    /**
     * 手机号绑定
     */
    public void Centerphonebind(Context context, String scene, String phone, String captchaVerifyParam, String code,String type) {
        showLoading();
        RequestUtils.Centerphonebind(context, scene, phone, captchaVerifyParam, code, new MyObserver<String>(context) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response != null) {
                    PersonModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                PersonModel.this.onFailure(msg,errorCode);
            }
        });
    }
    /**
     * 获取手机号绑定验证码
     */
    public void getbindcode(String scene,String phone, String captchaVerifyParam,String type){
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("pcode", scene);
        map.put("phone", phone);
        map.put("captcha_verify", captchaVerifyParam);
        RequestUtils.getbindcode(mContext, map, new MyObserver<SMSCodeBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SMSCodeBean> response) {
                 if (response.getData() != null) {
                            bindCodeResult = response.getData();
                            ToastUtils.show(response.getMsg());
                            PersonModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                PersonModel.this.onFailure(msg,errorCode);
            }
        });
    }

    /**
     * The token is read on every call, so a request made after a new login carries the new token.
     */
    private static String token() {
        return MyApplication.getToken();
    }

    /** The user's own page: profile, counts and banners. */
    public void GetMyNewInfo(Context context, String type) {
        // The context argument is not passed on; the request and its tag go only through the
        // RetrofitUtil singleton.
        RetrofitUtil.getInstance().getMyNewInfo(token(), ModelSubscriber.of(this, type, data -> newUserInfoModel = data));
    }

    /** The VIP plans of the given kind (platform "android"). */
    public void vipinfoNew(Context context, String platform, int type, String tag) {
        // Set before the request, so when the tag arrives the screen can tell which kind
        // newVipBean holds; with two overlapping calls, the last type stays here whichever answer
        // comes first.
        types = type;
        // The int kind is sent as text, for example 2 as "2".
        RetrofitUtil.getInstance().vipinfoNew(token(), platform, String.valueOf(type), ModelSubscriber.of(this, tag, data -> newVipBean = data));
    }

    /** The member's VIP state and the instalment (huabei) plans. */
    public void initHBData(Context context, String type) {
        // This request carries no token, unlike its neighbours.
        RetrofitUtil.getInstance().HuaBeiinfoNew(ModelSubscriber.of(this, type, data -> newVipInfoBean = data));
    }

    /** Whether the user may buy the plan vipId (the server answers a failure when not). */
    public void checkVipQual(Context context, String vipId, String type) {
        showLoading();
        // The lambda stores nothing: only whether the tag arrives as a success or a failure tells
        // the screen if the purchase is allowed.
        RetrofitUtil.getInstance().checkVipQual(token(), vipId, ModelSubscriber.of(this, type, data -> {
        }));
    }

    /** The coupons usable for the plan vipId. */
    public void getUseCoupon(Context context, String vipId, String type) {
        RetrofitUtil.getInstance().getUseCoupon(token(), vipId, ModelSubscriber.of(this, type, data -> vipCouponBean = data));
    }

    /** WeChat pay parameters for the plan; the payment itself is the SDK's. */
    public void getWxsign(Context context, String svipId, String pakId, String type) {
        RetrofitUtil.getInstance().getWxsign(token(), svipId, pakId, ModelSubscriber.of(this, type, data -> {
            // The seven pay fields are copied one by one into a new WechatBean, and wechatBean is
            // assigned only after the copy, so the field is replaced only by a filled bean.
            WechatBean bean = new WechatBean();
            bean.setAppid(data.getAppid());
            bean.setNoncestr(data.getNoncestr());
            bean.setPackages(data.getPackages());
            bean.setPartnerid(data.getPartnerid());
            bean.setPrepayid(data.getPrepayid());
            bean.setSign(data.getSign());
            bean.setTimestamp(data.getTimestamp());
            wechatBean = bean;
        }));
    }

    /** The Alipay order string for the plan (payType: single, cycle or huabei). */
    public void getAlipayappv2(Context context, String svipId, String pakId, String payType, String type) {
        RetrofitUtil.getInstance().getAlipayappv2(token(), svipId, pakId, payType, ModelSubscriber.of(this, type, data -> alipayResult = data));
    }

    /** The user's coupons. */
    public void getCoupon(Context context, String type) {
        // A failure sends "pageError" to the listener before the usual onFailure, so the screen
        // can show its error page as well as the message; a success without data reports nothing.
        RequestUtils.getCoupon(context, new MyObserver<CouponsBean>(context) {
            @Override
            public void onSuccess(BaseResponse<CouponsBean> response) {
                if (response.getData() != null) {
                    couponResult = response.getData();
                    PersonModel.this.onSuccess(type);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (listener != null) {
                    listener.onMessageResponse("pageError");
                }
                PersonModel.this.onFailure(msg, errorCode);
            }
        });
    }

    /** The count of unread messages. */
    public void getMessNum(Context context, String type) {
        // Sends the app's version code along with the token.
        RetrofitUtil.getInstance().getMsgtotal(token(), MyApplication.getVersionCode(), ModelSubscriber.of(this, type, data -> messageTotalModel = data));
    }

    /** The message centre: one entry per kind of message. */
    public void getMsgBase(Context context, String type) {
        // getMsgBase and getJxbase both write shareMessBean, so only the tag tells the screen
        // which list it holds.
        RetrofitUtil.getInstance().getMsgBase(token(), ModelSubscriber.of(this, type, data -> shareMessBean = data));
    }

    /** The subscription messages. */
    public void getJxbase(Context context, String type) {
        RetrofitUtil.getInstance().getJxbase(token(), ModelSubscriber.of(this, type, data -> shareMessBean = data));
    }

    /** Marks every message read. */
    public void getReadmsg(Context context, String type) {
        // Nothing is stored; the tag alone says the read mark was accepted.
        RetrofitUtil.getInstance().getReadmsg(token(), MyApplication.getVersionCode(), ModelSubscriber.of(this, type, data -> {
        }));
    }

    /** One page of the messages of kind tid. */
    public void getMsgList(Context context, String tid, String page, String type) {
        // The field keeps only the latest page, so a screen that shows several pages must append
        // them itself.
        RetrofitUtil.getInstance().getMsgList(token(), tid, page, ModelSubscriber.of(this, type, data -> shareMessListBean = data));
    }

    /** One page of the follower messages (kind msgType). */
    public void getMsgList01(Context context, String msgType, String page, String type) {
        RetrofitUtil.getInstance().getMsgList01(token(), msgType, page, ModelSubscriber.of(this, type, data -> shareMessList01Bean = data));
    }

    /** One message. */
    public void getMsgdetail(Context context, String id, String type) {
        RetrofitUtil.getInstance().getMsgdetail(token(), id, ModelSubscriber.of(this, type, data -> shareMessDeatailsBean = data));
    }

    /** One page of the comments and likes of kind mtid. */
    public void getLikeComment(Context context, String mtid, String page, String type) {
        // The whole list replaces comAndLikeMessBeans each time, as with the other paged calls.
        RetrofitUtil.getInstance().getLikeComment(token(), mtid, page, ModelSubscriber.of(this, type, data -> comAndLikeMessBeans = data));
    }
}
