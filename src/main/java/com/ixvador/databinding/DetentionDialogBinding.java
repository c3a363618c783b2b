/*
 * Wraps the detention_dialog layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind, which finds
 * each required child by id, stops at the first one absent, and only then runs the private
 * constructor. The root ConstraintLayout also serves as flDialog, so the two fields point at one
 * view, and the binding keeps no state beyond these references.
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

public final class DetentionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so no id
   * check guards this field.
   */
  @NonNull
  public final ConstraintLayout flDialog;

  @NonNull
  public final ImageView ivDetentionBg;

  @NonNull
  public final RecyclerView rvDetentionList;

  @NonNull
  public final ShadowLayout slDialogAgree;

  @NonNull
  public final TextView tvDialogAgree;

  @NonNull
  public final TextView tvDialogDisagree;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field of a returned binding is
   * null.
   */
  private DetentionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flDialog, @NonNull ImageView ivDetentionBg,
      @NonNull RecyclerView rvDetentionList, @NonNull ShadowLayout slDialogAgree,
      @NonNull TextView tvDialogAgree, @NonNull TextView tvDialogDisagree) {
    this.rootView = rootView;
    this.flDialog = flDialog;
    this.ivDetentionBg = ivDetentionBg;
    this.rvDetentionList = rvDetentionList;
    this.slDialogAgree = slDialogAgree;
    this.tvDialogAgree = tvDialogAgree;
    this.tvDialogDisagree = tvDialogDisagree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetentionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetentionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params, and attaching is left to addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.detention_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetentionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id holding
    // the first view, in this order, that was not found.
    missingId: {
      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      ConstraintLayout flDialog = (ConstraintLayout) rootView;

      id = R.id.iv_detention_bg;
      ImageView ivDetentionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetentionBg == null) {
        break missingId;
      }

      id = R.id.rv_detention_list;
      RecyclerView rvDetentionList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetentionList == null) {
        break missingId;
      }

      id = R.id.sl_dialog_agree;
      ShadowLayout slDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (slDialogAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_agree;
      TextView tvDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_disagree;
      TextView tvDialogDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDisagree == null) {
        break missingId;
      }

      return new DetentionDialogBinding((ConstraintLayout) rootView, flDialog, ivDetentionBg,
          rvDetentionList, slDialogAgree, tvDialogAgree, tvDialogDisagree);
    }
    // getResourceName turns the numeric id into its resource name, so a missing rv_detention_list
    // is reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
