/*
 * Binds a search screen that holds a TagFlowLayout, an ImageView, two LinearLayouts and an
 * included search section under a LinearLayout root. inflate builds the tree and hands its root to
 * bind. bind looks up each child in order, wraps the include in an IncludeSearchBinding and
 * returns a holder whose fields never change. Its lookups match the first part of the file search
 * list binding, without the list, the refresh layout and the empty-state section.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.flowlayout.TagFlowLayout;

public final class ActivityFmpSeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flSearchRecords;

  @NonNull
  public final IncludeSearchBinding includeTitle;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHistory2;

  private ActivityFmpSeachBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flSearchRecords, @NonNull IncludeSearchBinding includeTitle,
      @NonNull ImageView ivClear, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHistory2) {
    this.rootView = rootView;
    this.flSearchRecords = flSearchRecords;
    this.includeTitle = includeTitle;
    this.ivClear = ivClear;
    this.llHistory = llHistory;
    this.llHistory2 = llHistory2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFmpSeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFmpSeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind always gets the layout root; attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_fmp_seach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFmpSeachBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found.
    missingId: {
      id = R.id.fl_search_records;
      TagFlowLayout flSearchRecords = rootView.findViewById(id);
      if (flSearchRecords == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included section's own children are checked inside IncludeSearchBinding.bind, so a
      // failure there surfaces from this call rather than from the lookups here.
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

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityFmpSeachBinding((LinearLayout) rootView, flSearchRecords,
          binding_includeTitle, ivClear, llHistory, llHistory2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
