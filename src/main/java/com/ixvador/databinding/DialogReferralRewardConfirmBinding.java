/*
 * Binds the five text views of the dialog_referral_reward_confirm layout under a LinearLayout
 * root. Callers either inflate the layout through one of the inflate overloads or pass an existing
 * tree to bind. bind checks each required child by ID and only then constructs the holder, so a
 * missing view surfaces as an exception instead of a null field later.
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

public final class DialogReferralRewardConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvExtraDesc;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private DialogReferralRewardConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContentTip, @NonNull TextView tvExtraDesc,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContentTip = tvContentTip;
    this.tvExtraDesc = tvExtraDesc;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralRewardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container-specific layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralRewardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the result is the new root, not the parent. Any attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.dialog_referral_reward_confirm, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralRewardConfirmBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, and it is read only on the failure path after the
    // labeled block.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_extra_desc;
      TextView tvExtraDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. The root is cast, so a non-LinearLayout
      // root throws ClassCastException.
      return new DialogReferralRewardConfirmBinding((LinearLayout) rootView, tvCancel, tvContentTip,
          tvExtraDesc, tvOk, tvTitle);
    }
    // Lookups run in declaration order, starting with tv_cancel. The message therefore names the
    // earliest missing ID; for example, if tv_ok is absent, the message names tv_ok, and any later
    // missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
