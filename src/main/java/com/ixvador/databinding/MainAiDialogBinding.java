/*
 * Wraps the inflated AI dialog layout, whose root is a ConstraintLayout, and exposes its image
 * views, an inner-shadow layout and two text views as non-null fields. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing root to bind. Both paths end in
 * bind, which looks up each child by ID and throws if any is absent, so a returned instance holds
 * every view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;

public final class MainAiDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogUser1;

  @NonNull
  public final ImageView ivDialogUser2;

  @NonNull
  public final ImageView ivDialogUserDiv;

  @NonNull
  public final EnhancedInnerShadowLayout llAiDialogComplete;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself rather than by
   * an ID lookup.
   */
  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final TextView tvDialogHint;

  @NonNull
  public final TextView tvDialogTitle;

  private MainAiDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull ImageView ivDialogUser1, @NonNull ImageView ivDialogUser2,
      @NonNull ImageView ivDialogUserDiv, @NonNull EnhancedInnerShadowLayout llAiDialogComplete,
      @NonNull ConstraintLayout llDialog, @NonNull TextView tvDialogHint,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogUser1 = ivDialogUser1;
    this.ivDialogUser2 = ivDialogUser2;
    this.ivDialogUserDiv = ivDialogUserDiv;
    this.llAiDialogComplete = llAiDialogComplete;
    this.llDialog = llDialog;
    this.tvDialogHint = tvDialogHint;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attachment is done separately below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.main_ai_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAiDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null. For example, a layout lacking tv_dialog_hint passes the first five checks,
    // breaks at that one, and the message names tv_dialog_hint.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_user_1;
      ImageView ivDialogUser1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogUser1 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_user_2;
      ImageView ivDialogUser2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogUser2 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_user_div;
      ImageView ivDialogUserDiv = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogUserDiv == null) {
        break missingId;
      }

      id = R.id.ll_ai_dialog_complete;
      EnhancedInnerShadowLayout llAiDialogComplete = ViewBindings.findChildViewById(rootView, id);
      if (llAiDialogComplete == null) {
        break missingId;
      }

      // The root itself serves as llDialog, so no lookup or null check is needed. A root that is
      // not a ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.tv_dialog_hint;
      TextView tvDialogHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogHint == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new MainAiDialogBinding((ConstraintLayout) rootView, ivDialogClose, ivDialogUser1,
          ivDialogUser2, ivDialogUserDiv, llAiDialogComplete, llDialog, tvDialogHint,
          tvDialogTitle);
    }
    // Reached only through one of the breaks above. getResourceName turns the numeric ID into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
