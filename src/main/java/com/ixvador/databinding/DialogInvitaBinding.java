/*
 * Holds typed references to the views of the invitation dialog layout. inflate loads the layout
 * and passes its root to bind. bind resolves a close icon, a close text and a title by id, and
 * takes the root LinearLayout itself as llDialog. It throws a NullPointerException naming the
 * first id it cannot find.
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

import com.ixvador.R;

public final class DialogInvitaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * This is the same object as rootView, because bind assigns it from the root and does not look
   * it up.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDialogClose;

  @NonNull
  public final TextView tvTitle;

  private DialogInvitaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout llDialog, @NonNull TextView tvDialogClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDialog = llDialog;
    this.tvDialogClose = tvDialogClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false, so parent only lends layout parameters.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_invita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing iv_dialog_close therefore raises the
      // NullPointerException first, and a root that is not a LinearLayout fails here only after
      // that view was found.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_close;
      TextView tvDialogClose = rootView.findViewById(id);
      if (tvDialogClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInvitaBinding((LinearLayout) rootView, ivDialogClose, llDialog,
          tvDialogClose, tvTitle);
    }
    // This is reached only through a break, with id holding the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
