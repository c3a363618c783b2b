/*
 * Wraps the bind_phone_activity layout, whose FrameLayout root is the only view it exposes. bind
 * checks that the root is non-null and casts it.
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

public final class BindPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BindPhoneActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind sees this root. A null parent with attachToParent true
    // throws from addView.
    View root = inflater.inflate(R.layout.bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneActivityBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit null check is the only validation. Its
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws a ClassCastException here.
    return new BindPhoneActivityBinding((FrameLayout) rootView);
  }
}
