/*
 * Binds the tag source screen: a SmartRefreshLayout root holding a RecyclerView, an empty-state
 * include and a skeleton-screen include. Both inflate overloads end in bind, which finds each
 * include and wraps it in its own binding through that binding's bind, then finds the list. The
 * refresh view is the root itself, so the root must be a SmartRefreshLayout. A missing view at
 * this level throws with its resource name.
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

public final class TagSourceFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Nested binding for the empty-state include. Its children are reached through it.
   */
  @NonNull
  public final IncludeEmptyBinding includeEmpty;

  /**
   * Nested binding for the skeleton-screen include, held as a binding object and not as a view.
   */
  @NonNull
  public final SkeletonSubWaterfallFlowListBinding includeSkeletonScreen;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private TagSourceFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull IncludeEmptyBinding includeEmpty,
      @NonNull SkeletonSubWaterfallFlowListBinding includeSkeletonScreen,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.includeEmpty = includeEmpty;
    this.includeSkeletonScreen = includeSkeletonScreen;
    this.recyclerview = recyclerview;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSourceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSourceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root for bind. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.tag_source_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSourceFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.include_empty;
      View includeEmpty = rootView.findViewById(id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the skeleton lookup, so a failure inside the empty-state
      // layout surfaces from IncludeEmptyBinding.bind before the later ids here are checked.
      IncludeEmptyBinding binding_includeEmpty = IncludeEmptyBinding.bind(includeEmpty);

      // The id mixes case, so it must match the layout's id exactly.
      id = R.id.include_skeletonScreen;
      View includeSkeletonScreen = rootView.findViewById(id);
      if (includeSkeletonScreen == null) {
        break missingId;
      }
      SkeletonSubWaterfallFlowListBinding binding_includeSkeletonScreen = SkeletonSubWaterfallFlowListBinding.bind(includeSkeletonScreen);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. A root of another type throws
      // ClassCastException after both includes have already been bound.
      SmartRefreshLayout refreshView = (SmartRefreshLayout) rootView;

      return new TagSourceFragmentBinding((SmartRefreshLayout) rootView, binding_includeEmpty,
          binding_includeSkeletonScreen, recyclerview, refreshView);
    }
    // id names the first missing view at this level, for example include_skeletonScreen when
    // include_empty was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
