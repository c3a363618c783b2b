/*
 * Binds the skeleton_jmy_home layout: a LinearLayout root and a required FrameLayout found by the
 * fl_space id. The root is exposed twice, through getRoot and through skeletonJmyHome. inflate
 * always ends in bind, which fails with the id's resource name if fl_space is absent.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class SkeletonJmyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSpace;

  /**
   * Refers to the same view as rootView, because bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout skeletonJmyHome;

  private SkeletonJmyHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flSpace,
      @NonNull LinearLayout skeletonJmyHome) {
    this.rootView = rootView;
    this.flSpace = flSpace;
    this.skeletonJmyHome = skeletonJmyHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonJmyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to give the root LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonJmyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only shapes LayoutParams. The root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_jmy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonJmyHomeBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    // If fl_space cannot be found, control breaks out of this block with id still set to
    // R.id.fl_space.
    missingId: {
      id = R.id.fl_space;
      FrameLayout flSpace = rootView.findViewById(id);
      if (flSpace == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself fills it, so getRoot and skeletonJmyHome
      // return the same view.
      LinearLayout skeletonJmyHome = (LinearLayout) rootView;

      return new SkeletonJmyHomeBinding((LinearLayout) rootView, flSpace, skeletonJmyHome);
    }
    // Resolves the failed id to its resource name so the exception identifies fl_space by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
