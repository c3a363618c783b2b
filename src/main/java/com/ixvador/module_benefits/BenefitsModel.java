/*
 * Wraps the benefits-center network requests so a screen can fetch data and react by key. Each
 * method passes a MyObserver to a RequestUtils call. On success the observer stores the payload in
 * one of the public fields, then hands the caller's successKey to the inherited onSuccess, so the
 * caller should read the field only after that key arrives. Failures go to the inherited
 * onFailure, but some methods filter them by code or by whether a listener is set, and some also
 * push a message string to the listener. The fields are shared across calls, so a later response
 * overwrites an earlier one.
 */
package com.ixvador.module_benefits;

import android.content.Context;

import com.ixvador.base.BaseModel;
import com.ixvador.module_benefits.bean.AbTaskInfoBean;
import com.ixvador.module_benefits.bean.BenefitsDetailsListBean;
import com.ixvador.module_benefits.bean.CouponsBean;
import com.ixvador.module_benefits.bean.FuLiBean;
import com.ixvador.module_benefits.bean.PointBean;
import com.ixvador.module_benefits.bean.PushGuideStatusBean;
import com.ixvador.module_benefits.bean.SignBean;
import com.ixvador.module_benefits.bean.SignStatusBean;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.network.NetworkConstant;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;

import app.util.ToastUtils;
import app.util.ErrorCodeUtils;

import java.util.List;

/**
 * Each public field holds the last payload of one request and is assigned only inside that
 * request's success callback, so it keeps its previous value, initially null, until a response
 * arrives.
 */
public class BenefitsModel extends BaseModel {
    public SignBean sign;
    public PointBean point;
    /**
     * Written only by receiveWelfarePoints and kept apart from point, so a claim result does not
     * replace the value that loadPoint or purchaseWithPoints stored.
     */
    public PointBean receivedPoint;
    public CouponsBean coupons;
    public List<BenefitsDetailsListBean> detailsList;
    public FuLiBean.TasksBean randomTask;
    public SignStatusBean signStatus;
    public FuLiBean welfare;
    public PopWindowBean popWindow;
    public AbTaskInfoBean abTaskInfo;
    public PushGuideStatusBean pushGuideStatus;
    /**
     * Set from the id argument before the claim request is sent, so it names the latest claim even
     * while the response is pending; a second call overwrites it.
     */
    public String receiveId;

    public BenefitsModel(Context context) {
        super(context);
    }

