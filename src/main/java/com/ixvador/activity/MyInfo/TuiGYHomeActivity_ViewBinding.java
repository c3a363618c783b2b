/*
 * Binds the TuiGYHomeActivity fields for the toolbar, status bar spacer, tab layout, wallet row
 * and pager to views in its layout, and clears them again. The constructor must run after the
 * layout is inflated under the source view, since each lookup is required. unbind may be called
 * once, after which the activity no longer holds those views.
 */
package com.ixvador.activity.MyInfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.wwhbygx.tablayout.TabLayout;

public class TuiGYHomeActivity_ViewBinding implements Unbinder {
  private TuiGYHomeActivity target;

  @UiThread
  public TuiGYHomeActivity_ViewBinding(TuiGYHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiGYHomeActivity_ViewBinding(TuiGYHomeActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.llqianbao = Utils.findRequiredViewAsType(source, R.id.llqianbao, "field 'llqianbao'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiGYHomeActivity target = this.target;
    // Guards against a second unbind, which would find target already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.status_bar_view = null;
    target.mTabLayout = null;
    target.llqianbao = null;
    target.mViewPager = null;
  }
}
