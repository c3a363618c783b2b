/*
 * Holds the two child views of the gallery_fragment1 layout, an animation view and a text view.
 * inflate loads the layout and hands its root to bind, which finds both views by ID or throws,
 * naming the first one missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;

public final class GalleryFragment1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoad;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; bind calls it only after both lookups return non-null.
   */
  private GalleryFragment1Binding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieLoad, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.lottieLoad = lottieLoad;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root rather than the parent reaches bind. addView
    // then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFragment1Binding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // lottie_load is checked first, so if both views are missing the message names lottie_load.
      id = R.id.lottie_load;
      LottieAnimationView lottieLoad = ViewBindings.findChildViewById(rootView, R.id.lottie_load);
      if (lottieLoad == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.tv_next);
      if (tvNext == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new GalleryFragment1Binding((LinearLayout) rootView, lottieLoad, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
