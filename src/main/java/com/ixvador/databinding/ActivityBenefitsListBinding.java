/*
 * Gives typed access to the benefits list screen. Two included sections (the empty state and the
 * title) each get their own binding, next to a RecyclerView and the SmartRefreshLayout that wraps
 * it. inflate builds the tree and then bind checks views in this order: include_empty,
 * include_title, recyclerview, refresh_view. The first missing one stops binding with a
 * NullPointerException naming that id.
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

public final class ActivityBenefitsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private ActivityBenefitsListBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull IncludeTitleBinding includeTitle,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.includeTitle = includeTitle;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so nothing is attached and the caller adds the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false produces fitting layout params without attaching.
    // The flag below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_benefits_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitsListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so the code after the block can name whichever view was
    // absent. If recyclerview is missing, both include bindings have already been built, but they
    // are discarded with the exception.
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(R.id.include_empty);
      if (includeEmpty == null) {
        break missingId;
      }
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = rootView.findViewById(R.id.refresh_view);
      if (refreshView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ActivityBenefitsListBinding((LinearLayout) rootView, binding_includeEmpty,
          binding_includeTitle, recyclerview, refreshView);
    }
    // Maps the failing id to its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
