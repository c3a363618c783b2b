/*
 * Holds typed references to the item_file_manager_item layout: eight child views found by id, plus
 * the root ConstraintLayout exposed a second time as llFiles. inflate builds the tree and passes
 * its root to bind. bind looks up the eight ids in a fixed order, from checkbox to tv_tag, and
 * throws an exception naming the first one missing. An instance is built only when every lookup
 * succeeds and the root casts to ConstraintLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemFileManagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final CardView layoutFileIcon;

  /**
   * Refers to the same object as getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout llFiles;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTag;

  private ItemFileManagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivFileIcon, @NonNull ImageView ivVideoStart,
      @NonNull CardView layoutFileIcon, @NonNull ConstraintLayout llFiles,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clTitle = clTitle;
    this.ivFileIcon = ivFileIcon;
    this.ivVideoStart = ivVideoStart;
    this.layoutFileIcon = layoutFileIcon;
    this.llFiles = llFiles;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_file_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileManagerItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_start;
      ImageView ivVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStart == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids around it, so
      // R.id.layoutFileIcon has to match the name used in the layout exactly.
      id = R.id.layoutFileIcon;
      CardView layoutFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileIcon == null) {
        break missingId;
      }

      // llFiles is not looked up by id, because findChildViewById searches only below the root.
      // The root view, which this field stands for, is taken by casting rootView instead, and this
      // step never leads to the missing-view error.
      ConstraintLayout llFiles = (ConstraintLayout) rootView;

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once as rootView and once as llFiles, so both
      // references point to the same ConstraintLayout.
      return new ItemFileManagerItemBinding((ConstraintLayout) rootView, checkbox, clTitle,
          ivFileIcon, ivVideoStart, layoutFileIcon, llFiles, tvFileInfo, tvFileName, tvTag);
    }
    // For example, if tv_file_info is missing after the first five lookups succeed, id holds
    // R.id.tv_file_info here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
