/*
 * Base for fragments that inflate their layout, bind ButterKnife fields and call initView(view)
 * inside onCreateView, then load data from onResume. The dataLoaded flag gates the first load, and
 * onDestroyView clears it, so a rebuilt view loads once more. Subclasses whose
 * setIsRealTimeRefresh() returns true load on every resume.
 */
package com.ixvador.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvador.widget.LoaddingDialog;

/**
 * 懒加载 Fragment 基类：providelayoutId() 给出布局，建好视图后调用 initView(view)；
 * 页面第一次可见时调用 initData()，setIsRealTimeRefresh() 为 true 时每次可见都调用。
 */
public abstract class BaseLazyFragment extends Fragment {
    protected FragmentActivity mContext;
    private Unbinder unbinder;
    /**
     * True once initData has run for the current view; it is reset when the view is destroyed.
     */
    private boolean dataLoaded;
    private LoaddingDialog loaddingDialog;

    protected abstract int providelayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    /** true reloads the data each time the page becomes visible again. */
    protected abstract boolean setIsRealTimeRefresh();

    @Override
    public void onAttach(@NonNull android.content.Context context) {
        super.onAttach(context);
        mContext = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(providelayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView gets the freshly inflated view before it is attached, with the ButterKnife
        // fields already bound.
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume dataLoaded is false, so initData runs. On any later resume
        // it runs only if setIsRealTimeRefresh() returns true.
        if (!dataLoaded || setIsRealTimeRefresh()) {
            // Set before initData is called, so a resume that happens during loading does not
            // start a second first load.
            dataLoaded = true;
            initData();
        }
    }

    public void toActivity(Class<?> clazz) {
        toActivity(clazz, null);
    }

    public void toActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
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
        LoaddingDismiss();
        if (unbinder != null) unbinder.unbind();
        // Cleared so that when the fragment builds a new view, its next onResume loads the data
        // again.
        dataLoaded = false;
    }
}
