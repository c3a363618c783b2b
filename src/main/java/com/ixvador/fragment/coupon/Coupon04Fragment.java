/*
 * Declares a deprecated lazy fragment that supplies fragment_coupon04 as its layout and does no
 * view setup or data loading of its own; its visibility-hint override only forwards to the base
 * class.
 */
package com.ixvador.fragment.coupon;

import android.view.View;
import android.widget.Button;

import com.ixvador.R;
import com.ixvador.base.BaseLazyFragment;

@Deprecated
public class Coupon04Fragment extends BaseLazyFragment {
    private Button upload;
    private View rootView;
    private boolean isViewPrepared;

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_coupon04;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }
}
