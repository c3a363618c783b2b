/*
 * Binds the fragment_home layout: four ImageViews, a RecyclerView, a top RelativeLayout, a
 * SmartRefreshLayout and a status-bar view under a ConstraintLayout root. Either inflate overload
 * inflates the layout and passes the root to bind. bind checks all eight children in order and
 * returns a binding only if every one is found. Otherwise it throws, naming the first missing id.
 * getRoot returns the root typed as ConstraintLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RecyclerView recyclerHome;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Typed as plain View, so a view of any class under status_bar_view is accepted.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Called only from bind once all eight lookups succeed, so every public field is non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearch, @NonNull ImageView ivUpload,
      @NonNull RecyclerView recyclerHome, @NonNull RelativeLayout rlTop,
      @NonNull SmartRefreshLayout smartLayout, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivUpload = ivUpload;
    this.recyclerHome = recyclerHome;
    this.rlTop = rlTop;
    this.smartLayout = smartLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params. The addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The eight lookups run in sequence. A missing iv_logo stops at the first step with id
    // R.id.iv_logo, while a missing status_bar_view is reported only after the seven earlier
    // lookups succeed.
    missingId: {
      id = R.id.iv_logo;
      // The generic return type is inferred from the variable, so a non-ImageView under iv_logo
      // throws ClassCastException here instead of reaching the missing-id path.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.recycler_home;
      RecyclerView recyclerHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHome == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivLogo, ivScan, ivSearch,
          ivUpload, recyclerHome, rlTop, smartLayout, statusBarView);
    }
    // Resolves the id of the failed lookup to its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
