/*
 * Base for fragments that inflate a layout, bind ButterKnife fields, and then run the initView and
 * initData hooks in that order once the view exists. onAttach caches the host activity and the
 * login token before any of this runs. The class also offers activity-start helpers and a loading
 * dialog that is made on first use; onDestroyView dismisses the dialog and unbinds the views.
 */
package com.ixvador.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvador.MyApplication;
import com.ixvador.widget.LoaddingDialog;

/**
 * 沉浸式 Fragment 基类：getLayoutId() 给出布局，ButterKnife 绑定控件后调用 initView()、initData()；
 * 状态栏由子类的 initImmersionBar() 设置。
 */
public abstract class BaseImmersionFragment extends MySimpleImmersionFragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached; it holds the activity
     * itself, not only a Context.
     */
    protected FragmentActivity mContext;
    protected View mRootView;
    /** Login token, read when the fragment is attached. */
    protected String token;
    private Unbinder unbinder;
    private LoaddingDialog loaddingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        mContext = requireActivity();
        // Read once per attach; a login change made later is not seen here until the fragment
        // attaches again.
        token = MyApplication.getToken();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so initData can rely on whatever initView set up; both run after
        // ButterKnife has filled the fields.
        initView();
        initData();
    }

    @Override
    public void initImmersionBar() {
    }

    public void toActivity(Class<?> clazz) {
        toActivity(clazz, null);
    }

    public void toActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    /** Opens the screen and closes the one holding this fragment. */
    public void toActivityFinish(Class<?> clazz) {
        toActivity(clazz);
        // The new screen is started before the host activity is closed; a detached fragment has no
        // activity to finish.
        if (getActivity() != null) getActivity().finish();
    }

    public void LoaddingShow() {
        // Showing is skipped while the host activity is gone or already finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The dialog is created once and then reused by later show calls.
        if (loaddingDialog == null) loaddingDialog = new LoaddingDialog(getActivity());
        loaddingDialog.show();
    }

    public void LoaddingDismiss() {
        if (loaddingDialog != null) loaddingDialog.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so that a dialog left open does not outlive the view it was shown for.
        LoaddingDismiss();
        if (unbinder != null) unbinder.unbind();
    }
}
