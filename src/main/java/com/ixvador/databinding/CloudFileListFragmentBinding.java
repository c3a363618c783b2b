/*
 * Binds the cloud_file_list_fragment layout, a list screen made of a refreshable RecyclerView, two
 * Lottie progress animations, a top container, two bottom action rows and two included layouts.
 * Inflation always goes through bind, which resolves nineteen child ids in a fixed order. The two
 * include tags are found as plain views and then wrapped in their own binding classes, so the
 * included layouts' inner views are reached through includeEmpty and includeEmptySearch rather
 * than through fields of this class. The instance is built only once every lookup has produced a
 * view, so no field is ever null.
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

public final class CloudFileListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flProgress;

  @NonNull
  public final FrameLayout flTop;

  /**
   * Wraps the view found under include_empty; the included layout's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final IncludeAddFileBinding includeEmpty;

  /**
   * Built the same way as includeEmpty, but from the view under include_empty_search and by
   * IncludeEmptyBinding.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmptySearch;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final LottieAnimationView progressBar1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * The layout must put a CheckBox or a subclass under tv_all_select, or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  private CloudFileListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flProgress, @NonNull FrameLayout flTop,
      @NonNull IncludeAddFileBinding includeEmpty,
      @NonNull IncludeEmptyBinding includeEmptySearch, @NonNull ImageView ivFinish,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomShare,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llMove,
      @NonNull LottieAnimationView progressBar, @NonNull LottieAnimationView progressBar1,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
      @NonNull CheckBox tvAllSelect, @NonNull TextView tvCancelShare,
      @NonNull TextView tvCopyCode, @NonNull TextView tvCount, @NonNull TextView tvDelete,
      @NonNull TextView tvMove) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.includeEmptySearch = includeEmptySearch;
    this.ivFinish = ivFinish;
    this.llBottom = llBottom;
    this.llBottomShare = llBottomShare;
    this.llDelete = llDelete;
    this.llMove = llMove;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvAllSelect = tvAllSelect;
    this.tvCancelShare = tvCancelShare;
    this.tvCopyCode = tvCopyCode;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent may be null
   * only when attachToParent is false. The one-argument inflate passes null and false, so nothing
   * is attached.
   */
  @NonNull
  public static CloudFileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_file_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root. The searches start at its children, so an
   * id set on rootView itself is not matched.
   */
  @NonNull
  public static CloudFileListFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.fl_progress;
      LinearLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // The include tag's id is looked up like any other view. The view found is the include's
      // root, which then becomes the input to the nested binding.
      id = R.id.include_empty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining ids are checked. The outer
      // binding keeps this object rather than the bare View.
      IncludeAddFileBinding binding_includeEmpty = IncludeAddFileBinding.bind(includeEmpty);

      id = R.id.include_empty_search;
      View includeEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptySearch == null) {
        break missingId;
      }
      // Same pattern as include_empty, but the view is wrapped by IncludeEmptyBinding.
      IncludeEmptyBinding binding_includeEmptySearch = IncludeEmptyBinding.bind(includeEmptySearch);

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

      id = R.id.ll_bottom_share;
      LinearLayout llBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (llBottomShare == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      // Both progress animations are required, so a layout holding only one of them fails at
      // progress_bar or at progress_bar1.
      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar1;
      LottieAnimationView progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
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

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // Passes the nested bindings, not the include views, so includeEmpty and includeEmptySearch
      // hold binding objects. The root is cast to RelativeLayout here.
      return new CloudFileListFragmentBinding((RelativeLayout) rootView, flProgress, flTop,
          binding_includeEmpty, binding_includeEmptySearch, ivFinish, llBottom, llBottomShare,
          llDelete, llMove, progressBar, progressBar1, recyclerview, refreshView, tvAllSelect,
          tvCancelShare, tvCopyCode, tvCount, tvDelete, tvMove);
    }
    // For example, with fl_progress and fl_top found but include_empty absent, id is
    // R.id.include_empty, no nested binding is created, and the message names include_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
