/*
 * Gives typed access to the five required views of the share_type_select_dialog layout. Callers
 * inflate the layout through inflate, or wrap an existing tree through bind. bind finds each child
 * by ID in a fixed order. It either returns a fully populated holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ShareTypeSelectDialogBinding implements ViewBinding {
  /**
   * Top of the tree; bind requires it to be a LinearLayout and casts it without a check.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPublic;

  private ShareTypeSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull Space bottom,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvPrivate,
      @NonNull TextView tvPublic) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrivate = tvPrivate;
    this.tvPublic = tvPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only supplies layout params, and the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_type_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTypeSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out leaves id on the missing view. For
    // example, if tv_confirm is absent the search stops there, and tv_private and tv_public are
    // never looked up.
    missingId: {
      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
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

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_public;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      return new ShareTypeSelectDialogBinding((LinearLayout) rootView, bottom, tvCancel, tvConfirm,
          tvPrivate, tvPublic);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
