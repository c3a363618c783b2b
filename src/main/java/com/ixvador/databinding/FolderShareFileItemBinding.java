/*
 * Gives typed access to the views of one folder_share_file_item row, rooted in a ConstraintLayout.
 * The inflate overloads build the row from its layout and hand the root to bind. bind resolves
 * each child by ID, throws on the first one absent, and passes the results to the private
 * constructor. The binding keeps no state beyond these final references.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class FolderShareFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CardView cvFileIcon;

  @NonNull
  public final FrameLayout flCheckbox;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llFileText;

  /**
   * Refers to the same object as the root view, exposed as a named field beside getRoot.
   */
  @NonNull
  public final ConstraintLayout llFiles;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  private FolderShareFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkbox,
      @NonNull CardView cvFileIcon, @NonNull FrameLayout flCheckbox, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivVideoStart, @NonNull LinearLayout llFileText,
      @NonNull ConstraintLayout llFiles, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cvFileIcon = cvFileIcon;
    this.flCheckbox = flCheckbox;
    this.ivFileIcon = ivFileIcon;
    this.ivVideoStart = ivVideoStart;
    this.llFileText = llFileText;
    this.llFiles = llFiles;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderShareFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderShareFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row's own root. Attaching, if asked,
    // happens afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.folder_share_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight children in field order and throws NullPointerException for the first missing
   * one; for example, a row with no checkbox fails before any other lookup.
   */
  @NonNull
  public static FolderShareFileItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cv_file_icon;
      CardView cvFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvFileIcon == null) {
        break missingId;
      }

      id = R.id.fl_checkbox;
      FrameLayout flCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (flCheckbox == null) {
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

      id = R.id.ll_file_text;
      LinearLayout llFileText = ViewBindings.findChildViewById(rootView, id);
      if (llFileText == null) {
        break missingId;
      }

      // This field is the root itself, so it is taken directly instead of searched for, since
      // findChildViewById looks only below the root; it needs no null check.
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

      // The root was already cast for llFiles above, so a root that is not a ConstraintLayout
      // fails before this point. Here it is passed twice, once under each name.
      return new FolderShareFileItemBinding((ConstraintLayout) rootView, checkbox, cvFileIcon,
          flCheckbox, ivFileIcon, ivVideoStart, llFileText, llFiles, tvFileInfo, tvFileName);
    }
    // getResourceName turns the kept ID into a name, such as one ending in id/tv_file_name, which
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
