/*
 * Binds the benefits skeleton layout. No child views are looked up, so the binding keeps only the
 * root LinearLayout, and the fields-and-lookup pattern of the other bindings shrinks to a null
 * check and a cast.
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

public final class ActivityBenefitsSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBenefitsSkeletonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here. Attaching waits for the flag, and a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_benefits_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitsSkeletonBinding bind(@NonNull View rootView) {
    // Because nothing else is searched for, this check alone rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityBenefitsSkeletonBinding((LinearLayout) rootView);
  }
}
