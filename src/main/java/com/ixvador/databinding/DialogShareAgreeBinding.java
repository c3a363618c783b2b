/*
 * Holds references to the dialog_share_agree layout's root LinearLayout, its CheckBox and four
 * TextViews. The constructor is private, so instances only come from bind, reached directly or
 * through either inflate overload. bind checks the five child ids in turn and throws
 * NullPointerException naming the first one not found, so a returned binding has every field
 * non-null.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogShareAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogShareAgreeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreement, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned View is the inflated root rather than the
    // parent; attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_share_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView, not just its direct children, and the
      // checks run in the same order as the constructor's parameters.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShareAgreeBinding((LinearLayout) rootView, checkbox, tvAgree, tvAgreement,
          tvCancel, tvTitle);
    }
    // Resolving the id to its resource name turns the integer into the package-qualified entry,
    // for example the name of tv_cancel with its package prefix, which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
