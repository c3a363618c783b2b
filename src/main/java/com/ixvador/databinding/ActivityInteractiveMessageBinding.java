/*
 * Binds activity_interactive_message: title and empty-state includes, a divider view, a
 * RecyclerView and a SmartRefreshLayout under a root LinearLayout. inflate creates the tree, bind
 * looks each ID up once and throws on the first gap, and the llList field is set to the root view
 * itself without any lookup.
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

public final class ActivityInteractiveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included empty-state layout, so its inner views are reached through
   * it rather than from this root.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final View line;

  /**
   * Refers to the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private ActivityInteractiveMessageBinding(@NonNull LinearLayout rootView,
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
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachToRoot false lets the inflater size the root for that
   * container without adding it; addView does the attach only on request.
   */
  @NonNull
  public static ActivityInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interactive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveMessageBinding bind(@NonNull View rootView) {
    int id;
    // Five ID lookups run in order; the first null jumps past the return, leaving id set for the
    // error message.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // If include_title is absent, include_empty has already been bound, but that binding is
      // dropped when the exception is thrown.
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
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root cast yields the same object already cast for llList, so both fields point at one
      // view.
      return new ActivityInteractiveMessageBinding((LinearLayout) rootView, binding_includeEmpty,
          binding_includeTitle, line, llList, recyclerview, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
