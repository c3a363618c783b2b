/*
 * Wraps the cloud_collect_list_fragment layout, whose root is a RelativeLayout, in an object with
 * one final field per required child. The children are a list, a refresh container, a Lottie
 * progress view, a select-all CheckBox, bottom controls and an included empty-state subtree bound
 * as IncludeEmptyBinding. Callers use inflate, which inflates and then calls bind, or call bind
 * directly on an existing root. bind checks ten IDs in order and throws on the first one that is
 * absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * getRoot narrows the ViewBinding return type to RelativeLayout, so callers need no cast to reach
 * the root's own methods.
 */
public final class CloudCollectListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * tvAllSelect is typed as CheckBox, not TextView, so its checked state can be read and set
   * directly.
   */
  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCancelCollect;

  @NonNull
  public final TextView tvCount;

  private CloudCollectListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTop, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull ImageView ivFinish, @NonNull LinearLayout llBottom,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView, @NonNull CheckBox tvAllSelect,
      @NonNull TextView tvCancelCollect, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.ivFinish = ivFinish;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvAllSelect = tvAllSelect;
    this.tvCancelCollect = tvCancelCollect;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudCollectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudCollectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. With attachToParent true the root is added to
    // parent only afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.cloud_collect_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudCollectListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // The include_empty root is a plain View, and IncludeEmptyBinding.bind resolves its inner
      // views before iv_finish and the later IDs are checked.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      // findChildViewById is generic, so its result is cast to the assigned type. A view under
      // this ID that is not a CheckBox throws ClassCastException instead of the missing-view
      // exception.
      CheckBox tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel_collect;
      TextView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten lookups succeed, and a root of any
      // other type throws ClassCastException here.
      return new CloudCollectListFragmentBinding((RelativeLayout) rootView, flTop,
          binding_includeEmpty, ivFinish, llBottom, progressBar, recyclerview, refreshView,
          tvAllSelect, tvCancelCollect, tvCount);
    }
    // For example, if both ll_bottom and tv_count are absent, only ll_bottom is reported, because
    // the block is left at its lookup and id still holds it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
