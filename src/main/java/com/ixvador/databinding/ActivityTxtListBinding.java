/*
 * Binds the activity_txt_list layout: a RelativeLayout root holding a SmartRefreshLayout, a
 * RecyclerView, two header toolbar includes, an IncludeEmptyBinding include, an upload image, an
 * operation bar, a status bar view and a bottom check-all include. inflate creates the view tree
 * and passes its root to bind, which resolves ten IDs in a fixed order. Four of those IDs are
 * includes, each wrapped in its own binding class by calling that class's bind on the found
 * subtree. The first ID that cannot be found stops binding and is reported by name in a
 * NullPointerException, so callers never receive a binding with null fields.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTxtListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Exposed as LlPrivateBottomCheckAllBinding rather than a View, so the bottom bar's own children
   * are reached through that binding's fields.
   */
  @NonNull
  public final LlPrivateBottomCheckAllBinding llBottom;

  @NonNull
  public final LinearLayout operationView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Typed as plain View, so its lookup involves no cast and any widget type declared with
   * status_bar_view is accepted.
   */
  @NonNull
  public final View statusBarView;

  private ActivityTxtListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle,
      @NonNull IncludeJmyHeaderToolbarChooseBinding includeTitleChoose,
      @NonNull ImageView ivUpload, @NonNull LlPrivateBottomCheckAllBinding llBottom,
      @NonNull LinearLayout operationView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.includeTitleChoose = includeTitleChoose;
    this.ivUpload = ivUpload;
    this.llBottom = llBottom;
    this.operationView = operationView;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout params. If attachToParent is true,
    // parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_txt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // framelayout is checked first, so a layout missing several IDs reports framelayout before
      // any include.
      id = R.id.framelayout;
      FrameLayout framelayout = (FrameLayout) rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // IncludeEmptyBinding.bind runs on the included root right away, so its own child checks
      // happen before include_title is looked up.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.include_title_choose;
      View includeTitleChoose = rootView.findViewById(id);
      if (includeTitleChoose == null) {
        break missingId;
      }
      // The choose toolbar is bound separately from include_title. Both includes must be present,
      // each with the children its own binding class expects.
      IncludeJmyHeaderToolbarChooseBinding binding_includeTitleChoose = IncludeJmyHeaderToolbarChooseBinding.bind(includeTitleChoose);

      id = R.id.iv_upload;
      ImageView ivUpload = (ImageView) rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      View llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }
      // ll_bottom is found as a plain View and handed to LlPrivateBottomCheckAllBinding.bind; the
      // field keeps that binding, not the raw view.
      LlPrivateBottomCheckAllBinding binding_llBottom = LlPrivateBottomCheckAllBinding.bind(llBottom);

      id = R.id.operation_view;
      LinearLayout operationView = (LinearLayout) rootView.findViewById(id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // The cast requires refresh_view to be declared as a SmartRefreshLayout from the scwang
      // library; a different class fails with ClassCastException.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // No cast is needed because the field is typed as View.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // This cast requires the layout's top-level element to be a RelativeLayout, matching
      // getRoot()'s return type.
      return new ActivityTxtListBinding((RelativeLayout) rootView, framelayout, binding_includeEmpty,
          binding_includeTitle, binding_includeTitleChoose, ivUpload, binding_llBottom,
          operationView, recyclerview, refreshView, statusBarView);
    }
    // For example, if recyclerview is missing, framelayout through operation_view are found, id is
    // R.id.recyclerview, the message ends in :id/recyclerview, and refresh_view and
    // status_bar_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
