/*
 * Keeps typed references to the views of the dialog_image_vip_popup layout, so callers reach them
 * without repeated lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * finds each required child by ID and builds the holder through the private constructor. bind can
 * also wrap a view tree that was inflated elsewhere. Every field is final and set once, so each
 * holder stays tied to the one tree it was built from.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class DialogImageVipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPopupContent;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDontShowToday;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llDontShowToday;

  @NonNull
  public final TextView tvCountdownPrefix;

  @NonNull
  public final TextView tvCountdownSuffix;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvDontShowToday;

  @NonNull
  public final View vCloseHit;

  @NonNull
  public final ViewFlipper vfPurchaseRecords;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogImageVipPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPopupContent, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivDontShowToday, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llDontShowToday,
      @NonNull TextView tvCountdownPrefix, @NonNull TextView tvCountdownSuffix,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvDontShowToday,
      @NonNull View vCloseHit, @NonNull ViewFlipper vfPurchaseRecords) {
    this.rootView = rootView;
    this.flPopupContent = flPopupContent;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivDontShowToday = ivDontShowToday;
    this.llCountdown = llCountdown;
    this.llDialog = llDialog;
    this.llDontShowToday = llDontShowToday;
    this.tvCountdownPrefix = tvCountdownPrefix;
    this.tvCountdownSuffix = tvCountdownSuffix;
    this.tvCountdownTime = tvCountdownTime;
    this.tvDontShowToday = tvDontShowToday;
    this.vCloseHit = vCloseHit;
    this.vfPurchaseRecords = vfPurchaseRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageVipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageVipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params.
    // Attaching with true would make inflate return the parent rather than the new root, and bind
    // would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_image_vip_popup, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageVipPopupBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so when a lookup fails and the labeled block is
    // exited, it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_popup_content;
      FrameLayout flPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (flPopupContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dont_show_today;
      ImageView ivDontShowToday = ViewBindings.findChildViewById(rootView, id);
      if (ivDontShowToday == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      // This is a cast, not a lookup: the root must itself be a LinearLayout, or a
      // ClassCastException is thrown here.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.ll_dont_show_today;
      LinearLayout llDontShowToday = ViewBindings.findChildViewById(rootView, id);
      if (llDontShowToday == null) {
        break missingId;
      }

      id = R.id.tv_countdown_prefix;
      TextView tvCountdownPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownPrefix == null) {
        break missingId;
      }

      id = R.id.tv_countdown_suffix;
      TextView tvCountdownSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSuffix == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_dont_show_today;
      TextView tvDontShowToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDontShowToday == null) {
        break missingId;
      }

      id = R.id.v_close_hit;
      View vCloseHit = ViewBindings.findChildViewById(rootView, id);
      if (vCloseHit == null) {
        break missingId;
      }

      id = R.id.vf_purchase_records;
      ViewFlipper vfPurchaseRecords = ViewBindings.findChildViewById(rootView, id);
      if (vfPurchaseRecords == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups have returned a view.
      return new DialogImageVipPopupBinding((LinearLayout) rootView, flPopupContent, ivBg, ivClose,
          ivDontShowToday, llCountdown, llDialog, llDontShowToday, tvCountdownPrefix,
          tvCountdownSuffix, tvCountdownTime, tvDontShowToday, vCloseHit, vfPurchaseRecords);
    }
    // The lookups run in a fixed order, so only the first missing ID is reported. For example, if
    // both iv_close and tv_countdown_time are absent, id still holds R.id.iv_close, and the
    // message ends with that full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
