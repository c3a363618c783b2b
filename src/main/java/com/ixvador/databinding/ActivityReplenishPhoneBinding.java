/*
 * Binds the activity_replenish_phone layout, whose only tracked view is its ConstraintLayout root;
 * no child views are looked up.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ActivityReplenishPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityReplenishPhoneBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplenishPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplenishPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root, not the parent, as the value passed to
    // bind.
    View root = inflater.inflate(R.layout.activity_replenish_phone, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplenishPhoneBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only checks are this null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityReplenishPhoneBinding((ConstraintLayout) rootView);
  }
}
