/*
 * Binds the file_open_vip_dialog layout, whose ConstraintLayout root holds five children that are
 * found by ID. The root itself is exposed a second time as llDialog. inflate creates the layout
 * and hands it to bind, which stops at the first child it cannot find and throws with that ID's
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class FileOpenVipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final RecyclerView rvOpenVipPrivilegeList;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDialogAgree;

  private FileOpenVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llDialog,
      @NonNull RecyclerView rvOpenVipPrivilegeList, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvDialogAgree) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.rvOpenVipPrivilegeList = rvOpenVipPrivilegeList;
    this.shadowLayout = shadowLayout;
    this.tvDialogAgree = tvDialogAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileOpenVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileOpenVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the dialog layout itself. Any attachment
    // happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.file_open_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileOpenVipDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, since findChildViewById searches only below the
      // view it is given and would not return the root. id is not updated for this step, so it can
      // never be the ID reported as missing.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.rv_open_vip_privilege_list;
      RecyclerView rvOpenVipPrivilegeList = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenVipPrivilegeList == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agree;
      TextView tvDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAgree == null) {
        break missingId;
      }

      // rootView is cast a second time here. If the root is not a ConstraintLayout, the earlier
      // cast for llDialog has already thrown.
      return new FileOpenVipDialogBinding((ConstraintLayout) rootView, ivBg, ivClose, llDialog,
          rvOpenVipPrivilegeList, shadowLayout, tvDialogAgree);
    }
    // id holds the ID of the first lookup that failed. For example, if ivBg is present and ivClose
    // is not, the message names ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
