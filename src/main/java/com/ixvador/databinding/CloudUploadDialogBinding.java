/*
 * Gives typed access to the cloud_zallario_dialog layout: a close icon, a LinearLayout named llbg,
 * a progress bar, a RecyclerView and two space text views. inflate runs the layout through bind,
 * which looks up all six children in order and only then calls the private constructor. Callers
 * get either a fully populated instance or an exception naming the first absent view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Binds cloud_zallario_dialog, whose root is a FrameLayout rather than the LinearLayout of the sort
 * dialogs. getRoot returns that FrameLayout.
 */
public final class CloudUploadDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCloudSpace;

  @NonNull
  public final TextView tvSelfSpace;

  private CloudUploadDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llbg, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCloudSpace,
      @NonNull TextView tvSelfSpace) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llbg = llbg;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvCloudSpace = tvCloudSpace;
    this.tvSelfSpace = tvSelfSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudUploadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudUploadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added with
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.cloud_zallario_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudUploadDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a null result the block is exited with id still set to the id just tried, and the
    // resource name of that id goes into the message.
    missingId: {
      id = R.id.iv_close;
      // The generic return of findChildViewById is cast to the declared type here, so a view with
      // this id that is not an ImageView throws ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      LinearLayout llbg;
      id = R.id.llbg;
      llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      ProgressBar progressBar;
      id = R.id.progress_bar;
      progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      RecyclerView recyclerView;
      id = R.id.recyclerView;
      recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      TextView tvCloudSpace;
      id = R.id.tv_cloud_space;
      tvCloudSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudSpace == null) {
        break missingId;
      }

      TextView tvSelfSpace;
      id = R.id.tv_self_space;
      tvSelfSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfSpace == null) {
        break missingId;
      }

      // The root must be a FrameLayout; anything else throws ClassCastException before an instance
      // exists.
      return new CloudUploadDialogBinding((FrameLayout) rootView, ivClose, llbg, progressBar,
          recyclerView, tvCloudSpace, tvSelfSpace);
    }
    // Example: if iv_close, llbg and progress_bar resolve but recyclerView does not, id equals
    // R.id.recyclerView. The message then ends with a name of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
