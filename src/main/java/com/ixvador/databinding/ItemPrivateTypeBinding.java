/*
 * Binds item_private_type, a LinearLayout root holding an ImageView and a TextView found by id,
 * with the root also exposed as llType. bind checks the two children in order and throws naming
 * the first id it misses.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class ItemPrivateTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvType;

  private ItemPrivateTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout llType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llType = llType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value; it is attached to parent afterwards only
    // if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_private_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Both lookups share this block, and a miss breaks to the throw with id still holding that
    // lookup, so a missing tv_type reports tv_type.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // llType is the root itself, so no lookup or null check applies; llType and getRoot return
      // the same object, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout llType = (LinearLayout) rootView;

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPrivateTypeBinding((LinearLayout) rootView, ivType, llType, tvType);
    }
    // The message carries the resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
