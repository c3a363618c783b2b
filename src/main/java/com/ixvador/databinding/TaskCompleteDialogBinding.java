/*
 * Holds typed references to the views of the task-complete dialog layout, built either by
 * inflating that layout or by binding an existing view tree. Both `inflate` overloads end in
 * `bind`. It looks up the eight required children one by one and builds the instance only when
 * every lookup succeeds; otherwise it throws, naming the first absent id. The fields are final and
 * set once in the private constructor, so an instance always holds a full set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class TaskCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivPoint;

  /**
   * Same object as `rootView`: `bind` casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  private TaskCompleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivPoint,
      @NonNull ConstraintLayout llDialog, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvContent, @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvName, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivPoint = ivPoint;
    this.llDialog = llDialog;
    this.shadowLayout = shadowLayout;
    this.tvContent = tvContent;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` is always passed as false here and applied by `addView` below. With
    // `attachToParent` true, a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.task_complete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCompleteDialogBinding bind(@NonNull View rootView) {
    // The id last looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the block is left at the first null, so only that id is
    // reported and later ones are not checked. For example, if iv_point is absent, `id` still
    // holds `R.id.iv_point` at the break and the message names it, even if tv_content is absent
    // too.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the two image lookups have passed.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new TaskCompleteDialogBinding((ConstraintLayout) rootView, ivDialogClose, ivPoint,
          llDialog, shadowLayout, tvContent, tvDialogConfirm, tvDialogTitle, tvName, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
