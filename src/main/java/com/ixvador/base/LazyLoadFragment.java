/*
 * Defers a fragment's data loading until its view is ready and it is visible, then calls fetchData
 * once unless forced or isDataInitiated is cleared. Visibility arrives through setUserVisibleHint,
 * which also cascades to child fragments of this type. Hiding a parent marks its visible children
 * as waiting and hides them, and showing it again reveals the waiting ones. A child created
 * visible under a hidden parent marks itself waiting in onActivityCreated, so the parent's later
 * hint shows it.
 */
package com.ixvador.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.util.ListUtils;

import java.util.List;

/**
 * 懒加载基础Fragment
 */
public abstract class LazyLoadFragment<V extends ViewBinding, M extends BaseModel> extends BaseMvcFragment<V, M> {
    public boolean isViewInitiated = false;
    public boolean isVisibleToUser = false;
    public boolean isDataInitiated = false;
    private boolean waitingShowToUser = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        boolean visibleToUser = getUserVisibleHint();
        if (visibleToUser) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null
                    && !parentFragment.getUserVisibleHint()) {
                waitingShowToUser = true;
                //等待父fragment可见时由父fragment的setUserVisibleHint设置自己可见。
                setUserVisibleHint(false);
            }
        }

        // Set only after the base class has run init, so fetchData can rely on views and model
        // being wired.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mContext is set in onCreate, so hints arriving earlier skip the child cascade but still
        // record visibility below.
        if (mContext != null) {
            FragmentManager fm = getChildFragmentManager();
            List<Fragment> fragmentList = fm.getFragments();
            if (isVisibleToUser) {
                if (!ListUtils.isEmpty(fragmentList)) {
                    for (Fragment child : fragmentList) {
                        if (child instanceof LazyLoadFragment
                                && ((LazyLoadFragment<?, ?>) child).isWaitingShowToUser()) {
                            ((LazyLoadFragment<?, ?>) child).setWaitingShowToUser(false);
                            child.setUserVisibleHint(true);
                        }
                    }
                }
            } else {
                if (!ListUtils.isEmpty(fragmentList)) {
                    for (Fragment child : fragmentList) {
                        // Only children that are currently visible are marked waiting, so a child
                        // that was already hidden stays hidden when the parent returns.
                        if (child instanceof LazyLoadFragment && child.getUserVisibleHint()) {
                            ((LazyLoadFragment<?, ?>) child).setWaitingShowToUser(true);
                            child.setUserVisibleHint(false);
                        }
                    }
                }

            }
        }
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    public void setWaitingShowToUser(boolean waitingShowToUser) {
        this.waitingShowToUser = waitingShowToUser;
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public void prepareFetchData() {
        prepareFetchData(false);
    }

    public void prepareFetchData(boolean forceUpdate) {
        // Example: visible, view ready and no data yet calls fetchData and sets isDataInitiated; a
        // later call with forceUpdate false does nothing. The flag is set before fetchData runs
        // and nothing in this class resets it.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            isDataInitiated = true;
            fetchData();
        }
    }

    public abstract void fetchData();
}
