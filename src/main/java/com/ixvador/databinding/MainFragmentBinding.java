/*
 * Holds typed references to the main fragment layout: a FrameLayout root plus twelve descendants,
 * among them a blur view, a non-scrolling view pager, five AppCompat image views and two
 * constraint layouts. Both inflate overloads funnel into bind, which resolves the twelve IDs one
 * at a time in a fixed order and stops at the first one that is absent. No field here is taken
 * from the root itself, so each field comes from its own lookup and its own null check.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.github.mmin18.widget.RealtimeBlurView;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, like div, so any view class under that ID is accepted.
   */
  @NonNull
  public final View bottomHeight;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View div;

  @NonNull
  public final AppCompatImageView ibTransfer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RealtimeBlurView ivBlur;

  @NonNull
  public final AppCompatImageView llAi;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final AppCompatImageView llCloud;

  @NonNull
  public final AppCompatImageView llSub;

  @NonNull
  public final AppCompatImageView llVip;

  @NonNull
  public final NoScrollViewPager mViewPager;

  private MainFragmentBinding(@NonNull FrameLayout rootView, @NonNull View bottomHeight,
      @NonNull ConstraintLayout clMain, @NonNull View div,
      @NonNull AppCompatImageView ibTransfer, @NonNull ImageView ivBg,
      @NonNull RealtimeBlurView ivBlur, @NonNull AppCompatImageView llAi,
      @NonNull ConstraintLayout llBottom, @NonNull AppCompatImageView llCloud,
      @NonNull AppCompatImageView llSub, @NonNull AppCompatImageView llVip,
      @NonNull NoScrollViewPager mViewPager) {
    this.rootView = rootView;
    this.bottomHeight = bottomHeight;
    this.clMain = clMain;
    this.div = div;
    this.ibTransfer = ibTransfer;
    this.ivBg = ivBg;
    this.ivBlur = ivBlur;
    this.llAi = llAi;
    this.llBottom = llBottom;
    this.llCloud = llCloud;
    this.llSub = llSub;
    this.llVip = llVip;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // After a break, id keeps the value of the failed lookup and is used for the error message.
    int id;
    missingId: {
      // Lookups run in the order written. If both ll_ai and mViewPager are absent, the break at
      // ll_ai fires first and only ll_ai is named in the exception.
      id = R.id.bottom_height;
      View bottomHeight = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeight == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.ib_transfer;
      AppCompatImageView ibTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ibTransfer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      // findChildViewById takes its return type from this assignment. A view under iv_blur that is
      // not a RealtimeBlurView therefore throws ClassCastException here, not the missing-view
      // error.
      RealtimeBlurView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ll_ai;
      AppCompatImageView llAi = ViewBindings.findChildViewById(rootView, id);
      if (llAi == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cloud;
      AppCompatImageView llCloud = ViewBindings.findChildViewById(rootView, id);
      if (llCloud == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      AppCompatImageView llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      AppCompatImageView llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      NoScrollViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // Cast to FrameLayout, so bind must receive the layout's own root, not a descendant or a
      // different container.
      return new MainFragmentBinding((FrameLayout) rootView, bottomHeight, clMain, div, ibTransfer,
          ivBg, ivBlur, llAi, llBottom, llCloud, llSub, llVip, mViewPager);
    }
    // Only reached by a break, never after the return above; the resource name makes the failing
    // view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
