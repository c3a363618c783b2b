/*
 * Binds the dkplayer_layout_standard_controller layout: a FrameLayout root holding one ImageView
 * named lock. Inflation follows the shared pattern, and bind fails if that view is missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DkplayerLayoutStandardControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lock;

  private DkplayerLayoutStandardControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView lock) {
    this.rootView = rootView;
    this.lock = lock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dkplayer_layout_standard_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding bind(@NonNull View rootView) {
    // A single required view, so the exception is thrown inline with the resource name of
    // R.id.lock.
    ImageView lock = ViewBindings.findChildViewById(rootView, R.id.lock);
    if (lock == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.lock)));
    }

    // The root is cast after the lookup; both failure paths throw before any binding object
    // exists.
    return new DkplayerLayoutStandardControllerBinding((FrameLayout) rootView, lock);
  }
}
