/*
 * Inflates the zip_player_activity layout and binds four child views and one included section to
 * typed fields. inflate builds the tree and passes its root to bind. bind finds the included
 * section as a plain view and wraps it in an IncludeTitleLeftBinding before it runs the remaining
 * lookups. If any lookup returns null, no holder is built and the missing id is reported.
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

public final class ZipPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleLeftBinding includeTitle;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  private ZipPlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileSize, @NonNull TextView tvName, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivFileIcon = ivFileIcon;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZipPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZipPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here, because attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.zip_player_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZipPlayerActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.include_title;
      // Looked up as a plain View because the field holds a binding, so only null is checked at
      // this step.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the other lookups, and anything it throws is not caught here, so it skips the
      // missing-id report below.
      IncludeTitleLeftBinding binding_includeTitle = IncludeTitleLeftBinding.bind(includeTitle);

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ZipPlayerActivityBinding((LinearLayout) rootView, binding_includeTitle, ivFileIcon,
          tvFileSize, tvName, tvOpen);
    }
    // id still holds the last id assigned before the break. For example, if only tv_open is
    // missing, the message names tv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
