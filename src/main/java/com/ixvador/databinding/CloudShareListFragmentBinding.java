/*
 * Wraps the cloud_share_list_fragment layout as an object whose fields hold its twelve child
 * views, two of them as nested include bindings. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required child by id and only then builds the instance. A missing child stops
 * construction with a NullPointerException naming its resource, so a binding that is returned has
 * every field set.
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

public final class CloudShareListFragmentBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot so the ViewBinding contract returns the
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  /**
   * Binding of the include_empty child, built from the include's root view rather than holding
   * that view directly; its own fields are declared in IncludeAddFileBinding.
   */
  @NonNull
  public final IncludeAddFileBinding includeEmpty;

  @NonNull
  public final IncludeEmptyBinding includeEmptySearch;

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

  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * does no null checks of its own.
   */
  private CloudShareListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTop,
      @NonNull IncludeAddFileBinding includeEmpty,
      @NonNull IncludeEmptyBinding includeEmptySearch, @NonNull ImageView ivFinish,
      @NonNull LinearLayout llBottom, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView,
      @NonNull CheckBox tvAllSelect, @NonNull TextView tvCancelShare, @NonNull TextView tvCopyCode,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.includeEmpty = includeEmpty;
    this.includeEmptySearch = includeEmptySearch;
    this.ivFinish = ivFinish;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.tvAllSelect = tvAllSelect;
    this.tvCancelShare = tvCancelShare;
    this.tvCopyCode = tvCopyCode;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CloudShareListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudShareListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when true was asked for. The parent still supplies
    // layout params for the root, and attaching is done by hand below, so bind always receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.cloud_share_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order and stops at the first one that is absent, so when several
   * views are missing only the earliest in this sequence is reported.
   */
  @NonNull
  public static CloudShareListFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and the only other way out
    // of the block is returning the finished binding.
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
      // Reached only once include_empty exists; any exception from the nested bind propagates out
      // of this method unchanged.
      IncludeAddFileBinding binding_includeEmpty = IncludeAddFileBinding.bind(includeEmpty);

      id = R.id.include_empty_search;
      View includeEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptySearch == null) {
        break missingId;
      }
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

      // rootView is cast to RelativeLayout without a check, so a root of another type fails with
      // ClassCastException after all lookups have passed.
      return new CloudShareListFragmentBinding((RelativeLayout) rootView, flTop, binding_includeEmpty,
          binding_includeEmptySearch, ivFinish, llBottom, progressBar, recyclerview, refreshView,
          tvAllSelect, tvCancelShare, tvCopyCode, tvCount);
    }
    // Example: if fl_top is found but include_empty is not, id still holds R.id.include_empty, so
    // the message ends with a name of the form <package>:id/include_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
