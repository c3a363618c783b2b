/*
 * Binds the scan_skip_point_and_vip_item layout, a LinearLayout root that holds one required
 * ImageView exposed as ivBanner. Inflation always ends in bind, which finds that image by id and
 * either builds the binding or throws with the id's resource name.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ScanSkipPointAndVipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  private ScanSkipPointAndVipItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanSkipPointAndVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanSkipPointAndVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to create matching LayoutParams. Attaching is done by
    // hand, and only when asked, so a null parent must come with attachToParent set to false.
    View root = inflater.inflate(R.layout.scan_skip_point_and_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanSkipPointAndVipItemBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    // A missing ivBanner breaks out of this block before the binding is built.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ScanSkipPointAndVipItemBinding((LinearLayout) rootView, ivBanner);
    }
    // Converts R.id.ivBanner into its resource name so the exception text names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
