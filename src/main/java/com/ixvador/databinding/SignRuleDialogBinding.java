/*
 * Gives typed access to the sign_rule_dialog layout: a close icon, a title and a RecyclerView,
 * with the LinearLayout root also exposed as llDialog. bind looks up the three children by ID and
 * either returns a complete holder or throws a NullPointerException naming the first missing ID.
 * The inflate overloads build the tree and then call bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class SignRuleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * The root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvDialogTitle;

  private SignRuleDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout llDialog, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDialog = llDialog;
    this.recyclerview = recyclerview;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView is called on parent directly, so a non-null
    // parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignRuleDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // No lookup: the root is reused, so id still holds iv_dialog_close, and the next step
      // overwrites it before any break.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new SignRuleDialogBinding((LinearLayout) rootView, ivDialogClose, llDialog,
          recyclerview, tvDialogTitle);
    }
    // id names the first view that was missing, and it is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
