/*
 * Binds a dialog layout whose root is a ShadowLayout from the com.lihang library to typed final
 * fields. The fields are a RecyclerView and three TextViews, plus shadowLayout, which is the root
 * itself. inflate gives the root to bind, which casts it for shadowLayout. bind then looks up
 * recyclerview, tv_cancel, tv_confirm and tv_title in that order, throwing NullPointerException
 * for the first one missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class OptionDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same instance as rootView; the layout has no separate child bound to this field.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null.
   */
  private OptionDialogBinding(@NonNull ShadowLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.shadowLayout = shadowLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its layout_* attributes get no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the dialog root; with true the parent would be returned and
    // the ShadowLayout cast in bind would fail.
    View root = inflater.inflate(R.layout.option_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // A view with this id of another class throws ClassCastException on assignment rather than
      // reporting a missing view.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so it cannot be missing; the view passed in must be
      // a ShadowLayout or this throws ClassCastException.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView appears twice here, as root and as shadowLayout, so both fields reference one
      // object.
      return new OptionDialogBinding((ShadowLayout) rootView, recyclerview, shadowLayout, tvCancel,
          tvConfirm, tvTitle);
    }
    // Example: if recyclerview and tv_cancel are found but tv_confirm is not, id is
    // R.id.tv_confirm and tv_title is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
