/*
 * Wraps the triple_pay_vip_dialog layout. inflate creates the tree, bind collects a close image, a
 * ShadowLayout, a payment container and two text views by id, and the constructor stores them with
 * the root. The llDialog field is not looked up; it is the FrameLayout root itself, so llDialog
 * and getRoot return the same view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class TriplePayVipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView; bind does no separate id search for it.
   */
  @NonNull
  public final FrameLayout llDialog;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final ShadowLayout pay;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvRule;

  private TriplePayVipDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout llDialog, @NonNull LinearLayout llPayment, @NonNull ShadowLayout pay,
      @NonNull TextView tvPayment, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.llPayment = llPayment;
    this.pay = pay;
    this.tvPayment = tvPayment;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriplePayVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriplePayVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.triple_pay_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriplePayVipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused directly, so this step cannot break out of
      // the block. It does throw ClassCastException if the root is not a FrameLayout.
      FrameLayout llDialog = (FrameLayout) rootView;

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the declared ShadowLayout type, so a
      // view of another type under this id fails here with ClassCastException.
      id = R.id.pay;
      ShadowLayout pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new TriplePayVipDialogBinding((FrameLayout) rootView, ivClose, llDialog, llPayment,
          pay, tvPayment, tvRule);
    }
    // Only iv_close, ll_payment, pay, tv_payment or tv_rule can be named here, since the llDialog
    // step never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
