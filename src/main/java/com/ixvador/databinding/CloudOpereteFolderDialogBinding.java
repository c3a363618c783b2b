/*
 * Keeps typed references to the views of the cloud_operete_folder_dialog layout, under a
 * LinearLayout root. inflate creates the views and passes the root to bind, which searches for the
 * included file-info section and each text view by id. bind returns a binding only if all of them
 * exist, and otherwise throws with the name of the first one that is absent.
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

public final class CloudOpereteFolderDialogBinding implements ViewBinding {
  /**
   * This is read through getRoot and is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvRename;

  private CloudOpereteFolderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFileInfoBinding includeInfo, @NonNull TextView tvDelete,
      @NonNull TextView tvMove, @NonNull TextView tvMultiple, @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.tvDelete = tvDelete;
    this.tvMove = tvMove;
    this.tvMultiple = tvMultiple;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOpereteFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOpereteFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned root is always the
    // layout's own root. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.cloud_operete_folder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOpereteFolderDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks follow field order: include_info first, then tv_delete, tv_move, tv_multiple and
    // tv_rename. If tv_move and tv_rename are both missing, tv_move is named.
    missingId: {
      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      IncludeFileInfoBinding binding_includeInfo = IncludeFileInfoBinding.bind(includeInfo);

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new CloudOpereteFolderDialogBinding((LinearLayout) rootView, binding_includeInfo,
          tvDelete, tvMove, tvMultiple, tvRename);
    }
    // Converts the failing id to its resource name so the thrown message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
