/*
 * Wraps the getPointV1, getWelcenter, inviteinfoV2, getTotask, getPointlistV1 and purchaseByPoint
 * requests and keeps each one's latest payload in a public field. Each method takes a fromType
 * tag. When a response succeeds with non-null data, the method stores the payload first and then
 * calls the inherited onSuccess with that tag, so the listener can read the matching field. Every
 * failure reaches the inherited onFailure, and the list and purchase calls send "pageError"
 * through the listener first. Only getWelcenter uses the inherited data cache.
 */
package com.ixvador.network.model;

import android.content.Context;

import com.ixvador.base.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.FuLiBean;
import com.ixvador.network.bean.InviteUrlBean;
import com.ixvador.network.bean.JiFenDetailsListBean;
import com.ixvador.network.bean.PoiontBean;
import com.ixvador.network.bean.SignBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.GsonUtil;
import com.ixvador.utils.alert.TToast;

import java.util.ArrayList;
import java.util.List;

public class BenefitsHallModel extends BaseModel {

    /**
     * Each field is overwritten, not merged, by the next successful response of its request. Its
     * value therefore matches only the most recent onSuccess for that call.
     */
    public FuLiBean fuLiModel = new FuLiBean();
    public InviteUrlBean inviteUrlBean = new InviteUrlBean();
    public SignBean signBean = new SignBean();
    /**
     * num is never sent to the server. getTotask copies its argument here only after a successful
     * response, so num and signBean change together.
     */
    public String num;
    public List<JiFenDetailsListBean> jiFenDetailsListBeans = new ArrayList<>();
    public PoiontBean poiontBean = new PoiontBean();
    public String resultData;

    public BenefitsHallModel(Context mContext) {
        super(mContext);
    }


    /**
     * Calls showLoading, sends data through getPointV1 and keeps the raw string payload in
     * resultData. A success with null data stores nothing and reports nothing.
     */
    public void getPoint(Context mContext, String data, String fromType) {
        showLoading();
        RequestUtils.getPointV1(mContext, data, new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                if (baseResponse.getData() != null) {
                    resultData = baseResponse.getData();
                    BenefitsHallModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                BenefitsHallModel.this.onFailure(msg, code);
            }
        });
    }

    public void getWelcenter(Context mContext, String fromType) {
        // Show the cached data first, then refresh from the network
        FuLiBean fbBean = getDataCache(fromType, FuLiBean.class);
        // fuLiModel is assigned even when the cache lookup returns null, so it can be null until
        // the network reply arrives. The early onSuccess fires only on a cache hit.
        this.fuLiModel = fbBean;
        if (fbBean != null) {
            onSuccess(fromType);
        }
        // The request goes out whether or not a cached copy existed. A cache hit therefore
        // produces two onSuccess calls with the same fromType: one for the cached data and one for
        // fresh data.
        RequestUtils.getWelcenter(mContext, new MyObserver<FuLiBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<FuLiBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    // The payload is turned into JSON through GsonUtil and handed to setDataCache
                    // with the same fromType that getDataCache is given above. This happens before
                    // the field is replaced.
                    BenefitsHallModel.this.setDataCache(GsonUtil.getInstance().o2J(baseResponse.getData()), fromType);
                    BenefitsHallModel.this.fuLiModel = baseResponse.getData();
                    BenefitsHallModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                BenefitsHallModel.this.onFailure(msg, code);
            }
        });
    }

    public void inviteinfoV2(Context mContext, String fromType) {
        RequestUtils.inviteinfoV2(mContext, new MyObserver<InviteUrlBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<InviteUrlBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    inviteUrlBean = baseResponse.getData();
                    BenefitsHallModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                BenefitsHallModel.this.onFailure(msg, code);
            }
        });
    }

    public void getTotask(Context mContext, String num, String fromType) {
        showLoading();
        RequestUtils.getTotask(mContext, new MyObserver<SignBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SignBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    BenefitsHallModel.this.num = num;
                    BenefitsHallModel.this.signBean = baseResponse.getData();
                    BenefitsHallModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                BenefitsHallModel.this.onFailure(msg, code);
            }
        });
    }

    /**
     * pageNum is forwarded as given. The returned list replaces jiFenDetailsListBeans whole, and
     * nothing here appends earlier pages.
     */
    public void getPointlist(Context mContext, String pageNum, String fromType) {
        RequestUtils.getPointlistV1(mContext, pageNum, new MyObserver<List<JiFenDetailsListBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<JiFenDetailsListBean>> baseResponse) {
                if (baseResponse.getData() != null) {
                    jiFenDetailsListBeans = baseResponse.getData();
                    BenefitsHallModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // "pageError" reaches the listener before onFailure runs.
                BenefitsHallModel.this.listener.onMessageResponse("pageError");
                BenefitsHallModel.this.onFailure(msg, code);
            }
        });

    }

    public void purchaseByPoint(Context mContext, String sid, String fromType) {
        showLoading();
        RequestUtils.purchaseByPoint(mContext, sid, new MyObserver<PoiontBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PoiontBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    // The server message is shown as a toast only on a success with non-null data.
                    // The toast comes before the new PoiontBean is stored and onSuccess is called.
                    TToast.show(baseResponse.getMsg());
                    poiontBean = baseResponse.getData();
                    BenefitsHallModel.this.onSuccess(fromType);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                BenefitsHallModel.this.listener.onMessageResponse("pageError");
                BenefitsHallModel.this.onFailure(msg, code);
            }
        });
    }
}
