/*
 * Binds the dialog_folder_operete layout: an ImageView and four TextViews under a LinearLayout
 * root. inflate inflates the layout, optionally adds it to a parent, then calls bind. bind looks
 * up the five ids in order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing one.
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

/**
 * Child views are public final fields, read directly rather than through getters; only the root is
 * behind getRoot.
 */
public final class DialogFolderOpereteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFolderIcon;

  @NonNull
  public final TextView tvFolderDelete;

  @NonNull
  public final TextView tvFolderInfo;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderRename;

  /**
   * Private so every instance passes through the null checks in bind first.
   */
  private DialogFolderOpereteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFolderIcon, @NonNull TextView tvFolderDelete,
      @NonNull TextView tvFolderInfo, @NonNull TextView tvFolderName,
      @NonNull TextView tvFolderRename) {
    this.rootView = rootView;
    this.ivFolderIcon = ivFolderIcon;
    this.tvFolderDelete = tvFolderDelete;
    this.tvFolderInfo = tvFolderInfo;
    this.tvFolderName = tvFolderName;
    this.tvFolderRename = tvFolderRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFolderOpereteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout params; the view is attached by the separate
   * addView, so the returned binding wraps the new root.
   */
  @NonNull
  public static DialogFolderOpereteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_folder_operete, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFolderOpereteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id; with tv_folder_info missing, id stays R.id.tv_folder_info
    // after the break, and tv_folder_name and tv_folder_rename are not searched.
    missingId: {
      id = R.id.iv_folder_icon;
      ImageView ivFolderIcon = rootView.findViewById(id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      id = R.id.tv_folder_delete;
      TextView tvFolderDelete = rootView.findViewById(id);
      if (tvFolderDelete == null) {
        break missingId;
      }

      id = R.id.tv_folder_info;
      TextView tvFolderInfo = rootView.findViewById(id);
      if (tvFolderInfo == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_rename;
      TextView tvFolderRename = rootView.findViewById(id);
      if (tvFolderRename == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the layout must have a LinearLayout at its top.
      return new DialogFolderOpereteBinding((LinearLayout) rootView, ivFolderIcon, tvFolderDelete,
          tvFolderInfo, tvFolderName, tvFolderRename);
    }
    // Turns the stored numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
