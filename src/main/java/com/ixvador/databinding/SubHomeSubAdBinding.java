/*
 * Wraps the sub_home_sub_ad layout: a LinearLayout root and a FrameLayout iv_listitem_express
 * beneath it. bind looks up the FrameLayout, reuses the root as llBanner and builds the holder. If
 * the FrameLayout is absent, it throws with that id's resource name. inflate is only a front end
 * that creates the tree first.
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

public final class SubHomeSubAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ivListitemExpress;

  /**
   * Same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llBanner;

  private SubHomeSubAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ivListitemExpress, @NonNull LinearLayout llBanner) {
    this.rootView = rootView;
    this.ivListitemExpress = ivListitemExpress;
    this.llBanner = llBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHomeSubAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHomeSubAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root attributes become LayoutParams through parent even when the view is not attached.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sub_home_sub_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHomeSubAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Only one child is looked up, so any failure here reports iv_listitem_express.
    missingId: {
      id = R.id.iv_listitem_express;
      FrameLayout ivListitemExpress = rootView.findViewById(id);
      if (ivListitemExpress == null) {
        break missingId;
      }

      // No lookup is made here. A root that is not a LinearLayout fails with ClassCastException
      // before the constructor runs.
      LinearLayout llBanner = (LinearLayout) rootView;

      return new SubHomeSubAdBinding((LinearLayout) rootView, ivListitemExpress, llBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
