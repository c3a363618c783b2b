/*
 * Inflates the dialog_enhanced_icon_alert layout and binds its two buttons, their
 * EnhancedInnerShadowLayout wrappers, an icon, texts, a button row and a divider. inflate builds
 * the tree and passes its root to bind. bind performs nine lookups by id, each searching from the
 * root, and llDialogBg reuses the root itself. A holder is made only when none of the lookups
 * returns null.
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
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;

public final class DialogEnhancedIconAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final EnhancedInnerShadowLayout btnNegWrap;

  @NonNull
  public final TextView btnPos;

  @NonNull
  public final EnhancedInnerShadowLayout btnPosWrap;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llDialogBg;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewBtnDivider;

  /**
   * Private, so bind is its only caller, after every reference has been checked for null.
   */
  private DialogEnhancedIconAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNeg,
      @NonNull EnhancedInnerShadowLayout btnNegWrap, @NonNull TextView btnPos,
      @NonNull EnhancedInnerShadowLayout btnPosWrap, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llDialogBg, @NonNull TextView txtMsg,
      @NonNull TextView txtTitle, @NonNull View viewBtnDivider) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnNegWrap = btnNegWrap;
    this.btnPos = btnPos;
    this.btnPosWrap = btnPosWrap;
    this.ivIcon = ivIcon;
    this.llButtons = llButtons;
    this.llDialogBg = llDialogBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
    this.viewBtnDivider = viewBtnDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnhancedIconAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnhancedIconAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_enhanced_icon_alert, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise a NullPointerException
      // follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnhancedIconAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.btn_neg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_neg_wrap;
      // The wrapper and its button are looked up separately, so either one can be the first
      // reported as missing.
      EnhancedInnerShadowLayout btnNegWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnNegWrap == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.btn_pos_wrap;
      EnhancedInnerShadowLayout btnPosWrap = ViewBindings.findChildViewById(rootView, id);
      if (btnPosWrap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      // The root is used as it stands, with no id check, and the cast throws ClassCastException if
      // it is not a LinearLayout, before txt_msg is searched.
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

      id = R.id.view_btn_divider;
      View viewBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnDivider == null) {
        break missingId;
      }

      // rootView fills both the root and llDialogBg.
      return new DialogEnhancedIconAlertBinding((LinearLayout) rootView, btnNeg, btnNegWrap, btnPos,
          btnPosWrap, ivIcon, llButtons, llDialogBg, txtMsg, txtTitle, viewBtnDivider);
    }
    // For example, if btn_pos_wrap is missing, id is R.id.btn_pos_wrap, the lookups from iv_icon
    // on are skipped, and the message names btn_pos_wrap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
