package com.ixvador.base;

/**
 * 沉浸式 Fragment 基类：建好视图后调用 initData()（见 BaseImmersionFragment）；
 * setIsRealTimeRefresh() 为 true 时每次重新可见都再加载。
 */
public abstract class BaseImmersionvideoFragment extends BaseImmersionFragment {
    private boolean resumedBefore;
    /** Whether the pager shows this page, as setUserVisibleHint last said. */
    protected boolean misVisibleToUser;

    protected abstract void initData();

    /** true reloads the data each time the page becomes visible again. */
    protected abstract boolean setIsRealTimeRefresh();

    @Override
    public void onResume() {
        super.onResume();
        // The first load ran when the view was made.
        if (resumedBefore && setIsRealTimeRefresh()) {
            initData();
        }
        resumedBefore = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        misVisibleToUser = isVisibleToUser;
    }
}
