/*
 * Binds the views of the transfer_non_support_activity layout: a LinearLayout root, five child
 * views and one included title block. inflate builds the tree and passes its root to bind. bind
 * looks up each view in a fixed order and wraps the included block in its own
 * IncludeTitleLeftBinding. A binding is returned only if all six are found, and the title block's
 * views are reached through includeTitle.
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

public final class TransferNonSupportActivityBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvSubTitle;

  private TransferNonSupportActivityBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLeftBinding includeTitle, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileSize, @NonNull TextView tvName, @NonNull TextView tvOpen,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivFileIcon = ivFileIcon;
    this.tvFileSize = tvFileSize;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferNonSupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferNonSupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by hand so that the returned root is
    // this layout's own.
    View root = inflater.inflate(R.layout.transfer_non_support_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferNonSupportActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs as soon as include_title is found, before the remaining lookups. Any exception it
      // throws passes straight out of this method, so the later views are never checked.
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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout for this cast to succeed.
      return new TransferNonSupportActivityBinding((LinearLayout) rootView, binding_includeTitle,
          ivFileIcon, tvFileSize, tvName, tvOpen, tvSubTitle);
    }
    // Example: if the icon and size views exist but tv_name does not, id was last set to
    // R.id.tv_name, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
