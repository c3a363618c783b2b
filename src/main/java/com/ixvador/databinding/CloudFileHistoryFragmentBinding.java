/*
 * Binds the cloud_file_history_fragment layout, which puts a back icon, a title text, a title
 * container and a status bar view alongside the same sort icon, tab row, tab strip and pager. Both
 * inflate overloads create the root without attaching it and then pass it to bind. bind resolves
 * eight child views in a fixed order and constructs the binding only when all of them are found.
 * The resulting object does not change: its fields are final and set once in the private
 * constructor.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public final class CloudFileHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FrameLayout llTitle;

  /**
   * Declared as a plain View, so any view class is accepted under status_bar_view. The typed
   * fields instead throw a ClassCastException in bind if the layout puts another class under their
   * id.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewpager;

  private CloudFileHistoryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSort, @NonNull LinearLayout llTab,
      @NonNull FrameLayout llTitle, @NonNull View statusBarView,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSort = ivSort;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFileHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFileHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_file_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFileHistoryFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    // The ids are checked in the same order as the constructor's parameters, and the first absent
    // one decides the error. If both iv_back and tv_title were absent, the message would name
    // iv_back, because the block is left at that first lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      FrameLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails if the root given to bind is
      // not a RelativeLayout.
      return new CloudFileHistoryFragmentBinding((RelativeLayout) rootView, ivBack, ivSort, llTab,
          llTitle, statusBarView, tabLayout, tvTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
