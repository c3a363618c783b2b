/*
 * Keeps typed references to the views of the cloud_operete_history_dialog layout: a LinearLayout
 * root, the included file-info section and two text views. inflate builds the view tree and passes
 * its root to bind. bind returns a binding only when every child is found, and otherwise throws
 * with the name of the first missing one.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class CloudOpereteHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included section in its own binding, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  @NonNull
  public final TextView tvFileDelete;

  @NonNull
  public final TextView tvFileDown;

  private CloudOpereteHistoryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFileInfoBinding includeInfo, @NonNull TextView tvFileDelete,
      @NonNull TextView tvFileDown) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.tvFileDelete = tvFileDelete;
    this.tvFileDown = tvFileDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOpereteHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOpereteHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; parent, when given, only
    // provides layout params until addView. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cloud_operete_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOpereteHistoryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both text views are absent, tv_file_delete is reported because it is checked before
    // tv_file_down.
    missingId: {
      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      IncludeFileInfoBinding binding_includeInfo = IncludeFileInfoBinding.bind(includeInfo);

      id = R.id.tv_file_delete;
      TextView tvFileDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDelete == null) {
        break missingId;
      }

      id = R.id.tv_file_down;
      TextView tvFileDown = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDown == null) {
        break missingId;
      }

      // Casting the root means a layout with a root other than a LinearLayout throws
      // ClassCastException here.
      return new CloudOpereteHistoryDialogBinding((LinearLayout) rootView, binding_includeInfo,
          tvFileDelete, tvFileDown);
    }
    // Only a break reaches this point, so id is the view that failed, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
