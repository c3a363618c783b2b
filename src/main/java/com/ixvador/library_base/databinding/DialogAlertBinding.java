/*
 * Inflates the dialog_alert layout and exposes its buttons, edit field, check box, texts, lines
 * and containers as typed final fields. inflate builds the tree and passes its root to bind. bind
 * looks up ten children by id in a fixed order, and llDialogBg takes the root itself rather than a
 * looked-up child. If any lookup returns null, the first missing id is reported by name and no
 * holder is created.
 */
package com.ixvador.library_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final EditText editMsg;

  @NonNull
  public final View imgLine;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llDialogBg;

  @NonNull
  public final CheckBox tvAllSelect;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewDel;

  /**
   * Private, so instances come only from bind, after all ten lookups have succeeded.
   */
  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull EditText editMsg, @NonNull View imgLine,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llDialogBg,
      @NonNull CheckBox tvAllSelect, @NonNull TextView tvTip, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle, @NonNull View viewDel) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.editMsg = editMsg;
    this.imgLine = imgLine;
    this.llConfirm = llConfirm;
    this.llDialogBg = llDialogBg;
    this.tvAllSelect = tvAllSelect;
    this.tvTip = tvTip;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
    this.viewDel = viewDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_neg;
      // A view with this id but not a Button throws ClassCastException at this assignment rather
      // than breaking out.
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.edit_msg;
      EditText editMsg = ViewBindings.findChildViewById(rootView, id);
      if (editMsg == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      // No id lookup or null check is done here. The cast throws ClassCastException if the root is
      // not a LinearLayout, and it runs before the later lookups.
      LinearLayout llDialogBg = (LinearLayout) rootView;

      id = R.id.tv_all_select;
      CheckBox tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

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

      id = R.id.view_del;
      View viewDel = ViewBindings.findChildViewById(rootView, id);
      if (viewDel == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llDialogBg.
      return new DialogAlertBinding((LinearLayout) rootView, btnNeg, btnPos, editMsg, imgLine,
          llConfirm, llDialogBg, tvAllSelect, tvTip, txtMsg, txtTitle, viewDel);
    }
    // For example, if txt_msg is absent, id is R.id.txt_msg, txt_title and view_del are never
    // searched, and the message names txt_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
