/*
 * Binds the fragment_private_cloud layout to fifteen typed fields under a RelativeLayout root.
 * inflate builds the tree and passes its root to bind. bind resolves fifteen ids in a fixed order,
 * throwing on the first missing one. Alongside platform views, the fields hold library widgets
 * (ShadowLayout, SmartRefreshLayout), app widgets (ProgressView), and a nested
 * SkeletonJmyHomeBinding built from the include_empty view. Callers reach the nested layout's
 * children through that binding, and the root through getRoot.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.ProgressView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPrivateCloudBinding implements ViewBinding {
  /**
   * Kept private so the root is exposed only through getRoot, already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout flSpace;

  /**
   * Despite the field name, this holds a SkeletonJmyHomeBinding created in bind from the
   * include_empty view, not the view itself.
   */
  @NonNull
  public final SkeletonJmyHomeBinding includeEmpty;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ProgressView mProgressBar;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvFileNums;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvUseSpace;

  private FragmentPrivateCloudBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout flSpace, @NonNull SkeletonJmyHomeBinding includeEmpty,
      @NonNull ImageView ivBg, @NonNull ImageView ivBg2, @NonNull ImageView ivUpload,
      @NonNull LinearLayout llTitleBar, @NonNull ProgressView mProgressBar,
      @NonNull RecyclerView mRecyclerView, @NonNull NestedScrollView mScrollView,
      @NonNull ImageView menuSearch, @NonNull SmartRefreshLayout refreshView,
      @NonNull View statusBar, @NonNull TextView tvFileNums, @NonNull TextView tvRecycle,
      @NonNull TextView tvUseSpace) {
    this.rootView = rootView;
    this.flSpace = flSpace;
    this.includeEmpty = includeEmpty;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivUpload = ivUpload;
    this.llTitleBar = llTitleBar;
    this.mProgressBar = mProgressBar;
    this.mRecyclerView = mRecyclerView;
    this.mScrollView = mScrollView;
    this.menuSearch = menuSearch;
    this.refreshView = refreshView;
    this.statusBar = statusBar;
    this.tvFileNums = tvFileNums;
    this.tvRecycle = tvRecycle;
    this.tvUseSpace = tvUseSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching manually gives the root layout params matching the parent
    // without letting the inflater add it.
    View root = inflater.inflate(R.layout.fragment_private_cloud, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. Adding
    // happens before bind, so the root stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateCloudBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_space;
      // findViewById takes its type from this assignment, so a view with this id that is not a
      // ShadowLayout throws ClassCastException rather than reaching the missing-id report. The
      // same applies to each typed lookup below.
      ShadowLayout flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested binding is created immediately after the include is found. Any exception from
      // it therefore comes before iv_bg and the later ids are checked.
      SkeletonJmyHomeBinding binding_includeEmpty = SkeletonJmyHomeBinding.bind(includeEmpty);

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = rootView.findViewById(id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = rootView.findViewById(id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      // The progress view is an app widget, so the fl_space through iv_upload lookups must all
      // have passed before it is reached.
      id = R.id.mProgressBar;
      ProgressView mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mScrollView;
      NestedScrollView mScrollView = rootView.findViewById(id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.menu_search;
      ImageView menuSearch = rootView.findViewById(id);
      if (menuSearch == null) {
        break missingId;
      }

      // Resolved after the scroll view and recycler view. If both exist but refresh_view does not,
      // the exception names refresh_view even though earlier views were found.
      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_file_nums;
      TextView tvFileNums = rootView.findViewById(id);
      if (tvFileNums == null) {
        break missingId;
      }

      id = R.id.tv_recycle;
      TextView tvRecycle = rootView.findViewById(id);
      if (tvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_use_space;
      TextView tvUseSpace = rootView.findViewById(id);
      if (tvUseSpace == null) {
        break missingId;
      }

      // All fifteen lookups have passed. The cast then requires the given root to be a
      // RelativeLayout, and the nested binding, not the include view, is stored as includeEmpty.
      return new FragmentPrivateCloudBinding((RelativeLayout) rootView, flSpace,
          binding_includeEmpty, ivBg, ivBg2, ivUpload, llTitleBar, mProgressBar, mRecyclerView,
          mScrollView, menuSearch, refreshView, statusBar, tvFileNums, tvRecycle, tvUseSpace);
    }
    // id holds the first lookup that failed. For example, if the first eleven views exist but
    // status_bar is missing, the message names status_bar and tv_file_nums, tv_recycle and
    // tv_use_space are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
