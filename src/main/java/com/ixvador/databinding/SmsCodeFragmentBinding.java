/*
 * Binds the sms_code_fragment layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up six required children by id in a fixed order and fails on the first
 * one it cannot find. A successful bind returns an immutable holder whose public fields give
 * callers direct access to the views, with the title area wrapped as its own
 * IncludeTitleLoginBinding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.codeEditText.VerificationCodeView;

public final class SmsCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, because bind passes the included title view to
   * IncludeTitleLoginBinding.bind.
   */
  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final TextView tvCodeSend;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNotReceiveSmsCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  private SmsCodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLoginBinding includeTitle, @NonNull TextView tvCodeSend,
      @NonNull TextView tvConfirm, @NonNull TextView tvNotReceiveSmsCode,
      @NonNull TextView tvTips, @NonNull VerificationCodeView verificationCodeView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvCodeSend = tvCodeSend;
    this.tvConfirm = tvConfirm;
    this.tvNotReceiveSmsCode = tvNotReceiveSmsCode;
    this.tvTips = tvTips;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout params but
    // still return the inflated root rather than parent. Attaching afterwards through addView
    // keeps bind working on that root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.sms_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCodeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if several views are absent only
      // the earliest is reported.
      id = R.id.include_title;
      View include_title = ViewBindings.findChildViewById(rootView, id);
      if (include_title == null) {
        break missingId;
      }
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(include_title);

      id = R.id.tv_code_send;
      TextView tvCodeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSend == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_receive_sms_code;
      TextView tvNotReceiveSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceiveSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.verification_code_view;
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SmsCodeFragmentBinding((LinearLayout) rootView, binding_includeTitle, tvCodeSend,
          tvConfirm, tvNotReceiveSmsCode, tvTips, verificationCodeView);
    }
    // Reached only through a break. getResourceName expands the stored id into its full name, so a
    // missing tv_confirm gives a message ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
