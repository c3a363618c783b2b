/*
 * Wraps the upload_operate_dialog layout, a LinearLayout root with five TextViews: tv_delete,
 * tv_open, tv_pause, tv_retry and tv_start. inflate builds the tree and passes it to bind, the
 * only path to the private constructor. bind looks up the five views in that order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Every instance
 * therefore holds all five references non-null.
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

public final class UploadOperateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvStart;

  private UploadOperateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvOpen, @NonNull TextView tvPause, @NonNull TextView tvRetry,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvOpen = tvOpen;
    this.tvPause = tvPause;
    this.tvRetry = tvRetry;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadOperateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadOperateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.upload_operate_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadOperateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Lookups stop at the first failure, so if tv_pause and tv_start are both absent, the
      // message names tv_pause.
      id = R.id.tv_pause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UploadOperateDialogBinding((LinearLayout) rootView, tvDelete, tvOpen, tvPause,
          tvRetry, tvStart);
    }
    // getResourceName turns the int id into package:type/entry form, such as one ending in
    // id/tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
