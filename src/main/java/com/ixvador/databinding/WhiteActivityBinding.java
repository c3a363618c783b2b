/*
 * Wraps a layout made of a FrameLayout root that holds two FrameLayouts and a TextView. bind takes
 * the root itself as flParent, then looks up fl_splash_fragment, splash_container and tv_pass in
 * that order, and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class WhiteActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, so flParent and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final FrameLayout flSplashFragment;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvPass;

  private WhiteActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParent,
      @NonNull FrameLayout flSplashFragment, @NonNull FrameLayout splashContainer,
      @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.flSplashFragment = flSplashFragment;
    this.splashContainer = splashContainer;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.white_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken before any id is assigned, which the compiler accepts because every
      // break comes after an assignment. The cast throws ClassCastException when the root is not a
      // FrameLayout.
      FrameLayout flParent = (FrameLayout) rootView;

      id = R.id.fl_splash_fragment;
      // findChildViewById searches only below the root, so fl_splash_fragment must be a
      // descendant; the same id placed on the root itself would not be found.
      FrameLayout flSplashFragment = ViewBindings.findChildViewById(rootView, id);
      if (flSplashFragment == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      return new WhiteActivityBinding((FrameLayout) rootView, flParent, flSplashFragment,
          splashContainer, tvPass);
    }
    // Reached only through a break, with id set to the failed lookup; for example, id equals
    // R.id.tv_pass when that is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
