/*
 * Binds the point_get_dialog layout to typed fields: close and point images, a ShadowLayout,
 * title, point and confirm texts, and the root LinearLayout exposed as llDialog. Both inflate
 * overloads inflate the layout and hand its root to bind. bind checks each child by ID, reuses the
 * root for llDialog, and builds the immutable instance.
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
import com.lihang.ShadowLayout;

public final class PointGetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivPoint;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up by ID.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPoint;

  private PointGetDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivPoint, @NonNull LinearLayout llDialog,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivPoint = ivPoint;
    this.llDialog = llDialog;
    this.shadowLayout = shadowLayout;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointGetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointGetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; any attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.point_get_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGetDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it holds the first ID not found.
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

      // The cast sits between lookups. A root that is not a LinearLayout passes the two image
      // lookups and then throws ClassCastException here, before shadow_layout is checked.
      LinearLayout llDialog = (LinearLayout) rootView;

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

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root is cast again for rootView; by this point it has already passed the cast above.
      return new PointGetDialogBinding((LinearLayout) rootView, ivDialogClose, ivPoint, llDialog,
          shadowLayout, tvDialogConfirm, tvDialogTitle, tvPoint);
    }
    // The failing ID is turned into its resource name, such as one ending in id/tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child stops binding with an exception instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
