/*
 * Binds the cloud_rename_dialog layout, a LinearLayout root with six required children, to typed
 * fields. inflate creates the tree and passes it to bind, which either finds every child by id and
 * builds the binding, or throws naming the first absent id.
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

public final class CloudRenameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearLeftHintEditText editText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFilePic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  /**
   * Reachable only from bind, after all six views were found non-null.
   */
  private CloudRenameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ClearLeftHintEditText editText, @NonNull ImageView ivClear,
      @NonNull ImageView ivFilePic, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivClear = ivClear;
    this.ivFilePic = ivFilePic;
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
  public static CloudRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params only; attachment happens afterwards through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static CloudRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_rename_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudRenameDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Lookup order is editText, iv_clear, iv_file_pic, tv_cancel, tv_confirm, tv_hint. If both
    // iv_clear and tv_hint are missing, id still holds iv_clear's value at the break, so only that
    // name is reported.
    missingId: {
      id = R.id.editText;
      // The generic result is cast to the custom edit text type on assignment; a view with this id
      // of another class fails here with ClassCastException.
      ClearLeftHintEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_file_pic;
      ImageView ivFilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivFilePic == null) {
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

      // Casting the root here requires the layout's top element to be a LinearLayout.
      return new CloudRenameDialogBinding((LinearLayout) rootView, editText, ivClear, ivFilePic,
          tvCancel, tvConfirm, tvHint);
    }
    // The id left by the break becomes a package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
