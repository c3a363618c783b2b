/*
 * Gives typed access to the views of the login_register_phone_fragment layout, including a nested
 * binding for its included title. Both inflate overloads load the layout and pass its root to
 * bind. bind checks eight required children by id in a fixed order and binds the included layout
 * through IncludeTitleLoginBinding.bind. It builds the immutable holder only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;

public final class LoginRegisterPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox01;

  @NonNull
  public final ClearEditText edPhone;

  /**
   * Binding of the included title layout rather than a single view; its own fields reach the views
   * inside it.
   */
  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final TextView mTvName01;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOneKeyVerify;

  private LoginRegisterPhoneFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox01, @NonNull ClearEditText edPhone,
      @NonNull IncludeTitleLoginBinding includeTitle, @NonNull ImageView ivArea,
      @NonNull TextView mTvName01, @NonNull TextView tvAgreement, @NonNull TextView tvNext,
      @NonNull TextView tvOneKeyVerify) {
    this.rootView = rootView;
    this.checkbox01 = checkbox01;
    this.edPhone = edPhone;
    this.includeTitle = includeTitle;
    this.ivArea = ivArea;
    this.mTvName01 = mTvName01;
    this.tvAgreement = tvAgreement;
    this.tvNext = tvNext;
    this.tvOneKeyVerify = tvOneKeyVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_register_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterPhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that, after a break out of this block, it names the view
    // that was missing.
    missingId: {
      id = R.id.checkbox01;
      ImageView checkbox01 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox01 == null) {
        break missingId;
      }

      id = R.id.edPhone;
      ClearEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include's root is fetched as a plain View and handed to the nested binding's bind.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This nested bind runs before iv_area and the later lookups, so anything it raises surfaces
      // before they are checked.
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.iv_area;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.mTvName01;
      TextView mTvName01 = ViewBindings.findChildViewById(rootView, id);
      if (mTvName01 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_one_key_verify;
      TextView tvOneKeyVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyVerify == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LoginRegisterPhoneFragmentBinding((LinearLayout) rootView, checkbox01, edPhone,
          binding_includeTitle, ivArea, mTvName01, tvAgreement, tvNext, tvOneKeyVerify);
    }
    // Example: with include_title absent, checkbox01 and edPhone are found, id stays
    // R.id.include_title, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
