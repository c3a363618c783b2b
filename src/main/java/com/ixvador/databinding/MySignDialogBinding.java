/*
 * Maps the my_sign_dialog layout onto typed fields, with a ConstraintLayout as its root. Five
 * children are found by ID in a fixed order, and the first one absent ends the search and is named
 * in the thrown exception. The root itself also fills llDialog. bind assigns it directly, so
 * getRoot() and llDialog return the same object.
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

public final class MySignDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivPoint;

  /**
   * Holds the same object as rootView, since bind assigns the root view here rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  private MySignDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull ImageView ivPoint,
      @NonNull ConstraintLayout llDialog, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivPoint = ivPoint;
    this.llDialog = llDialog;
    this.shadowLayout = shadowLayout;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root, not the parent, which bind needs.
    // Attachment, if asked for, is done in the next step.
    View root = inflater.inflate(R.layout.my_sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySignDialogBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its ID can be reported.
    int id;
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

      // No lookup or null check is needed because this is the root view itself. If the root is not
      // a ConstraintLayout, this cast fails with ClassCastException, not the NullPointerException
      // below.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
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

      return new MySignDialogBinding((ConstraintLayout) rootView, ivDialogClose, ivPoint, llDialog,
          shadowLayout, tvDialogConfirm, tvDialogTitle);
    }
    // At this point id still holds the last ID tried, which is the missing one. It is turned into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
