/*
 * Binds the login_phone_fragment layout: a LinearLayout root with a ClearEditText, an ImageView
 * and three TextViews. inflate creates the tree detached, adds it to the parent only when
 * attachToParent is true, and passes it to bind. bind looks up the five children by id in a fixed
 * order and throws NullPointerException naming the first one that is missing. A returned binding
 * therefore always has all six fields non-null.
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

public final class LoginPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type is the project's ClearEditText, so the view with id edPhone must be of that
   * class, or assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText edPhone;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final TextView mTvName01;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOneLogin;

  private LoginPhoneFragmentBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText edPhone,
      @NonNull ImageView ivArea, @NonNull TextView mTvName01, @NonNull TextView tvNext,
      @NonNull TextView tvOneLogin) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.ivArea = ivArea;
    this.mTvName01 = mTvName01;
    this.tvNext = tvNext;
    this.tvOneLogin = tvOneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own view; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run edPhone, iv_area, mTvName01, tv_next, tv_one_login; for example, if both
    // tv_next and tv_one_login were absent, only tv_next is reported.
    missingId: {
      id = R.id.edPhone;
      ClearEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_one_login;
      TextView tvOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneLogin == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new LoginPhoneFragmentBinding((LinearLayout) rootView, edPhone, ivArea, mTvName01,
          tvNext, tvOneLogin);
    }
    // id still holds the value of the failed lookup, so the resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
