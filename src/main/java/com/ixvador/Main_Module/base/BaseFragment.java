package com.ixvador.Main_Module.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvador.MyApplication;
import com.ixvador.base.BaseModel;
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.widget.LoaddingDialog;

import app.permission.PermissionCallback;
import app.permission.PermissionsUtil;

/**
 * Base of the older tab and list fragments: getLayoutId() is inflated into mRootView and bound with
 * ButterKnife, setModel() gives an optional model whose replies come back through
 * onMessageResponse, then initView() and initData() run on the new view; loadLazyData() runs when
 * the page is first shown (every time it is shown again when setIsRealTimeRefresh() is true).
 */
public abstract class BaseFragment<M extends BaseModel> extends Fragment implements IBusinessResponse {
    protected Context mContext;
    protected M mModel;
    protected View mRootView;
    /** Login token, read when the fragment is attached. */
    protected String token;
    /** True until the fragment's first list reply has arrived. */
    protected boolean isFirstFetchData = true;
    private boolean dataLoaded;
    private LoaddingDialog loaddingDialog;
    private Unbinder mUnBinder;

    protected abstract int getLayoutId();

    protected abstract M setModel();

    protected abstract boolean setIsRealTimeRefresh();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void loadLazyData() {
    }

    /** Sets the status bar; the pages that have one call it from initView(). */
    public void initImmersionBar() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        token = MyApplication.getToken();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, mRootView);
        mModel = setModel();
        if (mModel != null) {
            mModel.addResponseListener(this);
            getViewLifecycleOwner().getLifecycle().addObserver(mModel);
        }
        initView();
        initData();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded || setIsRealTimeRefresh()) {
            dataLoaded = true;
            loadLazyData();
        }
    }

    @Override
    public void onMessageResponse(String msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        dataLoaded = false;
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loaddingDialog == null) {
            loaddingDialog = new LoaddingDialog(getActivity());
        }
        loaddingDialog.show();
    }

    public void hideLoading() {
        if (loaddingDialog != null) {
            loaddingDialog.dismiss();
        }
    }

    public void toActivity(Class<?> cls) {
        toActivity(cls, null);
    }

    public void toActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void checkPermissions(IPermissionsCallback callback, String... permissions) {
        PermissionsUtil.checkPermissions(mContext, new PermissionCallback() {
            @Override
            public void permissionsSuccess() {
                callback.permissionsSuccess();
            }

            @Override
            public void permissionsRefuse() {
                callback.permissionsRefuse();
            }
        }, permissions);
    }
}