    /**
     * 获取弹窗
     *
     * @param areaid
     * @param successKey 成功回调
     */
    public void getPopWindow(String areaid, String successKey) {
        RequestUtils.getPoPWindow(mContext, areaid, new MyObserver<PopWindowBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PopWindowBean> response) {
                // A response whose data is null produces neither a success key nor a failure, so
                // the caller gets no callback at all. Most methods below share this check.
                if (response.getData() != null) {
                    popWindow = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                // Only codes accepted by ErrorCodeUtils.shouldHandle reach the caller; any other
                // failure is dropped without notice.
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BenefitsModel.this.onFailure(error, code);
                }
            }
        });
    }


    public void checkGdtAward(String key, String successKey) {
        RequestUtils.gdtAwardCheck(mContext, key, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // No payload is stored here; the key alone tells the caller that the check
                // returned non-null data.
                if (response.getData() != null) {
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                BenefitsModel.this.onFailure(error, code);
            }
        });
    }

    /**
     * 获取AB任务信息
     *
     * @param successKey 成功回调
     */
    public void loadAbTaskInfo(String successKey) {
        // This is one of four methods that call showLoading before the request; the others are
        // loadSignTask, purchaseWithPoints and loadPoint.
        showLoading();
        RequestUtils.getAbTaskInfo(mContext, new MyObserver<AbTaskInfoBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<AbTaskInfoBean> response) {
                // Only the response is checked here, not its data, so abTaskInfo can be set to
                // null while the success key is still sent.
                if (null != response) {
                    abTaskInfo = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                BenefitsModel.this.onFailure(error, code);
            }
        });
    }

    /**
     * 获取福利中心的数据
     *
     * @param successKey 成功回调
     */
    public void loadWelfare(String typeid, String successKey) {
        RequestUtils.getWelcenter(mContext, typeid, new MyObserver<FuLiBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FuLiBean> response) {
                if (response.getData() != null) {
                    welfare = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                BenefitsModel.this.onFailure(error, code);
            }
        });
    }

    /**
     * 获取优惠券列表
     *
     * @param successKey 成功回调
     */
    public void loadCoupons(String successKey) {
        RequestUtils.getCoupon(mContext, new MyObserver<CouponsBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<CouponsBean> response) {
                if (response.getData() != null) {
                    coupons = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                // The failure is forwarded only when a listener is set: the listener first
                // receives an empty message, then onFailure runs. With no listener the failure is
                // not reported.
                if (null != BenefitsModel.this.listener) {
                    BenefitsModel.this.listener.onMessageResponse("");
                    BenefitsModel.this.onFailure(error, code);
                }
            }
        });
    }

    /**
     * 领取福利积分
     *
     * @param id
     * @param successKey 成功回调
     */
    public void receiveWelfarePoints(String id, String successKey) {
        this.receiveId = id;
        RequestUtils.receiveWelfarePoints(mContext, id, new MyObserver<PointBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PointBean> response) {
                if (response.getData() != null) {
                    receivedPoint = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                // Here onFailure runs first, and the listener, if any, then gets "Error".
                // loadCoupons uses the reverse order with an empty message.
                BenefitsModel.this.onFailure(error, code);
                if (null != BenefitsModel.this.listener) {
                    BenefitsModel.this.listener.onMessageResponse("Error");
                }
            }
        });
    }


    /**
     * 获取积分明细列表
     *
     * @param uid
     * @param successKey 成功回调
     */
    public void loadPointList(String uid, String successKey) {

        RequestUtils.getPointlist(mContext, uid, new MyObserver<List<BenefitsDetailsListBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<BenefitsDetailsListBean>> response) {
                // detailsList is replaced as a whole by the returned list, so an empty but
                // non-null list still counts as success and clears earlier entries.
                if (response.getData() != null) {
                    detailsList = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                // Same rule as loadCoupons: without a listener the failure is swallowed.
                if (null != BenefitsModel.this.listener) {
                    BenefitsModel.this.listener.onMessageResponse("");
                    BenefitsModel.this.onFailure(error, code);
                }
            }
        });
    }


    /**
     * 随机查询任务
     *
     * @param successKey 成功回调
     */
    public void loadRandomTask(String successKey) {

        RequestUtils.getRandomUserTask(mContext, new MyObserver<FuLiBean.TasksBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FuLiBean.TasksBean> response) {
                if (response.getData() != null) {
                    randomTask = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                // Same failure order as receiveWelfarePoints: onFailure first, then "Error" to the
                // listener if one is set.
                BenefitsModel.this.onFailure(error, code);
                if (null != BenefitsModel.this.listener) {
                    BenefitsModel.this.listener.onMessageResponse("Error");
                }
            }
        });
    }

    /**
     * 获取签到详情
     *
     * @param successKey 成功回调
     */
    public void loadSignStatus(String successKey) {

        RequestUtils.getSignInstatus(mContext, new MyObserver<SignStatusBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SignStatusBean> response) {
                if (response.getData() != null) {
                    signStatus = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                BenefitsModel.this.onFailure(error, code);
            }
        });
    }

    /**
     * 签到任务列表
     *
     * @param type 签到任务状态
     */
    public void loadSignTask(String type, String successKey) {
        showLoading();
        RequestUtils.getTotask(mContext, type, new MyObserver<SignBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SignBean> response) {
                if (response.getData() != null) {
                    sign = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                // A failure passes on when shouldHandle accepts the code, or when the code equals
                // NetworkConstant.BINDPHONE_ERROR even though shouldHandle rejected it. Any other
                // code is dropped.
                if (ErrorCodeUtils.shouldHandle(code)) {
                    BenefitsModel.this.onFailure(error, code);
                } else if (NetworkConstant.BINDPHONE_ERROR == code) {
                    BenefitsModel.this.onFailure(error, code);
                }
            }
        });
    }


    /**
     * 签到
     *
     * @param key
     * @param successKey 成功回调
     */
    public void signInSuper(String key, String successKey) {
        RequestUtils.signInSuper(mContext, key, new MyObserver<Object>(mContext) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // As in checkGdtAward, success carries only the key and no data is kept.
                if (response.getData() != null) {
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                BenefitsModel.this.onFailure(error, code);
            }
        });
    }


    /**
     * 积分抵扣兑换
     *
     * @param uid
     * @param id         积分id
     * @param successKey 成功回调
     */
    public void purchaseWithPoints(String uid, String id, String successKey) {
        showLoading();
        RequestUtils.purchaseByPoint(mContext, uid, id, new MyObserver<PointBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PointBean> response) {
                if (response.getData() != null) {
                    // The server message is shown before point is replaced. loadPoint writes the
                    // same field, so whichever response arrives last decides its value.
                    ToastUtils.show(response.getMsg());
                    point = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                BenefitsModel.this.onFailure(error, code);
            }
        });

    }

    /**
     * 获取积分
     *
     * @param uid
     * @param successKey 成功回调
     */
    public void loadPoint(String uid, String successKey) {
        showLoading();
        RequestUtils.getPoint(mContext, uid, new MyObserver<PointBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PointBean> response) {
                // Only a null response is checked. The data is stored in point, then the caller
                // gets the key after the server message toast.
                if (response != null) {
                    ToastUtils.show(response.getMsg());
                    point = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                BenefitsModel.this.onFailure(error, code);
            }
        });

    }

    /**
     * Reports a push-guide setting given as a type and a value, and stores the server's reply in
     * pushGuideStatus.
     */
    public void reportPushGuideStatus(String type, String value, String successKey) {
        RequestUtils.reportPushGuideStatus(mContext, type, value, new MyObserver<PushGuideStatusBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PushGuideStatusBean> response) {
                if (response.getData() != null) {
                    pushGuideStatus = response.getData();
                    BenefitsModel.this.onSuccess(successKey);
                    // onSuccess has already run by this point. The toast appears only when the
                    // server returns is_sign_remind as "1" and the request type was "1"; for
                    // example, type "0" never shows a toast.
                    if ("1".equals(pushGuideStatus.getIs_sign_remind()) && "1".equals(type)) {
                        ToastUtils.show(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error, int code) {
                BenefitsModel.this.onFailure(error, code);
                if (null != BenefitsModel.this.listener) {
                    // "switch_notice" is sent only for type "1", after onFailure, and only when a
                    // listener is set.
                    if ("1".equals(type))
                        BenefitsModel.this.listener.onMessageResponse("switch_notice");
                }
            }
        });
    }

}
