/*
 * Wraps the skeleton_jmy_grid_item layout, exposing just its LinearLayout root because no children
 * are bound. Both inflate overloads pass the inflated view to bind, which checks for null and
 * casts it.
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

public final class SkeletonJmyGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonJmyGridItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonJmyGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonJmyGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, since attach is false here. The root is added
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_jmy_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonJmyGridItemBinding bind(@NonNull View rootView) {
    // Null is the only input rejected, because there is no child lookup that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new SkeletonJmyGridItemBinding((LinearLayout) rootView);
  }
}
