/*
 * Binds the include_file_info layout, a LinearLayout holding a file icon, a video start image and
 * three text views for file details. inflate creates the layout and passes it to bind. bind finds
 * each child by id and either returns a fully populated binding or throws, naming the first
 * missing id.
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

public final class IncludeFileInfoBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; unlike the child fields, no separate field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileInfoNickName;

  @NonNull
  public final TextView tvFileName;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private IncludeFileInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivVideoStart, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileInfoNickName, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivVideoStart = ivVideoStart;
    this.tvFileInfo = tvFileInfo;
    this.tvFileInfoNickName = tvFileInfoNickName;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_file_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFileInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure path can name it.
    int id;
    // A null result breaks to the throw after this block. When several views are missing, the
    // first in this order, starting with iv_file_icon, is reported.
    missingId: {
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

      id = R.id.tv_file_info;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_info_nick_name;
      TextView tvFileInfoNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfoNickName == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new IncludeFileInfoBinding((LinearLayout) rootView, ivFileIcon, ivVideoStart,
          tvFileInfo, tvFileInfoNickName, tvFileName);
    }
    // Produces a name of the form package:id/entry, such as one ending in id/tv_file_name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
