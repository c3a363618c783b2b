/*
 * Wraps the VIP and payment requests made through RequestUtils. Each public method starts one
 * request whose MyObserver callback stores the decoded payload in a public field and then reports
 * the caller's tag through the base model's onSuccess, so callers read that field once the tag
 * arrives, as the fragments do. Most failures go to the base onFailure; the pop-window, logging
 * and coupon calls handle some failures differently. verifyPayStatus polls the order status
 * through PayStatusObserver and RetryVerifyTask, which share the count field and a main-looper
 * Handler, and onActivityDestroy cancels any pending retry. loadVipInfo can answer twice: first
 * from the cache, then from the network.
 */
package com.ixvador.module_vip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvador.base.BaseABModeBean;
import com.ixvador.base.BaseModel;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_vip.bean.CouponListBean;
import com.ixvador.module_vip.bean.OpenVipBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.module_vip.bean.RenewVipInfoBean;
import com.ixvador.module_vip.bean.VipABean;
import com.ixvador.module_vip.bean.VipBBean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.google.gson.reflect.TypeToken;

import app.util.ErrorCodeUtils;
import app.util.JsonUtils;
import app.util.ToastUtils;

public class VipModel extends BaseModel {

    public VipModel(Context mContext) {
        super(mContext);
    }

    /**
     * Set to loadVipInfo's type argument only when VIP info becomes available, from the cache or
     * the network, so it matches the data currently in vipInfo.
     */
    public int vipType;//充值会员类型

    //微信支付签名
    public WechatBean wechatInfo;
    //支付宝支付订单号
    public String alipayOrder;
    //会员信息A/B数据
    public BaseABModeBean<VipABean, VipBBean> vipInfo;
    //开会员信息
    public OpenVipBean openVip;
    //获取VIP续费引导页
    public RenewVipInfoBean renewVipInfo;
    //使用优惠券返回的数据
    public CouponListBean coupon;
    //获取开会员弹窗
    public PopWindowBean popWindow;

