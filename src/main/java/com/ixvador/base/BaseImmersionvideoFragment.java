package com.ixvador.base;

/**
 * 沉浸式、懒加载的 Fragment 基类：页面第一次可见时调用 initData()；
 * setIsRealTimeRefresh() 为 true 时每次重新可见都再加载。
 */
public abstract class BaseImmersionvideoFragment extends BaseImmersionFragment {
    private boolean dataLoaded;

    protected abstract void initData();

    /** true reloads the data each time the page becomes visible again. */
    protected abstract boolean setIsRealTimeRefresh();

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded || setIsRealTimeRefresh()) {
            dataLoaded = true;
            initData();
        }
    }
}
