/*
 * Gives typed access to the three child views of the activity_splash layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind. bind resolves the two inner FrameLayout
 * containers and the tv_pass text view by id, then builds the object. A missing view stops the
 * binding with a NullPointerException naming its id.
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

import com.ixvador.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Two FrameLayout containers are held separately, so each one's id must be present in the
   * layout.
   */
  @NonNull
  public final FrameLayout flSplashFragment;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView tvPass;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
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
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the layout root; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which id is reported: fl_splash_fragment before splash_container before
    // tv_pass.
    missingId: {
      id = R.id.fl_splash_fragment;
      FrameLayout flSplashFragment = rootView.findViewById(id);
      if (flSplashFragment == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so it must actually be one, apart from the two inner
      // containers.
      return new ActivitySplashBinding((FrameLayout) rootView, flSplashFragment, splashContainer,
          tvPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
