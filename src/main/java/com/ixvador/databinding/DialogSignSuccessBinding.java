/*
 * Binds the views of the dialog_sign_success layout, whose root is a ConstraintLayout. The inflate
 * overloads load the layout and then call bind on the resulting root. bind resolves five children
 * by ID and reuses the root for llDialog. A holder is built only after every lookup succeeds, and
 * otherwise an exception names the first missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class DialogSignSuccessBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which is typed as ConstraintLayout here, unlike the LinearLayout
   * roots of the other dialogs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Declared as ConstraintLayout, and it holds the root view itself rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout llDialog;

  /**
   * Its type comes from an external layout library, so the view with this ID must be that class.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoldCoin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after the root has been cast and all lookups have
   * passed.
   */
  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout llDialog,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvConfirm, @NonNull TextView tvGoldCoin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llDialog = llDialog;
    this.shadowLayout = shadowLayout;
    this.tvConfirm = tvConfirm;
    this.tvGoldCoin = tvGoldCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the inflated ConstraintLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so that on a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of another type throws ClassCastException only
      // if iv_close and ll_content were found first. Otherwise the missing-view exception comes
      // first.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_gold_coin;
      TextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and llDialog are one object.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, ivClose, llContent,
          llDialog, shadowLayout, tvConfirm, tvGoldCoin, tvTitle);
    }
    // For example, with shadow_layout missing, id holds R.id.shadow_layout, and the message ends
    // with its full resource name, even if tv_title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
