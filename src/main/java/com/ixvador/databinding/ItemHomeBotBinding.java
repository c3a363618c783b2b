/*
 * Holds typed references to the item_home_bot layout: two ImageViews and three TextViews found by
 * id, plus the root LinearLayout exposed again as llFiles. inflate builds the tree and passes its
 * root to bind. bind resolves the five ids in a fixed order and throws an exception naming the
 * first one missing. An instance is built only when all five resolve.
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

public final class ItemHomeBotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileIcon;

  @NonNull
  public final ImageView ivVideoStart;

  /**
   * Refers to the same object as getRoot(); it is taken by casting the root, not found by id.
   */
  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvLookFile;

  private ItemHomeBotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileIcon,
      @NonNull ImageView ivVideoStart, @NonNull LinearLayout llFiles, @NonNull TextView tvFileInfo,
      @NonNull TextView tvFileName, @NonNull TextView tvLookFile) {
    this.rootView = rootView;
    this.ivFileIcon = ivFileIcon;
    this.ivVideoStart = ivVideoStart;
    this.llFiles = llFiles;
    this.tvFileInfo = tvFileInfo;
    this.tvFileName = tvFileName;
    this.tvLookFile = tvLookFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBotBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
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

      // findChildViewById looks only at the root's descendants, so the root itself cannot be found
      // by id and is cast instead. This step never triggers the missing-view error, though a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llFiles = (LinearLayout) rootView;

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

      id = R.id.tv_look_file;
      TextView tvLookFile = ViewBindings.findChildViewById(rootView, id);
      if (tvLookFile == null) {
        break missingId;
      }

      return new ItemHomeBotBinding((LinearLayout) rootView, ivFileIcon, ivVideoStart, llFiles,
          tvFileInfo, tvFileName, tvLookFile);
    }
    // For example, with every view but tv_look_file present, id holds R.id.tv_look_file and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
