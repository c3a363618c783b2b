/*
 * Binds the dialog_zip_loadding layout, whose RelativeLayout root contains one ChrysanthemumView.
 * Inflation follows the shared pattern of inflating without attaching, optionally adding the view
 * to the parent, then calling bind, which fails if the view is missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_common.widget.ChrysanthemumView;

public final class DialogZipLoaddingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChrysanthemumView imgLoading;

  private DialogZipLoaddingBinding(@NonNull RelativeLayout rootView,
      @NonNull ChrysanthemumView imgLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZipLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZipLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_zip_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZipLoaddingBinding bind(@NonNull View rootView) {
    // The library lookup searches the root's descendants by ID, and a null result here means
    // img_loading is absent from the inflated layout.
    ChrysanthemumView imgLoading = ViewBindings.findChildViewById(rootView, R.id.img_loading);
    if (imgLoading == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.img_loading)));
    }

    // The root is cast only after the child is found, so a layout with a non-RelativeLayout root
    // fails with ClassCastException instead of the missing-view exception.
    return new DialogZipLoaddingBinding((RelativeLayout) rootView, imgLoading);
  }
}
