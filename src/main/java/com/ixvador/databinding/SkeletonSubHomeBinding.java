/*
 * Wraps the skeleton_sub_home layout, exposing only its LinearLayout root since no child views are
 * bound. Both inflate overloads end in bind, which rejects null and casts the root.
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

public final class SkeletonSubHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonSubHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonSubHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned outside any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonSubHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams because attach is false. addView runs when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_sub_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonSubHomeBinding bind(@NonNull View rootView) {
    // Without children to resolve, null is the only input this method turns away.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException is thrown here if the root is not a LinearLayout.
    return new SkeletonSubHomeBinding((LinearLayout) rootView);
  }
}
