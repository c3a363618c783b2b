/*
 * Binds the small file_picker_empty layout: a RelativeLayout root with an image and a text view
 * found by ID. Callers either inflate it or bind an existing root. bind checks iv_empty before
 * tv_empty and throws with the name of the first one missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class FilePickerEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private FilePickerEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilePickerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the XML root's layout params, so a container
    // that later takes this root must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilePickerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own RelativeLayout root is returned, never the
    // parent.
    View root = inflater.inflate(R.layout.file_picker_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilePickerEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // If both views exist but the root is not a RelativeLayout, this cast throws
      // ClassCastException rather than the missing-view error.
      return new FilePickerEmptyBinding((RelativeLayout) rootView, ivEmpty, tvEmpty);
    }
    // If iv_empty exists and tv_empty does not, id still holds R.id.tv_empty here, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
