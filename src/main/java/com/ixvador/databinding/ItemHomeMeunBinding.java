/*
 * Binds the item_home_meun layout: the inflate methods inflate it and hand the root to bind, which
 * finds its ImageView and TextView or throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemHomeMeunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMeun;

  @NonNull
  public final TextView tvName;

  private ItemHomeMeunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMeun,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMeun = ivMeun;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMeunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMeunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; asking the
    // inflater to attach would return parent instead. Attachment happens below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_meun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeunBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break skips the return, and id still names the view that was not
    // found.
    missingId: {
      id = R.id.iv_meun;
      ImageView ivMeun = ViewBindings.findChildViewById(rootView, id);
      if (ivMeun == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // children were found.
      return new ItemHomeMeunBinding((LinearLayout) rootView, ivMeun, tvName);
    }
    // Example: if tv_name is missing, iv_meun was found first, so the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
