/*
 * Binds the dialog_general layout: the ImageView ivDialogClose, the TextView tvDialogTitle and the
 * root LinearLayout, which is exposed both through getRoot and as llDialog. inflate creates the
 * tree and calls bind. bind resolves the two child ids and throws a NullPointerException naming
 * the first that is missing.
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

public final class DialogGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Same object as rootView; bind assigns the root itself rather than searching for it.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogGeneralBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogClose,
      @NonNull LinearLayout llDialog, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.llDialog = llDialog;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_general, parent, false);
    // parent must be non-null when attaching, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      // No lookup and no null check here, because llDialog is the root; id still holds
      // R.id.iv_dialog_close and is reset before the next lookup.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // rootView and llDialog receive the same reference.
      return new DialogGeneralBinding((LinearLayout) rootView, ivDialogClose, llDialog,
          tvDialogTitle);
    }
    // id holds whichever of the two child ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
