/*
 * Binds the login_register_email_fragment layout, a LinearLayout root with text fields,
 * containers, a RecyclerView, a ShadowLayout and an included title section. inflate builds the
 * tree detached, optionally adds it to the parent, and calls bind. bind finds each child by id in
 * a fixed order and throws on the first one that is missing. The include is handled differently
 * from the other children: its root is found by id and then passed to
 * IncludeTitleLoginBinding.bind, so this binding stores a nested binding rather than a view. All
 * fields are set once in the private constructor.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.ClearEditText;
import com.lihang.ShadowLayout;

public final class LoginRegisterEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox01;

  @NonNull
  public final ClearEditText edPhone;

  /**
   * Holds a nested binding, not a view; reach the title's views through it, and reach the
   * include's root through its getRoot.
   */
  @NonNull
  public final IncludeTitleLoginBinding includeTitle;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLookMail;

  @NonNull
  public final TextView tvNext;

  private LoginRegisterEmailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox01, @NonNull ClearEditText edPhone,
      @NonNull IncludeTitleLoginBinding includeTitle, @NonNull LinearLayout llNext,
      @NonNull FrameLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvAgreement,
      @NonNull TextView tvLookMail, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.checkbox01 = checkbox01;
    this.edPhone = edPhone;
    this.includeTitle = includeTitle;
    this.llNext = llNext;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.tvAgreement = tvAgreement;
    this.tvLookMail = tvLookMail;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's own view, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.login_register_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterEmailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkbox01, edPhone, include_title, then the remaining views; the error
    // always names the first one missing in that order.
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
      // Typed as a plain View because only its presence matters here; the nested binding decides
      // how its contents are read.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found and before ll_next and the later
      // lookups, so its result is ready when the constructor is called below.
      IncludeTitleLoginBinding binding_includeTitle = IncludeTitleLoginBinding.bind(includeTitle);

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_top;
      FrameLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // ShadowLayout comes from a third-party library; the view with this id must be of that
      // class, or the assignment throws ClassCastException.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_look_mail;
      TextView tvLookMail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMail == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The nested binding is passed instead of the raw include view. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new LoginRegisterEmailFragmentBinding((LinearLayout) rootView, checkbox01, edPhone,
          binding_includeTitle, llNext, llTop, recyclerView, shadowLayout, tvAgreement,
          tvLookMail, tvNext);
    }
    // id still holds the last lookup attempted, which is the missing one, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
