/*
 * Holds the home screen's data and runs its network calls: user info, a popup, stat logging,
 * scan-to-login and scan-to-download. Each method starts an asynchronous request through
 * RetrofitUtil and returns at once. The Subscriber then stores the payload in a public field and
 * calls onSuccess with the caller's type string, so the caller can tell which request finished and
 * read the matching field. Errors go to onFailure. Fields start as empty beans, so readers see
 * defaults until a successful response replaces them.
 */
package com.ixvador.jingfile_module.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvador.MyApplication;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.privatecloud.model.BaseModel;
import com.ixvador.network.bean.ScanCodeBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.module_vip.bean.PopWindowBean;
import com.ixvador.network.model.ScanLoginbean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.RetrofitUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;

import rx.Subscriber;

/**
 * 主页首页
 */
public class HomeModel extends BaseModel {
    /**
     * getUserInfo replaces this whole object, not its contents, when a response carries data;
     * until then it is an empty bean.
     */
    public UserInfoModel userInfo = new UserInfoModel();
    public PopWindowBean popWindow = new PopWindowBean();
    public ScanCodeBean scanCode = new ScanCodeBean();

    public HomeModel(Context context) {
        super(context);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String type) {
        RetrofitUtil.getInstance().userinfo(MyApplication.getToken(), new Subscriber<BaseResponse<UserInfoModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<UserInfoModel> response) {
                // A response with null data ends silently: no field changes, no onSuccess call,
                // and no onFailure call either.
                if (response.getData() != null) {
                    userInfo = response.getData();
                    // The user id is saved to SpUtils under "userid" before onSuccess runs, so it
                    // is already stored when the caller reacts.
                    SpUtils.put(mContext, "userid", userInfo.getUserid());
                    onSuccess(type);
                }
            }
        });
    }


    /**
     * 获取弹窗
     */
    public void getPopWindow(String popId, String type) {
        RetrofitUtil.getInstance().getPoPWindow(popId, new Subscriber<BaseResponse<PopWindowBean>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<PopWindowBean> response) {
                // A popup counts only if it has a non-empty popup id; otherwise popWindow keeps
                // its previous value and onSuccess is not called.
                if (response.getData() != null && !StringUtil.isEmpty(response.getData().getPopup_id())) {
                    popWindow = response.getData();
                    onSuccess(type);
                }
            }
        });
    }

    /**
     * 上报统计记录
     */
    public void inputRecordStat(String recordKey, String recordValue) {
        // The reply body is ignored and onSuccess is never called; only errors reach onFailure.
        RetrofitUtil.getInstance().recordStatLog(MyApplication.getToken(), recordKey, recordValue, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<String> response) {

            }
        });
    }

    /**
     * 执行扫码登录
     */
    public void toScanLogin(String token) {
        // The indicator shown here is dismissed in onCompleted, and RxJava does not call
        // onCompleted after onError.
        loadingShow();
        // Both the app's own token and the scanned token are sent; this method never calls
        // onSuccess and acts on the reply itself.
        RetrofitUtil.getInstance().scanloginv2(MyApplication.getToken(), token, new Subscriber<BaseResponse<ScanLoginbean>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<ScanLoginbean> response) {
                if (response.getData() != null) {
                    // Only a ty of "14" leads to a web page, and only when an H5 url is present;
                    // any other ty shows the server message as a toast.
                    if (response.getData().getTy().equals("14")) {
                        if (!TextUtils.isEmpty(response.getData().getH5_url())) {
                            // LoadWebActivity receives the url, the title, the channel and a fixed
                            // webid of "1".
                            Bundle bundle = new Bundle();
                            bundle.putString("url", response.getData().getH5_url());
                            bundle.putString("title", response.getData().getH5_title());
                            bundle.putString("webid", "1");
                            bundle.putString("channel", response.getData().getChannel());
                            Intent intent = new Intent(mContext, LoadWebActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    } else {
                        TToast.show(response.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 执行扫码下载
     */
    public void toScanDown(String type, String code) {
        loadingShow();
        // The third argument is always sent as an empty string.
        RetrofitUtil.getInstance().scancode(MyApplication.getToken(), code, "", new Subscriber<BaseResponse<ScanCodeBean>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<ScanCodeBean> response) {
                // Success is judged by status "1" alone, so scanCode takes whatever data the
                // response holds, with no null check.
                if (response.getStatus().equals("1")) {
                    scanCode = response.getData();
                    onSuccess(type);
                }
            }
        });
    }
}
