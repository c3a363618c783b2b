/*
 * Binds the star list screen, whose root is a SmartRefreshLayout holding a RecyclerView and an
 * included empty-state layout. Both inflate overloads end in bind. bind finds the include and
 * wraps it in its own IncludeEmptyBinding, then finds the list. The refresh view is the root
 * itself, so the root must be a SmartRefreshLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SubStarFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds the nested binding for the included layout, not the view, so callers reach its children
   * through it.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private SubStarFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubStarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubStarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root for bind. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.sub_star_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubStarFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The found include root is handed to IncludeEmptyBinding.bind, so a view missing inside it
      // is reported by that call and not by this method's message.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Taken by cast and not by id, so it never reaches the missing-id path. A root of another
      // type throws ClassCastException.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView;

      return new SubStarFragmentBinding((SmartRefreshLayout) rootView, binding_includeEmpty,
          recyclerview, refreshView);
    }
    // id names whichever of include_empty or recyclerview was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
