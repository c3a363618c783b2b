/*
 * Binds the fragment_transfer_unzip layout, whose root is a RelativeLayout, to typed fields for
 * its blur view, tab strip, pager and sort icon. The inflate overloads funnel into bind, which
 * finds nine required children by id in a fixed order and throws as soon as one is absent. Unlike
 * the two child bindings in this document, it has no nested include, and fl_top is bound as a
 * Space rather than a FrameLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * All fields are final and non-null once bind succeeds, and the private constructor is the only
 * place they are assigned.
 */
public final class FragmentTransferUnzipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView blurview;

  @NonNull
  public final ConstraintLayout csRoot;

  /**
   * Typed as Space, so the fl_top view in this layout must be a Space even though the same id
   * names a FrameLayout in the child layouts.
   */
  @NonNull
  public final Space flTop;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final CardView llCardView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvBottomContent;

  /**
   * NoScrollViewPager comes from the app's own widget package, and the view under viewpager must
   * be that type for bind to succeed.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  private FragmentTransferUnzipBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurView blurview, @NonNull ConstraintLayout csRoot, @NonNull Space flTop,
      @NonNull ImageView ivSort, @NonNull CardView llCardView, @NonNull LinearLayout llTab,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvBottomContent,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.csRoot = csRoot;
    this.flTop = flTop;
    this.ivSort = ivSort;
    this.llCardView = llCardView;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.tvBottomContent = tvBottomContent;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferUnzipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferUnzipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root that bind expects; attaching is done
    // explicitly below when requested.
    View root = inflater.inflate(R.layout.fragment_transfer_unzip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferUnzipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The block is left early with id naming the first missing view; reaching its end means every
    // lookup succeeded and the method returned.
    missingId: {
      id = R.id.blurview;
      BlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.cs_root;
      ConstraintLayout csRoot = ViewBindings.findChildViewById(rootView, id);
      if (csRoot == null) {
        break missingId;
      }

      id = R.id.fl_top;
      Space flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.llCardView;
      CardView llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContent == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout, matching the type
      // getRoot returns.
      return new FragmentTransferUnzipBinding((RelativeLayout) rootView, blurview, csRoot, flTop,
          ivSort, llCardView, llTab, tabLayout, tvBottomContent, viewpager);
    }
    // Converts the failing id to its resource name, for example package:id/blurview when blurview
    // is the first view missing, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
