/*
 * Binds the file search list screen: inflate builds the tree from its layout, and bind collects a
 * TagFlowLayout, an ImageView, two LinearLayouts, a RecyclerView, a SmartRefreshLayout and two
 * included sections into one holder that never changes. The included empty-state and search
 * sections are wrapped in their own bindings, which callers reach through includeEmpty and
 * includeTitle. bind stops and throws at the first missing view, so a holder exists only when
 * every lookup succeeded.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFileSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flSearchRecords;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeSearchBinding includeTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHistory2;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private ActivityFileSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flSearchRecords, @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull IncludeSearchBinding includeTitle, @NonNull ImageView ivClear,
      @NonNull LinearLayout llHistory, @NonNull LinearLayout llHistory2,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.flSearchRecords = flSearchRecords;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
    this.llHistory2 = llHistory2;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; the root joins it below, and only on
    // request. Requesting that with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_file_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups here decides which ID is reported when several views are missing;
    // reordering changes only that message, not the result when all are present.
    missingId: {
      id = R.id.fl_search_records;
      TagFlowLayout flSearchRecords = rootView.findViewById(id);
      if (flSearchRecords == null) {
        break missingId;
      }

      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the
      // empty-state section is reported ahead of, for example, a missing iv_clear.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include_title ID is bound with IncludeSearchBinding here, while the file picker binds
      // the same ID as IncludeTitleBinding; each screen's layout decides what sits under that ID.
      IncludeSearchBinding binding_includeTitle = IncludeSearchBinding.bind(includeTitle);

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_history2;
      LinearLayout llHistory2 = rootView.findViewById(id);
      if (llHistory2 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // Every child has been found at this point, yet the root cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFileSearchListBinding((LinearLayout) rootView, flSearchRecords,
          binding_includeEmpty, binding_includeTitle, ivClear, llHistory, llHistory2, recyclerview,
          refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
