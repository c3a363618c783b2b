/*
 * Binds the foot_load_more layout, whose FrameLayout root holds a Lottie animation view and a text
 * view, to typed final fields. Callers either call inflate, which builds the view tree and passes
 * its root to bind, or hand an already inflated root straight to bind. bind looks up each child by
 * id and returns a binding only when both are found; otherwise it throws a NullPointerException
 * naming the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixvador.R;

public final class FootLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoad;

  @NonNull
  public final TextView tvNoMore;

  private FootLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieLoad,
      @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.lottieLoad = lottieLoad;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.foot_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootLoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottie_load;
      LottieAnimationView lottieLoad = rootView.findViewById(id);
      if (lottieLoad == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind accepts only a FrameLayout root holding both ids.
      return new FootLoadMoreBinding((FrameLayout) rootView, lottieLoad, tvNoMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
