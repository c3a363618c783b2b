/*
 * Holds typed references to the views of the cloud_history_list_fragment layout, whose root is a
 * RelativeLayout. inflate creates the tree and calls bind. bind looks up thirteen children by ID
 * in a fixed order and wraps the include_empty view in an IncludeEmptyBinding. It builds the
 * instance through the private constructor only once every child is found; a missing child makes
 * bind throw with that child's resource name.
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

import eightbitlab.com.blurview.BlurView;

public final class CloudHistoryListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  /**
   * A nested binding wrapping the included empty-state view; its inner views are reached through
   * this object, not as fields here.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as BlurView even though its name starts with ll, so it has BlurView methods rather than
   * LinearLayout ones.
   */
  @NonNull
  public final BlurView llHistoryClose;

  /**
   * Typed as LottieAnimationView, so it is driven through Lottie animation calls, not ProgressBar
   * methods.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Typed as CheckBox, so its checked state can be read and set directly despite the tv prefix.
   */
  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvBottomClick;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments is null.
   */
  private CloudHistoryListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTop, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull ImageView ivFinish, @NonNull LinearLayout llBottom,
      @NonNull BlurView llHistoryClose, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
      @NonNull CheckBox tvAllSelect, @NonNull TextView tvBottomClick,
      @NonNull TextView tvBottomText, @NonNull TextView tvCount, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.ivFinish = ivFinish;
    this.llBottom = llBottom;
    this.llHistoryClose = llHistoryClose;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvAllSelect = tvAllSelect;
    this.tvBottomClick = tvBottomClick;
    this.tvBottomText = tvBottomText;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
  }

  /**
   * Returns the RelativeLayout that bind received; every field above lies beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static CloudHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own RelativeLayout and can
    // be cast in bind.
    View root = inflater.inflate(R.layout.cloud_history_list_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudHistoryListFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, so the constructor is skipped and id identifies
    // the failure.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // The include is checked for null before being wrapped; for example, if only include_empty
      // is missing, fl_top is found, the break leaves id at R.id.include_empty, and the message
      // names it.
      id = R.id.include_empty;
      View include_empty = ViewBindings.findChildViewById(rootView, id);
      if (include_empty == null) {
        break missingId;
      }
      // Runs only after the null check above, so IncludeEmptyBinding.bind always receives an
      // existing view.
      IncludeEmptyBinding includeEmpty = IncludeEmptyBinding.bind(include_empty);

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

      id = R.id.ll_history_close;
      BlurView llHistoryClose = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryClose == null) {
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

      id = R.id.tv_bottom_click;
      TextView tvBottomClick = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomClick == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a RelativeLayout throws ClassCastException
      // after all lookups pass.
      return new CloudHistoryListFragmentBinding((RelativeLayout) rootView, flTop, includeEmpty,
          ivFinish, llBottom, llHistoryClose, progressBar, recyclerview, refreshView, tvAllSelect,
          tvBottomClick, tvBottomText, tvCount, tvDelete);
    }
    // Turns the integer ID into its full resource name so the exception message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
