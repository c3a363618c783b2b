/*
 * Binds the cloud_recycle_list_fragment layout to typed fields so callers reach its views without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order and wraps the included empty layout in
 * its own binding. It calls the private constructor only after all of that succeeds. Every field
 * is final and set once, so any instance holds all fourteen children, and a layout lacking any of
 * them makes bind throw instead of returning an instance.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import eightbitlab.com.blurview.BlurView;

public final class CloudRecycleListFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the given view to that
   * class; a root of any other class fails that cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  /**
   * Holds a binding for the included empty layout rather than a raw view, so that layout's own
   * children are reached through this field's fields.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llAlwaysDelete;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CardView llHistoryClose;

  @NonNull
  public final BlurView llHistoryCloseBlurView;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private CloudRecycleListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTop, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull ImageView ivFinish, @NonNull LinearLayout llAlwaysDelete,
      @NonNull LinearLayout llBottom, @NonNull CardView llHistoryClose,
      @NonNull BlurView llHistoryCloseBlurView, @NonNull LinearLayout llRestore,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView, @NonNull CheckBox tvAllSelect,
      @NonNull TextView tvContent, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.ivFinish = ivFinish;
    this.llAlwaysDelete = llAlwaysDelete;
    this.llBottom = llBottom;
    this.llHistoryClose = llHistoryClose;
    this.llHistoryCloseBlurView = llHistoryCloseBlurView;
    this.llRestore = llRestore;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvAllSelect = tvAllSelect;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
  }

  /**
   * Returns the exact view passed to bind, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing is attached.
   */
  @NonNull
  public static CloudRecycleListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then attaches by
   * hand when asked; this keeps root the layout's own top view rather than the parent, which bind
   * needs. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static CloudRecycleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_recycle_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudRecycleListFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Each lookup sets id before searching, so a break leaves the first missing id in this order.
    // If fl_top is present but include_empty and tv_count are both absent, only include_empty is
    // reported.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the remaining lookups run.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ll_always_delete;
      LinearLayout llAlwaysDelete = ViewBindings.findChildViewById(rootView, id);
      if (llAlwaysDelete == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_history_close;
      CardView llHistoryClose = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryClose == null) {
        break missingId;
      }

      id = R.id.ll_history_close_blurView;
      BlurView llHistoryCloseBlurView = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryCloseBlurView == null) {
        break missingId;
      }

      id = R.id.ll_restore;
      LinearLayout llRestore = ViewBindings.findChildViewById(rootView, id);
      if (llRestore == null) {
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
      CheckBox tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast here is where a root that
      // is not a RelativeLayout fails.
      return new CloudRecycleListFragmentBinding((RelativeLayout) rootView, flTop,
          binding_includeEmpty, ivFinish, llAlwaysDelete, llBottom, llHistoryClose,
          llHistoryCloseBlurView, llRestore, progressBar, recyclerview, refreshView, tvAllSelect,
          tvContent, tvCount);
    }
    // Turns the numeric id into its package-qualified resource name, such as package:id/tv_count,
    // so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
