/*
 * Binds the dialog_vip_overdue layout to typed fields rooted at a ConstraintLayout. Callers
 * inflate through either overload, which inflates the layout detached, attaches it manually if
 * asked, and then calls bind. bind looks up three children by id, aliases the root as llDialog,
 * and returns the holder. Any absent child ends in a NullPointerException carrying that view's
 * resource name.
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

import com.ixvador.R;

public final class DialogVipOverdueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llDialog;

  @NonNull
  public final TextView tvDialogAgree;

  private DialogVipOverdueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llDialog,
      @NonNull TextView tvDialogAgree) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llDialog = llDialog;
    this.tvDialogAgree = tvDialogAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root. Adding it afterwards gives
    // the same result as attaching, while still letting bind receive the root.
    View root = inflater.inflate(R.layout.dialog_vip_overdue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOverdueBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is written before every lookup, so whichever check breaks out leaves the failing id
    // behind for the error message.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root doubles as llDialog. A non-ConstraintLayout root therefore fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout llDialog = (ConstraintLayout) rootView;

      id = R.id.tv_dialog_agree;
      TextView tvDialogAgree = (TextView) rootView.findViewById(id);
      if (tvDialogAgree == null) {
        break missingId;
      }

      return new DialogVipOverdueBinding((ConstraintLayout) rootView, ivBg, ivClose, llDialog,
          tvDialogAgree);
    }
    // Runs only after a break. The full resource name makes the failure point to the exact view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