    /**
     * Unlike most requests here, this one shows no loading. A non-null payload is stored in
     * popWindow before the tag is reported; a null payload produces no callback.
     */
    public void getPopWindow(String type, final String tag) {
        RequestUtils.getPoPWindow(mContext, type, new MyObserver<PopWindowBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PopWindowBean> response) {
                if (response.getData() != null) {
                    popWindow = response.getData();
                    VipModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // Reportable codes take the normal failure path. Other codes skip it and send the
                // literal tag "Error" straight to the listener, so the listener must handle that
                // tag.
                if (ErrorCodeUtils.shouldReport(code)) {
                    VipModel.this.onFailure(msg, code);
                } else {
                    if (VipModel.this.listener != null) {
                        VipModel.this.listener.onMessageResponse("Error");
                    }
                }
            }
        });
    }

    //校验VIP等级权限
    public void checkVipQual(String propCode, final String tag) {
        showLoading();
        RequestUtils.checkVipQual(mContext, propCode, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Nothing is stored on success; a non-null payload is the only sign that the check
                // passed, and a null payload produces no callback at all.
                if (response.getData() != null) {
                    //获取权限成功
                    VipModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                VipModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * App原生支付宝支付接口
     */
    public void fetchAlipayOrder(String productCode, String payType, String couId, String packId, final String tag) {
        showLoading();
        RequestUtils.getAlipayappv2(mContext, productCode, payType, couId, packId, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getData() != null) {
                    // The order string is kept in alipayOrder for the caller to read after the tag
                    // is reported; a null payload gives no callback.
                    alipayOrder = response.getData();
                    VipModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                VipModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * Retry counter shared by every verifyPayStatus chain on this model. A successful response,
     * or a failure that ends the chain, resets it to 0.
     */
    private int count = 0;
    /**
     * Created lazily on the main looper by the first retry and then reused, so every retry runs on
     * the main thread whichever thread delivered the failure.
     */
    private Handler handler;

    /**
     * Removes every pending retry task from the handler, which stops a running poll chain. It runs
     * only when this model is registered as an observer of an owner's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(LifecycleOwner lifecycleOwner) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 轮询一次订单信息，共十次
     */
    private class PayStatusObserver extends MyObserver<OpenVipBean> {
        /**
         * The request arguments are kept so that RetryVerifyTask can repeat the same verification
         * through vipModel.
         */
        String tag;
        String orderId;
        String payType;
        VipModel vipModel;

        public PayStatusObserver(VipModel vipModel, Context context, String tag, String orderId, String payType) {
            super(context);
            this.vipModel = vipModel;
            this.tag = tag;
            this.orderId = orderId;
            this.payType = payType;
        }

        @Override
        public void onSuccess(BaseResponse<OpenVipBean> response) {
            // A non-null payload ends the chain: openVip is set, the tag is reported and the
            // shared counter goes back to 0.
            if (response.getData() != null) {
                openVip = response.getData();
                VipModel.this.onSuccess(tag);
                // The toast confirms the new membership only when the model holds no context.
                if (VipModel.this.mContext == null) {
                    ToastUtils.show("已成功开通会员服务");
                }
                count = 0;
            }
        }

        @Override
        public void onFailure(String msg, int code) {
            //会员开通失败
            if (VipModel.this.listener != null && count < 10) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.postDelayed(new RetryVerifyTask(this), 1000);
            } else {
                // If the listener is gone, the chain stops silently before the limit. In both
                // cases count returns to 0 for the next chain.
                if (count >= 10) {
                    VipModel.this.onFailure(msg, code);
                }
                count = 0;
            }
        }
    }

    /**
     * Performs one delayed retry. It counts the attempt and calls verifyPayStatus again with the
     * failed observer's order id, payment type and tag, and does neither if the listener
     * disappeared during the delay.
     */
    private class RetryVerifyTask implements Runnable {
        private final PayStatusObserver observer;

        public RetryVerifyTask(PayStatusObserver observer) {
            this.observer = observer;
        }

        @Override
        public void run() {
            if (listener != null) {
                count++;
                observer.vipModel.verifyPayStatus(observer.orderId, observer.payType, observer.tag);
            }
        }
    }

    //获取VIP续费信息
    public void fetchRenewVipInfo(final String tag) {
        showLoading();
        RequestUtils.getRenewVipInfo(mContext, new MyObserver<RenewVipInfoBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<RenewVipInfoBean> response) {
                if (response.getData() != null) {
                    renewVipInfo = response.getData();
                    VipModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                VipModel.this.onFailure(msg, code);
            }
        });
    }

    //使用优惠券
    public void useCoupon(String couponId, final String tag) {
        showLoading();
        RequestUtils.getUseCoupon(mContext, couponId, new MyObserver<CouponListBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CouponListBean> response) {
                if (response.getData() != null) {
                    coupon = response.getData();
                    VipModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                VipModel.this.onFailure(msg, code);
            }
        });
    }

    //获取会员信息，先读缓存再请求网络
    public void loadVipInfo(final String mode, String deviceNo, final int type, final String tag) {
        // The cache is read only when mode is non-empty. The key joins mode, tag, type and a fixed
        // suffix: mode "A", tag "vip" and type 1 give "Avip13.01.29".
        if (!TextUtils.isEmpty(mode)) {
            String key = mode + tag + type + "3.01.29";
            vipInfo = (BaseABModeBean<VipABean, VipBBean>) getDataCache(key, new TypeToken<BaseABModeBean<VipABean, VipBBean>>() {
            }.getType());
            if (vipInfo != null) {
                vipType = type;
                // A cache hit is reported under "CACHEDATA" rather than the caller's tag, so the
                // listener can tell it apart from the network reply that follows.
                onSuccess("CACHEDATA");
            }
        }
        // The network request runs even after a cache hit, and its result replaces vipInfo.
        RequestUtils.getVipInfo(mContext, "android", deviceNo, new MyObserver<BaseABModeBean<VipABean, VipBBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<BaseABModeBean<VipABean, VipBBean>> response) {
                if (response.getData() != null) {
                    vipType = type;
                    // The response is cached under the same key only when its own mode equals the
                    // requested mode, so a reply for another mode never fills this mode's slot.
                    if (!TextUtils.isEmpty(mode) && mode.equals(response.getData().getMode())) {
                        String key = mode + tag + type + "3.01.29";
                        setDataCache(JsonUtils.getInstance().toJson(response.getData()), key);
                    }
                    vipInfo = response.getData();
                    VipModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                VipModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * Works like fetchAlipayOrder but takes no package id; the signing data is stored in
     * wechatInfo.
     */
    public void fetchWechatSign(String productCode, String payType, String couId, final String tag) {
        showLoading();
        RequestUtils.getWxsign(mContext, productCode, payType, couId, new MyObserver<WechatBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<WechatBean> response) {
                if (response.getData() != null) {
                    wechatInfo = response.getData();
                    VipModel.this.onSuccess(tag);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                VipModel.this.onFailure(msg, code);
            }
        });
    }

    //日志埋点
    public void recordLog(String type) {
        // Fire-and-forget logging: success is ignored, and only reportable failure codes reach
        // onFailure.
        RequestUtils.recordLog(mContext, type, new MyObserver<Object>(mContext) {

            @Override
            public void onSuccess(BaseResponse<Object> response) {
            }

            @Override
            public void onFailure(String msg, int code) {
                if (ErrorCodeUtils.shouldReport(code)) {
                    VipModel.this.onFailure(msg, code);
                }
            }
        });
    }

    public void getUserCoupon(String sourceType, String sourceId, final String tag) {
        RequestUtils.userGetCoupon(mContext, sourceType, sourceId, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Reports the tag without checking the payload.
                VipModel.this.onSuccess(tag);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Failures are dropped when the model has no context. Code 0 opens VipActivity
                // with its last flag set to true instead of reporting an error; any other code
                // goes to onFailure.
                if (VipModel.this.mContext != null) {
                    if (TextUtils.equals("0", String.valueOf(code))) {
                        VipActivity.start(VipModel.this.mContext, VipModel.this.TAG, "", true);
                    } else {
                        //优惠券领取失败
                        VipModel.this.onFailure(msg, code);
                    }
                }
            }
        });
    }

    //校验支付结果
    public void verifyPayStatus(String orderId, String paymentType, String tag) {
        // Starts or continues a poll chain. Each call builds a new observer that carries the
        // arguments the next retry needs.
        RequestUtils.verifyPayStatus(mContext, orderId, paymentType, new PayStatusObserver(this, mContext, tag, orderId, paymentType));
    }

}
