/*
 * Wraps the fragment_transfer_upload layout in a holder with one typed field per view. Callers
 * either use inflate, which loads the layout and passes its root to bind, or call bind on a root
 * they already have. bind resolves eight views by ID and hands them to the private constructor.
 * After that the object only returns the references it was given.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class FragmentTransferUploadBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout csRoot;

  @NonNull
  public final Space flTop;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ShapeFrameLayout tvPause;

  @NonNull
  public final ShapeFrameLayout tvStart;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so bind is the only caller, and every argument has passed its null check there.
   */
  private FragmentTransferUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout csRoot, @NonNull Space flTop, @NonNull ImageView ivSort,
      @NonNull LinearLayout llTab, @NonNull SlidingTabLayout tabLayout,
      @NonNull ShapeFrameLayout tvPause, @NonNull ShapeFrameLayout tvStart,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.csRoot = csRoot;
    this.flTop = flTop;
    this.ivSort = ivSort;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.tvPause = tvPause;
    this.tvStart = tvStart;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent, which is what bind needs. Attaching afterwards still lets a given parent
    // supply layout params. With attachToParent true the parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_transfer_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferUploadBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID that failed. If several
      // views are missing, only the first in this order is reported.
      id = R.id.cs_root;
      ConstraintLayout csRoot = ViewBindings.findChildViewById(rootView, R.id.cs_root);
      if (csRoot == null) {
        break missingId;
      }

      id = R.id.fl_top;
      Space flTop = ViewBindings.findChildViewById(rootView, R.id.fl_top);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, R.id.iv_sort);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, R.id.ll_tab);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      ShapeFrameLayout tvPause = ViewBindings.findChildViewById(rootView, R.id.tv_pause);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ShapeFrameLayout tvStart = ViewBindings.findChildViewById(rootView, R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new FragmentTransferUploadBinding((RelativeLayout) rootView, csRoot, flTop, ivSort,
          llTab, tabLayout, tvPause, tvStart, viewpager);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
