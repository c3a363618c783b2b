/*
 * Gives typed access to the views of the activity_set_pwd layout: two ClearEditText fields, a
 * login-style title include and two text views. A caller inflates the layout or passes an existing
 * root. bind then resolves each view by id in a fixed order and fails with a NullPointerException
 * naming the first one absent. Only a fully resolved set of views reaches the private constructor.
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

public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own ClearEditText widget, so a layout that declares a plain EditText under
   * this id would fail when findViewById's result is assigned here.
   */
  @NonNull
  public final ClearEditText etPwd;

  @NonNull
  public final ClearEditText etPwdAgain;

  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private ActivitySetPwdBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etPwd,
      @NonNull ClearEditText etPwdAgain, @NonNull IncludeTitleLoginBinding includeTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.includeTitle = includeTitle;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: et_pwd, et_pwd_again, include_title, tv_confirm, tv_content.
      // When several views are absent, only the first of these is reported.
      id = R.id.et_pwd;
      ClearEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      ClearEditText etPwdAgain = rootView.findViewById(id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is bound with IncludeTitleLoginBinding rather than IncludeTitleBinding, so the
      // included view must match that binding's own required children.
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches the type that getRoot promises callers.
      return new ActivitySetPwdBinding((LinearLayout) rootView, etPwd, etPwdAgain,
          binding_includeTitle, tvConfirm, tvContent);
    }
    // Reached only through a break from the block, with id still set to the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
