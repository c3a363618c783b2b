/*
 * Wraps the file_share_popup layout, whose root must be a LinearLayout, and keeps typed references
 * to its image view and its text view. Both inflate overloads end in bind, which looks up each
 * required id in order and either builds the holder or throws with the resource name of the first
 * id it could not find.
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

public final class FileSharePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final TextView tvPopupContext;

  private FileSharePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPopup,
      @NonNull TextView tvPopupContext) {
    this.rootView = rootView;
    this.ivPopup = ivPopup;
    this.tvPopupContext = tvPopupContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true
    // attachToParent needs a non-null parent for addView to succeed.
    View root = inflater.inflate(R.layout.file_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSharePopupBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // If both iv_popup and tv_popup_context were absent, only iv_popup would be named, since the
      // block is left at the first null.
      id = R.id.iv_popup;
      ImageView ivPopup = rootView.findViewById(id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.tv_popup_context;
      TextView tvPopupContext = rootView.findViewById(id);
      if (tvPopupContext == null) {
        break missingId;
      }

      // The cast of the root runs after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      return new FileSharePopupBinding((LinearLayout) rootView, ivPopup, tvPopupContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
