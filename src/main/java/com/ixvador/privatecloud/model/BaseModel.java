package com.ixvador.privatecloud.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvador.network.util.DataResultException;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.LoaddingDialog;

/**
 * Base of the older request models (private cloud, resources, videos): a request stores its reply
 * in a public field and then tells the listener through onSuccess(tag); a failed request
 * (DataResultException from the old Retrofit helpers, or a network error) shows its message.
 * Registered as a lifecycle observer, it drops the listener when the screen is destroyed.
 */
public class BaseModel implements LifecycleObserver {
    public Context mContext;
    public BusinessResponse listener;
    private LoaddingDialog loadingDialog;

    public BaseModel(Context context) {
        this.mContext = context;
    }

    public void addResponseListener(BusinessResponse listener) {
        this.listener = listener;
    }

    public void loadingShow() {
        if (mContext != null) {
            if (loadingDialog == null) {
                loadingDialog = new LoaddingDialog(mContext);
            }
            loadingDialog.show();
        }
    }

    public void loadingDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void onSuccess(String msg) {
        loadingDismiss();
        if (listener != null) {
            listener.onMessageResponse(msg);
        }
    }

    public void onFailure(Throwable e) {
        loadingDismiss();
        if (mContext == null || e == null) {
            return;
        }
        String msg = e instanceof DataResultException ? ((DataResultException) e).getMsg() : "网络异常，请稍后重试";
        if (!TextUtils.isEmpty(msg)) {
            TToast.show(msg);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        loadingDismiss();
        listener = null;
        mContext = null;
    }
}
