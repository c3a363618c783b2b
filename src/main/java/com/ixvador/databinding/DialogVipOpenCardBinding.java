/*
 * Gives typed access to the views of the dialog_vip_open_card layout, so callers don't need to
 * repeat id lookups. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, and then pass the root to bind. bind resolves each child by id and
 * builds the immutable holder. If any child is absent, it throws a NullPointerException that names
 * that id's resource. The root also serves as llDialog, so that field and getRoot return the same
 * ConstraintLayout.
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

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class DialogVipOpenCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDialogAgree;

  private DialogVipOpenCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llDialog,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvDialogAgree) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.shadowLayout = shadowLayout;
    this.tvDialogAgree = tvDialogAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_vip_open_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOpenCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the resource that was not
    // found. Code after the block then runs only on failure.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // llDialog is not looked up: the root itself is cast. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException instead of the missing-view message.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agree;
      TextView tvDialogAgree = (TextView) rootView.findViewById(id);
      if (tvDialogAgree == null) {
        break missingId;
      }

      return new DialogVipOpenCardBinding((ConstraintLayout) rootView, ivBg, ivClose, llDialog,
          shadowLayout, tvDialogAgree);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the exact
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
