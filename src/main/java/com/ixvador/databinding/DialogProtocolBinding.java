/*
 * Binds the dialog_protocol layout to typed fields for agree, disagree and protocol text views,
 * plus the root LinearLayout exposed as llDialog. inflate creates the tree and hands it to bind.
 * bind checks the three text views by id and throws on the first one missing, so a returned
 * binding has all fields set.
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

public final class DialogProtocolBinding implements ViewBinding {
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

  private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialog,
      @NonNull TextView tvDialogAgree, @NonNull TextView tvDialogDisagree,
      @NonNull TextView tvDialogProtocol) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.tvDialogAgree = tvDialogAgree;
    this.tvDialogDisagree = tvDialogDisagree;
    this.tvDialogProtocol = tvDialogProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without attaching it. addView then needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is checked. llDialog is the same view as
      // getRoot.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_agree;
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

      return new DialogProtocolBinding((LinearLayout) rootView, llDialog, tvDialogAgree,
          tvDialogDisagree, tvDialogProtocol);
    }
    // id holds the first of the three text view ids whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
