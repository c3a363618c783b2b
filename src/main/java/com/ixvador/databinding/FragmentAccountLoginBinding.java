/*
 * Binds the fragment_account_login layout, a LinearLayout root with two ClearEditText inputs and
 * three text views, to public final fields. inflate builds the views from the layout resource and
 * passes the root to bind. bind resolves each child by id in a fixed order and either returns a
 * complete binding or throws, so a returned instance never holds a null field.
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
import com.ixvador.widget.ClearEditText;

public final class FragmentAccountLoginBinding implements ViewBinding {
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

  private FragmentAccountLoginBinding(@NonNull LinearLayout rootView,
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
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // searches and casts; a null parent is allowed only when attachToParent is false, since
    // addView is then skipped.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edAccount;
      ClearEditText edAccount = rootView.findViewById(id);
      if (edAccount == null) {
        break missingId;
      }

      id = R.id.edPassWord;
      ClearEditText edPassWord = rootView.findViewById(id);
      if (edPassWord == null) {
        break missingId;
      }

      id = R.id.mTvForgetpass;
      TextView mTvForgetpass = rootView.findViewById(id);
      if (mTvForgetpass == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // If the first four views are found but tv_one_login is not, id still holds
      // R.id.tv_one_login at the break, and the exception text ends with that view's full resource
      // name, such as <package>:id/tv_one_login.
      id = R.id.tv_one_login;
      TextView tvOneLogin = rootView.findViewById(id);
      if (tvOneLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class fails with a
      // ClassCastException even when every child id is present.
      return new FragmentAccountLoginBinding((LinearLayout) rootView, edAccount, edPassWord,
          mTvForgetpass, tvLogin, tvOneLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
