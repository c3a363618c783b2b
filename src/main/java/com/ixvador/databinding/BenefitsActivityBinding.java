/*
 * Binds the benefits_activity layout, whose root FrameLayout is itself the only exposed view:
 * inflate builds the tree and bind wraps the root.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class BenefitsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout benefitContainer;

  private BenefitsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout benefitContainer) {
    this.rootView = rootView;
    this.benefitContainer = benefitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.benefits_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitsActivityBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is rejected here before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // benefitContainer is the root view itself, so both fields refer to one FrameLayout.
    FrameLayout benefitContainer = (FrameLayout) rootView;

    return new BenefitsActivityBinding((FrameLayout) rootView, benefitContainer);
  }
}
