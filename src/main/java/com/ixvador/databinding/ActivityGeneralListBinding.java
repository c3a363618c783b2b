/*
 * Binds the activity_general_list layout: a title include, an empty-state include, a divider view,
 * a RecyclerView and a SmartRefreshLayout. inflate produces the tree and bind resolves each view
 * by ID, binding the two includes through their own binding classes. The ll_list reference is the
 * root LinearLayout itself, so llList and getRoot return the same object and no lookup is made for
 * it.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGeneralListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Held as a plain View, so any element type with ID line is accepted without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView; changes made through one show in the other.
   */
  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private ActivityGeneralListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull IncludeTitleBinding includeTitle,
      @NonNull View line, @NonNull LinearLayout llList, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.line = line;
    this.llList = llList;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_general_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path returns through bind, so an inflated tree lacking a required ID throws here
    // rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order include_empty, include_title, line, recyclerview, refresh_view; the
    // first that returns null ends the block with id set to that ID.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested bind never receives null.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root layout itself is the ll_list view.
      LinearLayout llList = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // The cast ties this ID to SmartRefreshLayout; a view of another class here makes bind throw
      // ClassCastException instead of the missing-view error.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      return new ActivityGeneralListBinding((LinearLayout) rootView, binding_includeEmpty,
          binding_includeTitle, line, llList, recyclerview, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
