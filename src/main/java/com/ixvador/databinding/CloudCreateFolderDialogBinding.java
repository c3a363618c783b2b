/*
 * Gives typed access to the five required children of the cloud_create_folder_dialog layout: a
 * ClearLeftHintEditText, a clear icon, two action texts and a hint. The inflate overloads create
 * the root and pass it to bind, which finds each child by ID and builds the instance, or throws
 * naming the first ID it cannot find.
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
import com.ixvador.library_common.widget.ClearLeftHintEditText;

/**
 * Fields are final and filled only by the private constructor, so every instance comes from bind
 * with all five views present.
 */
public final class CloudCreateFolderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearLeftHintEditText editText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  private CloudCreateFolderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ClearLeftHintEditText editText, @NonNull ImageView ivClear,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudCreateFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudCreateFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root gets parent's layout params without being added.
    // Adding it is done explicitly when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cloud_create_folder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudCreateFolderDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view and reports its ID.
    int id;
    // Lookups go editText, iv_clear, tv_cancel, tv_confirm, tv_hint, so with both iv_clear and
    // tv_hint absent, the message names only iv_clear.
    missingId: {
      id = R.id.editText;
      ClearLeftHintEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after every lookup, so a root of another type fails
      // here with ClassCastException.
      return new CloudCreateFolderDialogBinding((LinearLayout) rootView, editText, ivClear,
          tvCancel, tvConfirm, tvHint);
    }
    // id holds the ID of the failed lookup, and getResourceName converts it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
