/*
 * Runs after layout. When offsets[0] holds a positive threshold, it sizes the spacer to the radio
 * group's measured height and installs the scroll listener that pins the tabs. Otherwise it
 * returns and installs nothing.
 */
package com.ixvador.module_vip;

import android.widget.LinearLayout;

public class ScrollLayoutRunnable implements Runnable{
    final VipAFragment fragment;
    final int[] offsets ;
    public ScrollLayoutRunnable(VipAFragment fragment, int[] offsets){
        this.fragment=fragment;
        this.offsets=offsets;
    }
    @Override
    public void run() {
        if (offsets[0] <= 0) return;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) VipAFragment.bindingOf(fragment).spaceProject.getLayoutParams();
        layoutParams.weight = -2;
        layoutParams.height = VipAFragment.bindingOf(fragment).radioGroup.getHeight();
        VipAFragment.bindingOf(fragment).spaceProject.setLayoutParams(layoutParams);
        VipAFragment.bindingOf(fragment).scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
    }
}
