/*
 * Binds the local_zip_preview_item layout, a ConstraintLayout root with three ImageViews, a nested
 * ConstraintLayout, a CardView and three TextViews, to typed fields. The inflate overloads build
 * the tree and pass it to bind, which finds eight children by ID in declaration order and throws
 * on the first absent one. The llFiles field is taken from the root itself, so it refers to the
 * same view that getRoot returns.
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

public final class LocalZipPreviewItemBinding implements ViewBinding {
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
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout llFiles;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTag;

  private LocalZipPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkbox, @NonNull ConstraintLayout clTitle, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivVideoStart, @NonNull CardView layoutFileIcon,
      @NonNull ConstraintLayout llFiles, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileName, @NonNull TextView tvTag) {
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
  public static LocalZipPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalZipPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through the addView call
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.local_zip_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalZipPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path: a null result breaks out with id
    // naming the view that was not found.
    missingId: {
      id = R.id.checkbox;
      // The lookup result is assigned to an ImageView, so a view with this ID of an unrelated type
      // throws ClassCastException instead of reaching the missing-ID path.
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

      id = R.id.layoutFileIcon;
      CardView layoutFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileIcon == null) {
        break missingId;
      }

      // Placed between the lookups in field order; it cannot fail a null check because it is the
      // root passed in, not a child.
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

      // Reached only when all eight lookups found a view; the root must be a ConstraintLayout for
      // both this cast and the earlier one.
      return new LocalZipPreviewItemBinding((ConstraintLayout) rootView, checkbox, clTitle,
          ivFileIcon, ivVideoStart, layoutFileIcon, llFiles, tvFileInfo, tvFileName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
