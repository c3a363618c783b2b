/*
 * Binds the cloud_share_copy_success_dialog layout to typed fields through the same
 * inflate-then-bind path as the other bindings here. Unlike the other fields, llDialog is not
 * searched for: bind takes the root view itself for it. llDialog and getRoot therefore return the
 * same object. Only six ids can ever be reported missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class CloudShareCopySuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopLine;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Holds the same object as rootView, not a separate child found by id.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the root twice, once as rootView and once as llDialog.
   */
  private CloudShareCopySuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopLine, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout llDialog, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopLine = ivTopLine;
    this.layoutContent = layoutContent;
    this.llDialog = llDialog;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudShareCopySuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent false yields a detached root; with attachToParent true the
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static CloudShareCopySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_share_copy_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudShareCopySuccessDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.iv_top_line;
      ImageView ivTopLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLine == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never triggers the missing-view path. A root
      // that is not a LinearLayout fails this cast with ClassCastException before the remaining
      // lookups run.
      LinearLayout llDialog = (LinearLayout) rootView;

      // id is reset before each search, so the value left over from layout_content never reaches
      // the error message.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all six searched views were found.
      return new CloudShareCopySuccessDialogBinding((LinearLayout) rootView, ivTopLine,
          layoutContent, llDialog, tvConfirm, tvContent, tvDesc, tvTitle);
    }
    // Reports the id left by the break. A missing tv_desc is named even when tv_title is missing
    // too, because tv_desc is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
