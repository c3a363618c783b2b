/*
 * Binds the skeleton_sub_hot layout, whose LinearLayout root is exposed both by getRoot and by
 * skeletonSubHot. Every inflate path ends in bind, which checks the root for null and casts it,
 * with no child lookups.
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

public final class SkeletonSubHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout skeletonSubHot;

  private SkeletonSubHotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout skeletonSubHot) {
    this.rootView = rootView;
    this.skeletonSubHot = skeletonSubHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSubHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonSubHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false only yields matching LayoutParams. The root is
    // added below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_sub_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonSubHotBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so a null root is the only rejected input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is this field; casting twice yields two references to the same view.
    LinearLayout skeletonSubHot = (LinearLayout) rootView;

    return new SkeletonSubHotBinding((LinearLayout) rootView, skeletonSubHot);
  }
}
