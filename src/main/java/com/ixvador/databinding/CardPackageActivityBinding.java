/*
 * Holds typed references to the views of the card_package_activity layout. These include a title
 * subtree wrapped as IncludeTitleBinding, a SmartRefreshLayout and a NoScrollViewPager. inflate
 * produces the root view, and bind fills the fields, checking each required ID in a fixed order
 * and throwing on the first one it cannot find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.widget.NoScrollViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are read-only holders: callers read the public fields and getRoot, and no field can be
 * reassigned after construction.
 */
public final class CardPackageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final NoScrollViewPager viewPager;

  private CardPackageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llSub, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView tvCoupon, @NonNull TextView tvDownload,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.linearLayout = linearLayout;
    this.llSub = llSub;
    this.refreshView = refreshView;
    this.tvCoupon = tvCoupon;
    this.tvDownload = tvDownload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPackageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPackageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root the parent's layout params
    // without adding it. The addView below does that only on request, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.card_package_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPackageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.include_title;
      // include_title is found as a plain View because it roots an included layout. Its inner
      // views are resolved by IncludeTitleBinding.bind, and any failure there surfaces before
      // linearLayout is looked up.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = ViewBindings.findChildViewById(rootView, id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment fixes the expected type, so a view under this ID that is not a
      // NoScrollViewPager fails with ClassCastException rather than the missing-view message.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens last, after all seven lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new CardPackageActivityBinding((LinearLayout) rootView, binding_includeTitle,
          linearLayout, llSub, refreshView, tvCoupon, tvDownload, viewPager);
    }
    // Because id is reassigned before each lookup, it names exactly the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
