/*
 * Inflates the agreement dialog layout and binds its root and four text views. llDialog is the
 * root itself, while the other views are found by ID inside it. inflate delegates to bind, which
 * returns a binding only if every lookup succeeds and otherwise throws a NullPointerException
 * naming the missing resource.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DialogAgreementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDialogAgree;

  @NonNull
  public final TextView tvDialogDisagree;

  @NonNull
  public final TextView tvDialogProtocol;

  @NonNull
  public final TextView tvTitle;

  private DialogAgreementItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialog, @NonNull TextView tvDialogAgree,
      @NonNull TextView tvDialogDisagree, @NonNull TextView tvDialogProtocol,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.tvDialogAgree = tvDialogAgree;
    this.tvDialogDisagree = tvDialogDisagree;
    this.tvDialogProtocol = tvDialogProtocol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves attaching the root to the caller, for example as a dialog's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given. The attach step below then
    // adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so llDialog can never trigger the missing-view
      // path. A non-LinearLayout root throws ClassCastException here.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_agree;
      // Lookups run agree, disagree, protocol, title. The first one that returns null is the only
      // one the error reports.
      TextView tvDialogAgree = rootView.findViewById(id);
      if (tvDialogAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_disagree;
      TextView tvDialogDisagree = rootView.findViewById(id);
      if (tvDialogDisagree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_protocol;
      TextView tvDialogProtocol = rootView.findViewById(id);
      if (tvDialogProtocol == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llDialog both receive the root, so the two references always point at one
      // view.
      return new DialogAgreementItemBinding((LinearLayout) rootView, llDialog, tvDialogAgree,
          tvDialogDisagree, tvDialogProtocol, tvTitle);
    }
    // id still holds the last ID that was assigned before the break, and that is the ID whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
