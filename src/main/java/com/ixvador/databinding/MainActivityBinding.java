/*
 * Gives typed access to the main_activity layout. Its FrameLayout root is also exposed as
 * flMainParent, beside the fragment container found under main_host_fragment. bind needs only that
 * one lookup and throws a NullPointerException naming it if it is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; bind casts the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout flMainParent;

  @NonNull
  public final FragmentContainerView mainHostFragment;

  private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMainParent,
      @NonNull FragmentContainerView mainHostFragment) {
    this.rootView = rootView;
    this.flMainParent = flMainParent;
    this.mainHostFragment = mainHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent adds the root below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root itself is taken by cast; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flMainParent = (FrameLayout) rootView;

      id = R.id.main_host_fragment;
      FragmentContainerView mainHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainHostFragment == null) {
        break missingId;
      }

      return new MainActivityBinding((FrameLayout) rootView, flMainParent, mainHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
