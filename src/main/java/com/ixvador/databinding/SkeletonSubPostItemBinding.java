/*
 * Wraps the skeleton_sub_post_item layout, exposing only its LinearLayout root since no child
 * views are bound. Both inflate overloads end in bind, which checks the root for null and casts
 * it.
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

public final class SkeletonSubPostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonSubPostItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSubPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, so no container LayoutParams are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonSubPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent serves only to create LayoutParams. The root is added
    // manually when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_sub_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonSubPostItemBinding bind(@NonNull View rootView) {
    // With no children to find, null is the only input this method rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied root is not a LinearLayout.
    return new SkeletonSubPostItemBinding((LinearLayout) rootView);
  }
}
