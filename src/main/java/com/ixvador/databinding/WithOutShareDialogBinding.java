/*
 * Holds typed references to the views of the with_out_share_dialog layout, so callers can reach
 * them without looking each one up. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing root view to bind. bind looks up every required child by
 * id and builds the binding only when all of them are found. If any child is missing, it throws an
 * exception that names the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class WithOutShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopLine;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareReport;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks first that every argument was found.
   */
  private WithOutShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopLine,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDialog,
      @NonNull TextView tvShareLink, @NonNull TextView tvShareQq, @NonNull TextView tvShareReport,
      @NonNull TextView tvShareWechat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTopLine = ivTopLine;
    this.line = line;
    this.llBottom = llBottom;
    this.llDialog = llDialog;
    this.tvShareLink = tvShareLink;
    this.tvShareQq = tvShareQq;
    this.tvShareReport = tvShareReport;
    this.tvShareWechat = tvShareWechat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithOutShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithOutShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the inflater returns the layout's own root
    // rather than the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.with_out_share_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithOutShareDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. Only a full run reaches the return inside it.
    missingId: {
      id = R.id.iv_top_line;
      // Lookups run in a fixed order, so only the first absent view is reported. For example, if
      // iv_top_line is found but line is not, the message names line.
      ImageView ivTopLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // llDialog is not looked up: it is the root itself, cast to LinearLayout. A root of another
      // type throws ClassCastException here, not the missing-view exception.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_report;
      TextView tvShareReport = ViewBindings.findChildViewById(rootView, id);
      if (tvShareReport == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WithOutShareDialogBinding((LinearLayout) rootView, ivTopLine, line, llBottom,
          llDialog, tvShareLink, tvShareQq, tvShareReport, tvShareWechat, tvTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
