/*
 * Gives typed access to the views of the login_register_fragment layout. Both inflate overloads
 * load the layout and pass its root to bind. bind looks up seven required child views by id in a
 * fixed order and builds the immutable holder only when every one is found. The first missing id
 * ends the lookup with a NullPointerException that names it, so a partly filled binding is never
 * returned.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LoginRegisterFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edPhone;

  @NonNull
  public final TextView mTvName01;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvLookMail;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOneRegister;

  private LoginRegisterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edPhone, @NonNull TextView mTvName01,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvLookMail, @NonNull TextView tvNext, @NonNull TextView tvOneRegister) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.mTvName01 = mTvName01;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.tvLookMail = tvLookMail;
    this.tvNext = tvNext;
    this.tvOneRegister = tvOneRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only lets the inflater build layout params for the
    // root. Attaching is done below, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.edPhone;
      // findChildViewById searches below the root, not the root itself.
      ClearEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.mTvName01;
      TextView mTvName01 = ViewBindings.findChildViewById(rootView, id);
      if (mTvName01 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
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

      id = R.id.tv_one_register;
      TextView tvOneRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvOneRegister == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new LoginRegisterFragmentBinding((LinearLayout) rootView, edPhone, mTvName01,
          recyclerView, shadowLayout, tvLookMail, tvNext, tvOneRegister);
    }
    // Example: with tv_next absent, the five lookups before it succeed, id stays R.id.tv_next, and
    // the message ends with its resource name in package:id/tv_next form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
