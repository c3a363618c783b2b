/*
 * Holds typed references to the views of the dialog_verify_phone_tip layout, a FrameLayout root
 * with eleven required children. Instances come only from inflate or bind: inflate builds the view
 * tree from the layout resource and hands its root to bind, which looks up each child by id and
 * either returns a fully populated binding or throws, naming the first id it could not find. A
 * binding keeps no state beyond these view references, which are fixed at construction.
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
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;

public final class DialogVerifyPhoneTipBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the interface's View return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public child is final and set once by the constructor; bind checks every one for null
   * first, so none is null on a returned binding.
   */
  @NonNull
  public final EnhancedInnerShadowLayout btnOneKeyWrap;

  @NonNull
  public final EnhancedInnerShadowLayout btnSmsWrap;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPcodeArrow;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOneKeyVerify;

  @NonNull
  public final TextView tvPcode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSmsVerify;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes a view only after its lookup succeeded.
   */
  private DialogVerifyPhoneTipBinding(@NonNull FrameLayout rootView,
      @NonNull EnhancedInnerShadowLayout btnOneKeyWrap,
      @NonNull EnhancedInnerShadowLayout btnSmsWrap, @NonNull ImageView ivClose,
      @NonNull ImageView ivPcodeArrow, @NonNull LinearLayout llPhone, @NonNull TextView tvMsg,
      @NonNull TextView tvOneKeyVerify, @NonNull TextView tvPcode, @NonNull TextView tvPhone,
      @NonNull TextView tvSmsVerify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOneKeyWrap = btnOneKeyWrap;
    this.btnSmsWrap = btnSmsWrap;
    this.ivClose = ivClose;
    this.ivPcodeArrow = ivPcodeArrow;
    this.llPhone = llPhone;
    this.tvMsg = tvMsg;
    this.tvOneKeyVerify = tvOneKeyVerify;
    this.tvPcode = tvPcode;
    this.tvPhone = tvPhone;
    this.tvSmsVerify = tvSmsVerify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPhoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from the parent's type, so its layout
    // attributes from the XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPhoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the inflater returns the layout's
    // own root rather than the parent; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_verify_phone_tip, parent, false);
    // Attachment is done by hand after inflation; a true flag needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so when several views are missing,
   * only the earliest in this sequence is named. For example, with both iv_close and tv_title
   * absent, the message names iv_close and tv_title is never searched.
   */
  @NonNull
  public static DialogVerifyPhoneTipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_one_key_wrap;
      EnhancedInnerShadowLayout btnOneKeyWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnOneKeyWrap == null) {
        break missingId;
      }

      id = R.id.btn_sms_wrap;
      EnhancedInnerShadowLayout btnSmsWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsWrap == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pcode_arrow;
      ImageView ivPcodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPcodeArrow == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_one_key_verify;
      TextView tvOneKeyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyVerify == null) {
        break missingId;
      }

      id = R.id.tv_pcode;
      TextView tvPcode = ViewBindings.findChildViewById(rootView, id);
      if (tvPcode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sms_verify;
      TextView tvSmsVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVerify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout; this is reached only
      // after all eleven children were found.
      return new DialogVerifyPhoneTipBinding((FrameLayout) rootView, btnOneKeyWrap, btnSmsWrap,
          ivClose, ivPcodeArrow, llPhone, tvMsg, tvOneKeyVerify, tvPcode, tvPhone, tvSmsVerify,
          tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
