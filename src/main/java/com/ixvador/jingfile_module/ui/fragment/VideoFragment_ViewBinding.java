/*
 * Connects the three view fields of VideoFragment, routes clicks on the publish and search views
 * to its onClick, and undoes all of this on unbind.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View ivVideoPublishView;

  private View llSearchView;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    View view;
    // Both views get debouncing listeners that pass the clicked view to onClick, which tells the
    // two apart by id.
    view = Utils.findRequiredView(source, R.id.ivVideoPublish, "method 'onClick'");
    ivVideoPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    ivVideoPublishView.setOnClickListener(null);
    ivVideoPublishView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
