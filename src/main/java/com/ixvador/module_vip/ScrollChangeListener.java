/*
 * Switches the VIP page header as the content scrolls. Any positive scroll makes the status bar
 * and both title bars white, and zero makes them translucent. Past the threshold held in the
 * shared offsets array, the radio group moves out of the content block into the pinned top group
 * and the spacer fills its old height. Scrolling back reverses this. Views are reached through the
 * fragment of the runnable that installed this listener.
 */
package com.ixvador.module_vip;

import android.view.View;

import com.ixvador.R;
import com.ixvador.base.LiveDataBus;

public class ScrollChangeListener implements View.OnScrollChangeListener {
    final ScrollLayoutRunnable runnable;
    public ScrollChangeListener(ScrollLayoutRunnable runnable){
        this.runnable=runnable;
    }
    @Override
    public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
        try {
            if (y > 0) {
                VipAFragment.bindingOf(runnable.fragment).statusBar.setBackgroundColor(runnable.fragment.getResColor(R.color.white));
                VipAFragment.bindingOf(runnable.fragment).llTitleBar.setBackgroundColor(runnable.fragment.getResColor(R.color.white));
                VipAFragment.bindingOf(runnable.fragment).flTitleBar.setBackgroundColor(runnable.fragment.getResColor(R.color.white));
            } else {
                VipAFragment.bindingOf(runnable.fragment).statusBar.setBackgroundColor(runnable.fragment.getResColor(R.color.TRANSLUCENT));
                VipAFragment.bindingOf(runnable.fragment).llTitleBar.setBackgroundColor(runnable.fragment.getResColor(R.color.TRANSLUCENT));
                VipAFragment.bindingOf(runnable.fragment).flTitleBar.setBackgroundColor(runnable.fragment.getResColor(R.color.TRANSLUCENT));
            }
            // The offsets[0] > 0 guard keeps the tabs in place while no threshold is known. With
            // offsets[0] = 300, a y of 300 pins them and a y of 299 puts them back.
            if (y >= runnable.offsets[0] && runnable.offsets[0] > 0) {
                // A null lookup means the group has not moved yet, so repeated events past the
                // threshold do not re-add it. Index 0 puts it first in the target container.
                if ((VipAFragment.bindingOf(runnable.fragment).llTopGroup.findViewById(R.id.radioGroup)) == null) {
                    VipAFragment.bindingOf(runnable.fragment).llVipProject.removeView(VipAFragment.bindingOf(runnable.fragment).radioGroup);
                    VipAFragment.bindingOf(runnable.fragment).llTopGroup.addView(VipAFragment.bindingOf(runnable.fragment).radioGroup, 0);
                    VipAFragment.bindingOf(runnable.fragment).spaceProject.setVisibility(View.VISIBLE);
                    VipAFragment.bindingOf(runnable.fragment).llTopGroup.setVisibility(View.VISIBLE);
                }
            } else {
                if ((VipAFragment.bindingOf(runnable.fragment).llVipProject.findViewById(R.id.radioGroup)) == null) {
                    VipAFragment.bindingOf(runnable.fragment).llTopGroup.removeView(VipAFragment.bindingOf(runnable.fragment).radioGroup);
                    VipAFragment.bindingOf(runnable.fragment).llVipProject.addView(VipAFragment.bindingOf(runnable.fragment).radioGroup, 0);
                    VipAFragment.bindingOf(runnable.fragment).spaceProject.setVisibility(View.GONE);
                    VipAFragment.bindingOf(runnable.fragment).llTopGroup.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // The error is posted on the app error bus and the listener is removed, so a failing
            // view call does not repeat on every later scroll.
            e.printStackTrace();
            LiveDataBus.getInstance().with("bus_app_error").setValue(e);
            VipAFragment.bindingOf(runnable.fragment).scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) null);
        }
    }
}
