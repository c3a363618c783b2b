/*
 * Holds typed references to the five child views of the file_list_item row layout, which must have
 * a LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing view to bind; both paths end in bind, which resolves ids in a fixed order and
 * stops at the first one that is absent. The fields are final and public, so a binding is filled
 * once by its private constructor and then read directly.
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

public final class FileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewFileDateAndSize;

  private FileListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull TextView tvFileDate, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull LinearLayout viewFileDateAndSize) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.viewFileDateAndSize = viewFileDateAndSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params;
    // attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileListItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Ids are checked in this order and the block is left at the first null, so if both
    // tv_file_date and tv_file_name were missing, the exception would name tv_file_date only.
    missingId: {
      id = R.id.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_date;
      TextView tvFileDate = rootView.findViewById(id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.viewFileDateAndSize;
      LinearLayout viewFileDateAndSize = rootView.findViewById(id);
      if (viewFileDateAndSize == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after all five children were found, so a
      // wrong root type shows up as ClassCastException rather than the missing-view message.
      return new FileListItemBinding((LinearLayout) rootView, ivFileIcon, tvFileDate, tvFileName,
          tvFileSize, viewFileDateAndSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
