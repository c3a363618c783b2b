/*
 * Inflates the dialog_icon_alert layout and binds two text buttons, a line, an icon, a title, a
 * message and the root container to typed fields. inflate builds the tree and passes its root to
 * bind. bind runs six lookups by id in a fixed order, and llDialogBg reuses the root. bind stops
 * at the first missing view and reports its id, so a holder exists only when all six views were
 * found.
 */
package com.ixvador.library_base.databinding;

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

public final class DialogIconAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final View imgLine;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDialogBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so it is reached only through bind once every reference has been checked for null.
   */
  private DialogIconAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos, @NonNull View imgLine, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llDialogBg, @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.ivIcon = ivIcon;
    this.llDialogBg = llDialogBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, because attaching is done on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_icon_alert, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_neg;
      // A view under btn_neg that is not a TextView throws ClassCastException here instead of
      // breaking out.
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup or null check is done for the root, but the cast throws ClassCastException if it
      // is not a LinearLayout, before txt_msg is searched.
      LinearLayout llDialogBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llDialogBg.
      return new DialogIconAlertBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine, ivIcon,
          llDialogBg, txtMsg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_icon is absent, the message names iv_icon, and txt_msg and txt_title are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
