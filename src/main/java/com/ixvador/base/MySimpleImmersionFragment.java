/*
 * Fragment base class that forwards its visibility hint, activity creation, hidden state,
 * configuration change and destroy callbacks to a SimpleImmersionProxy. The proxy uses these
 * callbacks to decide when to apply the immersion bar through the SimpleImmersionOwner methods of
 * this fragment. Each override calls the superclass first and then the proxy.
 */
package com.ixvador.base;

import android.content.res.Configuration;
import android.os.Bundle;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.trello.rxlifecycle2.components.support.RxFragment;

/***
 * 将生命周期回调转交给 SimpleImmersionProxy 以设置沉浸式状态栏
 */
public abstract class MySimpleImmersionFragment extends RxFragment implements SimpleImmersionOwner{

    /**
     * Built with this fragment as owner when the field is initialized, so it exists before any
     * lifecycle callback reaches it.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }
}
