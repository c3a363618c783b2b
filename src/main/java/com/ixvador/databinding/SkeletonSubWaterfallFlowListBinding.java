/*
 * Wraps the skeleton_sub_waterfall_flow_list layout, whose root is a single LinearLayout, in a
 * ViewBinding holder. Both inflate overloads end in bind, which casts the root and stores it
 * twice: once as the private root and once as llSubSkeleton, so the two fields are the same
 * object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class SkeletonSubWaterfallFlowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSubSkeleton;

  private SkeletonSubWaterfallFlowListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubSkeleton) {
    this.rootView = rootView;
    this.llSubSkeleton = llSubSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSubWaterfallFlowListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, so its layout_width and
    // layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonSubWaterfallFlowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent build LayoutParams from the root's
    // layout attributes, and attaching is done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.skeleton_sub_waterfall_flow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonSubWaterfallFlowListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is taken from the root directly rather than found by id. A root that is not a
    // LinearLayout fails here with ClassCastException.
    LinearLayout llSubSkeleton = (LinearLayout) rootView;

    return new SkeletonSubWaterfallFlowListBinding((LinearLayout) rootView, llSubSkeleton);
  }
}
