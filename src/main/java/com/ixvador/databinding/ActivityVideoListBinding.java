/*
 * Binds the activity_video_list layout: ten views under a RelativeLayout root, four of which are
 * included layouts wrapped in their own bindings. The inflate overloads create the tree and pass
 * its root to bind, which checks the ids in a fixed order and builds each nested binding as soon
 * as its include is found. The constructor runs only when every lookup succeeds, so a returned
 * instance never carries a null field. Otherwise bind stops at the first gap and throws a
 * NullPointerException carrying that id's resource name.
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

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  /**
   * Nested binding over the layout included as include_empty; its children are reached through
   * this object rather than by fresh lookups on the root.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  /**
   * Kept beside includeTitle; bind requires both the include_title and include_title_choose
   * includes to be present before it builds an instance.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarChooseBinding includeTitleChoose;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Binding of the layout included under the ll_bottom id, built by that layout's own bind rather
   * than kept as a plain View.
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
   * Kept as a plain View because bind looks it up without a cast, so any widget type under
   * status_bar_view is accepted.
   */
  @NonNull
  public final View statusBarView;

  private ActivityVideoListBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so the returned binding's
    // root is the inflated layout, not the parent. With attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = (FrameLayout) rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Include ids are fetched as plain Views; the result is the root of the included layout,
      // which the nested bind then searches for its own children.
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Built immediately, before include_title is checked, so any exception from the included
      // layout's bind is raised ahead of the remaining lookups here.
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
      // The cast assumes the view under refresh_view is a SmartRefreshLayout; a different type
      // gives ClassCastException rather than the missing-view message.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      return new ActivityVideoListBinding((RelativeLayout) rootView, framelayout,
          binding_includeEmpty, binding_includeTitle, binding_includeTitleChoose, ivUpload,
          binding_llBottom, operationView, recyclerview, refreshView, statusBarView);
    }
    // Only the first missing id in the order above is reported, for example
    // "com.ixvador:id/recyclerview" even if refresh_view is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
