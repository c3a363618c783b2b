/*
 * Wraps the fmp_gather_share_file_item layout in a holder with public final fields for each child.
 * It resolves the same ids into the same field types as the fmp_file_item binding: a title
 * ConstraintLayout, four ImageViews including one named checkbox, and three TextViews under a
 * LinearLayout root. Both inflate overloads end in bind, which looks the children up in a fixed
 * order and either builds the holder or throws naming the first absent id. llFiles is not searched
 * for: it is the root view itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class FmpGatherShareFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvTag;

  /**
   * Only bind calls this constructor, once every child has been resolved, so a built instance
   * never holds a null field.
   */
  private FmpGatherShareFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull ConstraintLayout clTitle, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivMore, @NonNull ImageView ivVideoStart, @NonNull LinearLayout llFiles,
      @NonNull TextView tvFileInfo, @NonNull TextView tvFileName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clTitle = clTitle;
    this.ivFileIcon = ivFileIcon;
    this.ivMore = ivMore;
    this.ivVideoStart = ivVideoStart;
    this.llFiles = llFiles;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmpGatherShareFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmpGatherShareFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so parent only contributes layout params; the
    // root is attached by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fmp_gather_share_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmpGatherShareFileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    missingId: {
      // Each lookup searches the root's descendants and yields null when the id is absent. The
      // first failing check wins: if iv_more and tv_file_name are both missing, the error names
      // iv_more.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
      if (clTitle == null) {
        id = R.id.cl_title;
        break missingId;
      }
      ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, R.id.iv_file_icon);
      if (ivFileIcon == null) {
        id = R.id.iv_file_icon;
        break missingId;
      }
      ImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (ivMore == null) {
        id = R.id.iv_more;
        break missingId;
      }
      ImageView ivVideoStart = ViewBindings.findChildViewById(rootView, R.id.iv_video_start);
      if (ivVideoStart == null) {
        id = R.id.iv_video_start;
        break missingId;
      }
      // The root is cast to LinearLayout and reused as llFiles, so llFiles and getRoot() are the
      // same view; another root type throws ClassCastException here.
      LinearLayout llFiles = (LinearLayout) rootView;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, R.id.tv_file_info);
      if (tvFileInfo == null) {
        id = R.id.tv_file_info;
        break missingId;
      }
      TextView tvFileName = ViewBindings.findChildViewById(rootView, R.id.tv_file_name);
      if (tvFileName == null) {
        id = R.id.tv_file_name;
        break missingId;
      }
      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (tvTag == null) {
        id = R.id.tv_tag;
        break missingId;
      }
      // The root is passed twice, as rootView and as llFiles.
      return new FmpGatherShareFileItemBinding((LinearLayout) rootView, checkbox, clTitle,
          ivFileIcon, ivMore, ivVideoStart, llFiles, tvFileInfo, tvFileName, tvTag);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the thrown message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
