/*
 * Wraps the update_app_dialog layout, a LinearLayout root with close and background ImageViews, a
 * progress row holding a ProgressBar and a count TextView, a RecyclerView, a ShadowLayout under
 * tv_app_download and a version TextView. inflate builds the tree and defers to bind. bind looks
 * up eight children in a fixed order and builds the binding only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first id that is missing. getRoot and
 * llDialog return the same object.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class UpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUpdateBg;

  /**
   * The same object as rootView; bind takes it from the root instead of searching, so it can never
   * be the missing view.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final ShadowLayout tvAppDownload;

  @NonNull
  public final TextView tvProgressNum;

  @NonNull
  public final TextView tvVersionName;

  private UpdateAppDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivUpdateBg, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar pbProgress,
      @NonNull RecyclerView rvMsg, @NonNull ShadowLayout tvAppDownload,
      @NonNull TextView tvProgressNum, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivUpdateBg = ivUpdateBg;
    this.llDialog = llDialog;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.rvMsg = rvMsg;
    this.tvAppDownload = tvAppDownload;
    this.tvProgressNum = tvProgressNum;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root for bind; passing parent lets
    // the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.update_app_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      // findChildViewById returns the generic type the result is assigned to, so a view with this
      // id of another class fails here with ClassCastException rather than with the missing-view
      // error.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_update_bg;
      ImageView ivUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBg == null) {
        break missingId;
      }

      // No lookup happens here and id is not reassigned, so the next failure still reports the id
      // of a later lookup.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      // This id is camel-case, unlike the others, so an error for it ends in id/pbProgress.
      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.tv_app_download;
      ShadowLayout tvAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDownload == null) {
        break missingId;
      }

      id = R.id.tv_progress_num;
      TextView tvProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // rootView is cast a second time, so the root and llDialog fields end up holding one object.
      return new UpdateAppDialogBinding((LinearLayout) rootView, ivClose, ivUpdateBg, llDialog,
          llProgress, pbProgress, rvMsg, tvAppDownload, tvProgressNum, tvVersionName);
    }
    // Example: if only rv_msg is absent, the first four lookups succeed and id still holds
    // R.id.rv_msg at the break, so the message ends with id/rv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
