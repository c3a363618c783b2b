/*
 * Binds the dialog_sign layout, keeping its root LinearLayout, two ImageViews, a ShadowLayout and
 * three TextViews in final fields. Either inflate overload inflates without attaching, optionally
 * adds the root to the given parent, then calls bind. bind resolves the six child ids in order and
 * either returns a fully populated binding or throws on the first id it cannot find. llDialog is
 * the root itself, not a separate child.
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

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivPoint;

  /**
   * Points at the same LinearLayout as rootView, so changes made through either field affect one
   * view.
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

  private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogClose,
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
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred, so the root view, not the
    // parent, comes back and is passed to bind.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step never breaks out; a root of another type throws
      // ClassCastException instead of the NullPointerException below.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // rootView and llDialog receive the same root, matching the two fields declared above.
      return new DialogSignBinding((LinearLayout) rootView, ivDialogClose, ivPoint, llDialog,
          shadowLayout, tvDialogConfirm, tvDialogTitle, tvPoint);
    }
    // The message carries the resolved entry name, for example that of a missing tv_point, instead
    // of its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
