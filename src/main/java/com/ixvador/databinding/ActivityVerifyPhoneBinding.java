/*
 * Binds the activity_verify_phone layout: a LinearLayout root holding an included login title,
 * three TextViews and a VerificationCodeView. inflate builds the view tree and hands its root to
 * bind, which looks up the ids in order. For the include, bind wraps the included root in its own
 * binding before moving on. A complete lookup yields an instance whose fields are all set; the
 * first absent id instead ends in a NullPointerException naming it.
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

import com.ixvador.R;
import com.ixvador.widget.VerificationCodeView;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final TextView tvCodeSend;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleLoginBinding includeTitle, @NonNull TextView tvCodeSend,
      @NonNull TextView tvConfirm, @NonNull TextView tvTips,
      @NonNull VerificationCodeView verificationCodeView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.tvCodeSend = tvCodeSend;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below, so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_title;
      // The include's id is looked up as a plain View; it resolves to the root of the included
      // layout, which is then passed to that layout's own bind.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so if it throws for a view inside
      // the included layout, that error surfaces before tv_code_send is ever looked up.
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.tv_code_send;
      TextView tvCodeSend = (TextView) rootView.findViewById(id);
      if (tvCodeSend == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.verification_code_view;
      VerificationCodeView verificationCodeView = (VerificationCodeView) rootView.findViewById(id);
      if (verificationCodeView == null) {
        break missingId;
      }

      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, binding_includeTitle,
          tvCodeSend, tvConfirm, tvTips, verificationCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
