/*
 * Binds activity_login_account, giving the screen direct fields for a ClearEditText, a
 * CircleImageView, two text views and the shared title section. bind checks the five ids one after
 * another, recording each in id before its lookup so that a failure reports the right name. It
 * creates the holder only when all are present. The inflate overloads differ only in whether a
 * parent is supplied, and both return the result of bind.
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
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.ClearEditText;

public final class ActivityLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edPassWord;

  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the fields are never reassigned afterwards.
   */
  private ActivityLoginAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edPassWord, @NonNull IncludeTitleBinding includeTitle,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvConfirm, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edPassWord = edPassWord;
    this.includeTitle = includeTitle;
    this.ivAvatar = ivAvatar;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields. The first missing id ends the search, and
      // later ids are never checked.
      ClearEditText edPassWord;
      id = R.id.edPassWord;
      edPassWord = rootView.findViewById(id);
      if (edPassWord == null) {
        break missingId;
      }

      View includeTitle;
      id = R.id.include_title;
      includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      CircleImageView ivAvatar;
      id = R.id.iv_avatar;
      ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      TextView tvConfirm;
      id = R.id.tv_confirm;
      tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      TextView tvNum;
      id = R.id.tv_num;
      tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityLoginAccountBinding((LinearLayout) rootView, edPassWord,
          binding_includeTitle, ivAvatar, tvConfirm, tvNum);
    }
    // The exception text is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
