/*
 * Loads subscription screens' data from the network through RetrofitUtil and keeps each latest
 * result in a public field for the caller to read. Each request passes an anonymous Subscriber
 * whose onNext replaces the matching field only when the response carries data, then calls
 * onSuccess with the caller's type tag so the listener can tell which request finished, while
 * onError goes to onFailure.
 */
package com.ixvador.subscribe_module.model;

import android.content.Context;

import com.ixvador.MyApplication;
import com.ixvador.privatecloud.model.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.ModirltModel;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.Subscribe_Module.bean.RecentHomeBean;
import com.ixvador.Subscribe_Module.bean.SubscribeHomeBean;
import com.ixvador.Subscribe_Module.bean.SubscribeSearchBean;
import com.ixvador.utils.alert.TToast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SubscribeModel extends BaseModel {

    public SubscribeHomeBean subscribeHomeBean;
    public RecentHomeBean recentHomeBean;
    public ModirltModel modirltModel;
    public List<SubscribeSearchBean> subscribeSearchBeans;

    /**
     * Every field starts as an empty object or list, so a caller reading one before its response
     * arrives gets empty data rather than null.
     */
    public SubscribeModel(Context mContext) {
        super(mContext);
        subscribeHomeBean = new SubscribeHomeBean();
        recentHomeBean = new RecentHomeBean();
        modirltModel = new ModirltModel();
        subscribeSearchBeans = new ArrayList<>();
    }

    public void getSubscribeHome(String type, int page, String sort, String keyword) {
        // Only page 1 shows the loading indicator, so later pages load without it, though
        // onCompleted dismisses it every time.
        if (page == 1) {
            loadingShow();
        }
        // The page number is sent as a string and type is never sent; it only tags the onSuccess
        // callback.
        RetrofitUtil.getInstance().getSubscribeHome(page + "", sort, keyword, new Subscriber<BaseResponse<SubscribeHomeBean>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();

            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
                // Besides onFailure, the listener gets "pageError" so the page can react to the
                // failed load.
                listener.onMessageResponse("pageError");
            }

            @Override
            public void onNext(BaseResponse<SubscribeHomeBean> result) {
                // A response with null data keeps the previous bean and sends no onSuccess, so the
                // listener hears nothing.
                if (result.getData() != null) {
                    subscribeHomeBean = result.getData();
                    onSuccess(type);
                }
            }
        });
    }

    public void getActivityList(String type) {
        // Unlike the other requests, no loading indicator is shown here and onCompleted does
        // nothing.
        RetrofitUtil.getInstance().getActivityList(new Subscriber<BaseResponse<RecentHomeBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<RecentHomeBean> result) {
                if (result.getData() != null) {
                    recentHomeBean = result.getData();
                    onSuccess(type);
                }
            }
        });
    }

    public void toFollow(String type, String act, String uid) {
        loadingShow();
        // The stored token and version code go along with uid, and act is passed through
        // unchanged.
        RetrofitUtil.getInstance().getModirlt(MyApplication.getToken(), MyApplication.getVersionCode(), uid, act, new Subscriber<BaseResponse<ModirltModel>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
            }

            @Override
            public void onNext(BaseResponse<ModirltModel> result) {
                if (result.getData() != null) {
                    modirltModel = result.getData();
                    // The server's message is shown as a toast before the listener is told.
                    TToast.show(result.getMsg());
                    onSuccess(type);
                }
            }
        });
    }


    public void getSubscribeList(final String type, int page, String keyword) {
        loadingShow();
        RetrofitUtil.getInstance().getSubscribeSearchlist(page + "", keyword, new Subscriber<BaseResponse<List<SubscribeSearchBean>>>() {
            @Override
            public void onCompleted() {
                loadingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(e);
                listener.onMessageResponse("pageError");
            }

            @Override
            public void onNext(BaseResponse<List<SubscribeSearchBean>> result) {
                if (result.getData() != null) {
                    // The whole list is replaced, not appended, so loading page 2 drops page 1's
                    // entries from this field.
                    subscribeSearchBeans = result.getData();
                    onSuccess(type);
                }
            }
        });
    }
}
