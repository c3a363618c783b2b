/*
 * Wraps the select_user_login_fragment layout, rooted in a ConstraintLayout, in typed final
 * fields: a ClearEditText, a CircleImageView, two TextViews and the included title layout. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves each id in a
 * fixed order, binds the include through IncludeTitleBinding, and calls the private constructor.
 * The first missing id aborts bind with a NullPointerException that carries its resource name.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.databinding.IncludeTitleBinding;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.CircleImageView;

public final class SelectUserLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edPassWord;

  /**
   * Holds the include's own binding object, so the title views inside it are reached through this
   * field's members.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  private SelectUserLoginFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectUserLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params without attaching it. Attaching
    // happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.select_user_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectUserLoginFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The order edPassWord, include_title, iv_avatar, tv_confirm, tv_num decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.edPassWord;
      ClearEditText edPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edPassWord == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SelectUserLoginFragmentBinding((ConstraintLayout) rootView, edPassWord,
          binding_includeTitle, ivAvatar, tvConfirm, tvNum);
    }
    // getResourceName turns the int id back into its package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
