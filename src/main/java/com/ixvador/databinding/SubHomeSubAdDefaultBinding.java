/*
 * Wraps the sub_home_sub_ad_default layout: a LinearLayout root containing a LinearLayout
 * ll_default and a plain View view_default. bind looks both up in that order and throws naming the
 * first one missing; otherwise the holder keeps the root and both children. Here llDefault comes
 * from findViewById rather than from a cast of the root.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class SubHomeSubAdDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDefault;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View viewDefault;

  private SubHomeSubAdDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDefault, @NonNull View viewDefault) {
    this.rootView = rootView;
    this.llDefault = llDefault;
    this.viewDefault = viewDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHomeSubAdDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHomeSubAdDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here. It must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.sub_home_sub_ad_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHomeSubAdDefaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById checks the root itself and its descendants.
      id = R.id.ll_default;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      // Reached only when ll_default was found, so if both are missing the error names ll_default.
      id = R.id.view_default;
      View viewDefault = rootView.findViewById(id);
      if (viewDefault == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new SubHomeSubAdDefaultBinding((LinearLayout) rootView, llDefault, viewDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
