/*
 * Binds the login_account_fragment layout, a LinearLayout root with two ClearEditText fields and
 * three TextViews, to typed fields. The inflate overloads create the tree and hand it to bind,
 * which resolves the five children by ID in order and throws naming the first one missing. Callers
 * use the fields after bind returns and use getRoot for the root view.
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
import com.ixvador.widget.ClearEditText;

public final class LoginAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edAccount;

  @NonNull
  public final ClearEditText edPassWord;

  @NonNull
  public final TextView mTvForgetpass;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOneLogin;

  private LoginAccountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edAccount, @NonNull ClearEditText edPassWord,
      @NonNull TextView mTvForgetpass, @NonNull TextView tvLogin, @NonNull TextView tvOneLogin) {
    this.rootView = rootView;
    this.edAccount = edAccount;
    this.edPassWord = edPassWord;
    this.mTvForgetpass = mTvForgetpass;
    this.tvLogin = tvLogin;
    this.tvOneLogin = tvOneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added with addView below only when asked, so a null parent
    // must come with attachToParent false.
    View root = inflater.inflate(R.layout.login_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned to ClearEditText, so a view with this ID of another type fails with
      // ClassCastException rather than the missing-view exception.
      id = R.id.edAccount;
      ClearEditText edAccount = ViewBindings.findChildViewById(rootView, id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.edPassWord;
      ClearEditText edPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edPassWord == null) {
        break missingId;
      }

      id = R.id.mTvForgetpass;
      TextView mTvForgetpass = ViewBindings.findChildViewById(rootView, id);
      if (mTvForgetpass == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Checked last, so if both tvLogin and tv_one_login are absent the message names tvLogin.
      id = R.id.tv_one_login;
      TextView tvOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns.
      return new LoginAccountFragmentBinding((LinearLayout) rootView, edAccount, edPassWord,
          mTvForgetpass, tvLogin, tvOneLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
