/*
 * Binds the VIP dialog layout, a ConstraintLayout root with two image views and a RecyclerView,
 * and reuses the root as the llDialog field. Callers inflate through either overload or call bind
 * on an existing root. bind resolves ivBg, ivClose and rv_main_vip_privilege_list in that order
 * and throws NullPointerException naming the first that is missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class MainVipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * References the root itself, not a separate child, so changing its padding or visibility
   * changes the whole dialog view.
   */
  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final RecyclerView rvMainVipPrivilegeList;

  private MainVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llDialog,
      @NonNull RecyclerView rvMainVipPrivilegeList) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.rvMainVipPrivilegeList = rvMainVipPrivilegeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; adding to it is conditional, and a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.main_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainVipDialogBinding bind(@NonNull View rootView) {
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

      // Taken from the root between the ivClose and list lookups, with no null check, because the
      // root cannot be absent. A root of another type throws ClassCastException here.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      // If only the list is missing, the earlier steps succeed and id ends up naming
      // rv_main_vip_privilege_list in the message.
      id = R.id.rv_main_vip_privilege_list;
      RecyclerView rvMainVipPrivilegeList = ViewBindings.findChildViewById(rootView, id);
      if (rvMainVipPrivilegeList == null) {
        break missingId;
      }

      return new MainVipDialogBinding((ConstraintLayout) rootView, ivBg, ivClose, llDialog,
          rvMainVipPrivilegeList);
    }
    // Runs only after a break and turns the numeric ID into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
