/*
 * Gives typed access to the views of the forget_pwd_fragment layout, whose LinearLayout root holds
 * a ClearEditText, an included title layout and several image and text views. Inflating passes the
 * new root to bind, which checks each required child in turn and fails on the first one absent.
 * The private constructor only stores the results.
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

public final class ForgetPwdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etPhone;

  /**
   * Binding object for the included view, not the view itself. Its type differs from the
   * IncludeTitleBinding used by the folder share activity binding, even though both are found
   * under include_title.
   */
  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOneKeyVerify;

  private ForgetPwdFragmentBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etPhone,
      @NonNull IncludeTitleLoginBinding includeTitle, @NonNull ImageView ivArea,
      @NonNull TextView tvArea, @NonNull TextView tvNext, @NonNull TextView tvOneKeyVerify) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.ivArea = ivArea;
    this.tvArea = tvArea;
    this.tvNext = tvNext;
    this.tvOneKeyVerify = tvOneKeyVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the return value is this layout's root and bind can treat
    // it as one.
    View root = inflater.inflate(R.layout.forget_pwd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing child; if et_phone is missing,
   * nothing after it is looked up.
   */
  @NonNull
  public static ForgetPwdFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Built only after the null check above, from the view found under include_title.
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.iv_area;
      ImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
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

      // The root cast needs a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ForgetPwdFragmentBinding((LinearLayout) rootView, etPhone, binding_includeTitle,
          ivArea, tvArea, tvNext, tvOneKeyVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
