/*
 * Binds the sign dialog layout, whose FrameLayout root also serves as the llDialog field, and
 * exposes its two image views. bind checks two IDs, ivBg first and then iv_dialog_close. A root of
 * another type fails with ClassCastException rather than the missing-view message.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class MainSignDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Same object as the root, assigned in bind without a lookup.
   */
  @NonNull
  public final FrameLayout llDialog;

  private MainSignDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDialogClose, @NonNull FrameLayout llDialog) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDialogClose = ivDialogClose;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment happens only when the flag asks for it, and a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.main_sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSignDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup; if it fails, id still names ivBg when the exception is built.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // No break guards this line, since the root always exists; only its type can fail.
      FrameLayout llDialog = (FrameLayout) rootView;

      return new MainSignDialogBinding((FrameLayout) rootView, ivBg, ivDialogClose, llDialog);
    }
    // Converts the failed numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
