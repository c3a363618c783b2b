/*
 * Holds typed references to the views of the sign_complete_dialog layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from that layout and pass it to bind.
 * bind looks up thirteen children by ID in a fixed order, reuses the root itself as llDialog, and
 * returns an immutable holder only if every lookup succeeds. A missing child ends binding with a
 * NullPointerException naming its ID.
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

public final class SignCompleteDialogBinding implements ViewBinding {
  /**
   * Same object as llDialog, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppSign;

  @NonNull
  public final ImageView ivClientSign;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivSuperSign;

  @NonNull
  public final ImageView ivWebSign;

  /**
   * Not found by a child lookup but set to the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Found under the sign_status ID, separately from shadowLayout, although both fields share the
   * ShadowLayout type.
   */
  @NonNull
  public final ShadowLayout signStatus;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPoint;

  private SignCompleteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppSign,
      @NonNull ImageView ivClientSign, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivPoint, @NonNull ImageView ivSuperSign, @NonNull ImageView ivWebSign,
      @NonNull ConstraintLayout llDialog, @NonNull LinearLayout llTips,
      @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout signStatus,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivAppSign = ivAppSign;
    this.ivClientSign = ivClientSign;
    this.ivDialogClose = ivDialogClose;
    this.ivPoint = ivPoint;
    this.ivSuperSign = ivSuperSign;
    this.ivWebSign = ivWebSign;
    this.llDialog = llDialog;
    this.llTips = llTips;
    this.shadowLayout = shadowLayout;
    this.signStatus = signStatus;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent only shapes the root's layout params, and attachToParent
    // set to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.sign_complete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignCompleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search so that a break leaves it naming the view that was not
    // found. Each result type is inferred from its local, so a view found under the right ID but
    // of another class throws a ClassCastException at that assignment.
    missingId: {
      id = R.id.iv_app_sign;
      ImageView ivAppSign = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSign == null) {
        break missingId;
      }

      id = R.id.iv_client_sign;
      ImageView ivClientSign = ViewBindings.findChildViewById(rootView, id);
      if (ivClientSign == null) {
        break missingId;
      }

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

      id = R.id.iv_super_sign;
      ImageView ivSuperSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperSign == null) {
        break missingId;
      }

      id = R.id.iv_web_sign;
      ImageView ivWebSign = ViewBindings.findChildViewById(rootView, id);
      if (ivWebSign == null) {
        break missingId;
      }

      // The root doubles as llDialog and needs no search, so id is left unchanged here; no break
      // can follow before the ll_tips step overwrites it.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.sign_status;
      ShadowLayout signStatus = ViewBindings.findChildViewById(rootView, id);
      if (signStatus == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // Reached only after all thirteen lookups succeed; the root is cast a second time for the
      // rootView field, giving the same object as llDialog.
      return new SignCompleteDialogBinding((ConstraintLayout) rootView, ivAppSign, ivClientSign,
          ivDialogClose, ivPoint, ivSuperSign, ivWebSign, llDialog, llTips, shadowLayout,
          signStatus, tvConfirm, tvContent, tvDialogTitle, tvPoint);
    }
    // Resolves the failing ID to its resource name for the message, using rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
