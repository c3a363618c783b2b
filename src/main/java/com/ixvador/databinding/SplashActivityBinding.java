/*
 * Binds the splash_activity layout, a FrameLayout root with two nested FrameLayout containers and
 * a TextView. inflate builds the tree and passes its root to bind, which resolves the three
 * children by id in a fixed order and throws on the first absent one, naming it.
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

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSplashFragment;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvPass;

  private SplashActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSplashFragment, @NonNull FrameLayout splashContainer,
      @NonNull TextView tvPass) {
    this.rootView = rootView;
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
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, so the returned root,
    // not parent, reaches bind.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups search below rootView, not the root itself. The order decides which id is reported
      // when several are absent: fl_splash_fragment first, then splash_container, then tv_pass.
      id = R.id.fl_splash_fragment;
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

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new SplashActivityBinding((FrameLayout) rootView, flSplashFragment, splashContainer,
          tvPass);
    }
    // The error is built from whichever id was assigned last, so if only tv_pass is absent the
    // text ends in id/tv_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
