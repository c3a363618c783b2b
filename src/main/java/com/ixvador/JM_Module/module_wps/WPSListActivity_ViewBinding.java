/*
 * Binds WPSListActivity's annotated fields to views and wires its click handler, acting as the
 * Butter Knife Unbinder for that activity. The constructor looks up each required view by id and
 * stores it on the target. For the three clickable icons it also keeps the view and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears every field, detaches
 * those listeners and can run only once.
 */
package com.ixvador.JM_Module.module_wps;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class WPSListActivity_ViewBinding implements Unbinder {
  private WPSListActivity target;

  private View view2131362226;

  private View view2131362215;

  private View view2131362197;

  public WPSListActivity_ViewBinding(WPSListActivity target) {
    // Searches the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public WPSListActivity_ViewBinding(final WPSListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when an id is missing or has
    // the wrong type.
    target.toolbar_view = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbar_view'", LinearLayout.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // The raw view is kept so unbind can remove its listener later.
    view2131362226 = view;
    // DebouncingOnClickListener drops clicks that come too close together before target.onClick
    // applies its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    view2131362215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view2131362197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click binding are only looked up and stored; no reference is kept here for
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar_choose_view = Utils.findRequiredViewAsType(source, R.id.toolbar_choose_view, "field 'toolbar_choose_view'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    WPSListActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_view = null;
    target.status_bar_view = null;
    target.ivSearch = null;
    target.ivMore = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.toolbar_choose_view = null;
    target.tvLeft = null;
    target.tvTitleCenter = null;
    target.tvRight = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners stops the kept views from calling the activity's onClick after
    // unbinding.
    view2131362226.setOnClickListener(null);
    view2131362226 = null;
    view2131362215.setOnClickListener(null);
    view2131362215 = null;
    view2131362197.setOnClickListener(null);
    view2131362197 = null;
  }
}
