/*
 * Connects a FansAndFocusActivity to its layout by looking up the toolbar, status bar view,
 * sliding tab layout and non-scrolling pager and assigning them to the activity's @BindView
 * fields; unbind nulls them. The activity reads mToolbar, mTabLayout and mViewPager in initUI, so
 * this binding has to be in place before that call.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class FansAndFocusActivity_ViewBinding implements Unbinder {
  private FansAndFocusActivity target;

  public FansAndFocusActivity_ViewBinding(FansAndFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansAndFocusActivity_ViewBinding(FansAndFocusActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FansAndFocusActivity target = this.target;
    // unbind works once: a repeat call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
