/*
 * Connects HomeFragment to its layout: each annotated field gets its view, and the two click
 * targets are wired to HomeFragment.onClick. The constructor fills the fields and listeners, and
 * unbind clears them again.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivRightView;

  private View actionSaoyisaoView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message names the field or
    // method it was meant for.
    target.viewbase = Utils.findRequiredView(source, R.id.viewbase, "field 'viewbase'");
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", Toolbar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ivRight and action_saoyisao both call target.onClick. That method tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.action_saoyisao, "method 'onClick'");
    actionSaoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewbase = null;
    target.llHeader = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Clearing the listeners removes the click path into the fragment after unbind.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    actionSaoyisaoView.setOnClickListener(null);
    actionSaoyisaoView = null;
  }
}
