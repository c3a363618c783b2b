/*
 * Binds the rebate_model_dialog layout, whose root is a LinearLayout, to twenty-three typed view
 * fields: a Space, four ImageViews, two plain Views, four LinearLayouts and twelve TextViews.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds each
 * child by ID in alphabetical ID order and builds the binding only if all of them are present.
 * Otherwise it throws, naming the first missing ID. All fields are final, so the view references
 * stay fixed after construction.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

/**
 * Instances come only from bind, since the constructor is private; the public fields are final, so
 * callers can use the views but never swap them for others.
 */
public final class RebateModelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Space, so the cast on assignment in bind throws ClassCastException if the view with
   * ID bottom is of another class.
   */
  @NonNull
  public final Space bottom;

  @NonNull
  public final ImageView ivDownloadMoney;

  @NonNull
  public final ImageView ivExpandOfflineUserMoney;

  @NonNull
  public final ImageView ivNoMoney;

  @NonNull
  public final ImageView ivVipMoney;

  /**
   * line2 and line3 are typed as plain View, so any view class with these IDs is accepted.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Four LinearLayout fields, each tied to its own ID; they are children found under the root and
   * separate from rootView, even though they share its type.
   */
  @NonNull
  public final LinearLayout llDownloadMoney;

  @NonNull
  public final LinearLayout llExpandOfflineUser;

  @NonNull
  public final LinearLayout llNoMoney;

  @NonNull
  public final LinearLayout llVipMoney;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDownloadInfo;

  @NonNull
  public final TextView tvDownloadMoneyValue;

  @NonNull
  public final TextView tvExpandOfflineUserInfo;

  @NonNull
  public final TextView tvExpandOfflineUserMoneyValue;

  @NonNull
  public final TextView tvNoMoneyValue;

  /**
   * Three TextViews whose names differ only in a trailing digit; each is bound to a distinct ID,
   * so swapping two of these IDs in the layout swaps which field holds which view without any
   * error.
   */
  @NonNull
  public final TextView tvOpenTalent1;

  @NonNull
  public final TextView tvOpenTalent2;

  @NonNull
  public final TextView tvOpenTalent3;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView tvVipMoneyValue;

  /**
   * The argument order must match the order bind passes the views in; with twenty-three
   * parameters, many of the same type, a misordered call would still compile and assign views to
   * the wrong fields.
   */
  private RebateModelDialogBinding(@NonNull LinearLayout rootView, @NonNull Space bottom,
      @NonNull ImageView ivDownloadMoney, @NonNull ImageView ivExpandOfflineUserMoney,
      @NonNull ImageView ivNoMoney, @NonNull ImageView ivVipMoney, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout llDownloadMoney,
      @NonNull LinearLayout llExpandOfflineUser, @NonNull LinearLayout llNoMoney,
      @NonNull LinearLayout llVipMoney, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDownloadInfo, @NonNull TextView tvDownloadMoneyValue,
      @NonNull TextView tvExpandOfflineUserInfo, @NonNull TextView tvExpandOfflineUserMoneyValue,
      @NonNull TextView tvNoMoneyValue, @NonNull TextView tvOpenTalent1,
      @NonNull TextView tvOpenTalent2, @NonNull TextView tvOpenTalent3, @NonNull TextView tvVipInfo,
      @NonNull TextView tvVipMoneyValue) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivDownloadMoney = ivDownloadMoney;
    this.ivExpandOfflineUserMoney = ivExpandOfflineUserMoney;
    this.ivNoMoney = ivNoMoney;
    this.ivVipMoney = ivVipMoney;
    this.line2 = line2;
    this.line3 = line3;
    this.llDownloadMoney = llDownloadMoney;
    this.llExpandOfflineUser = llExpandOfflineUser;
    this.llNoMoney = llNoMoney;
    this.llVipMoney = llVipMoney;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDownloadInfo = tvDownloadInfo;
    this.tvDownloadMoneyValue = tvDownloadMoneyValue;
    this.tvExpandOfflineUserInfo = tvExpandOfflineUserInfo;
    this.tvExpandOfflineUserMoneyValue = tvExpandOfflineUserMoneyValue;
    this.tvNoMoneyValue = tvNoMoneyValue;
    this.tvOpenTalent1 = tvOpenTalent1;
    this.tvOpenTalent2 = tvOpenTalent2;
    this.tvOpenTalent3 = tvOpenTalent3;
    this.tvVipInfo = tvVipInfo;
    this.tvVipMoneyValue = tvVipMoneyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebateModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog's own root, while the parent's
    // layout params still apply; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.rebate_model_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateModelDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any lookup leaves the block with id still set to the failing ID; the return at
    // the end runs only when all twenty-three lookups found a view.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches under rootView and returns null when no view has the ID; the
      // generic result is cast to Space on assignment.
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_download_money;
      ImageView ivDownloadMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadMoney == null) {
        break missingId;
      }

      id = R.id.iv_expand_offline_user_money;
      ImageView ivExpandOfflineUserMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandOfflineUserMoney == null) {
        break missingId;
      }

      id = R.id.iv_no_money;
      ImageView ivNoMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMoney == null) {
        break missingId;
      }

      id = R.id.iv_vip_money;
      ImageView ivVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMoney == null) {
        break missingId;
      }

      id = R.id.line2;
      // Assigned to View, so this lookup can fail only by returning null, never by a class
      // mismatch.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_download_money;
      LinearLayout llDownloadMoney = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadMoney == null) {
        break missingId;
      }

      id = R.id.ll_expand_offline_user;
      LinearLayout llExpandOfflineUser = ViewBindings.findChildViewById(rootView, id);
      if (llExpandOfflineUser == null) {
        break missingId;
      }

      id = R.id.ll_no_money;
      LinearLayout llNoMoney = ViewBindings.findChildViewById(rootView, id);
      if (llNoMoney == null) {
        break missingId;
      }

      id = R.id.ll_vip_money;
      LinearLayout llVipMoney = ViewBindings.findChildViewById(rootView, id);
      if (llVipMoney == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The ID is set before each lookup; without that, a failure here would be reported under the
      // previous lookup's ID.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_download_info;
      TextView tvDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInfo == null) {
        break missingId;
      }

      id = R.id.tv_download_money_value;
      TextView tvDownloadMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_expand_offline_user_info;
      TextView tvExpandOfflineUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandOfflineUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_expand_offline_user_money_value;
      TextView tvExpandOfflineUserMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandOfflineUserMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_no_money_value;
      TextView tvNoMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoneyValue == null) {
        break missingId;
      }

      // Lookups run in alphabetical ID order, so when several views are missing only the first one
      // in that order is named; e.g. if tv_open_talent2 and tv_vip_info are both absent, the
      // exception names tv_open_talent2 and the later IDs are never searched.
      id = R.id.tv_open_talent1;
      TextView tvOpenTalent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTalent1 == null) {
        break missingId;
      }

      id = R.id.tv_open_talent2;
      TextView tvOpenTalent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTalent2 == null) {
        break missingId;
      }

      id = R.id.tv_open_talent3;
      TextView tvOpenTalent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTalent3 == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_vip_money_value;
      TextView tvVipMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMoneyValue == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; a different root type throws
      // ClassCastException here after all children were found.
      return new RebateModelDialogBinding((LinearLayout) rootView, bottom, ivDownloadMoney,
          ivExpandOfflineUserMoney, ivNoMoney, ivVipMoney, line2, line3, llDownloadMoney,
          llExpandOfflineUser, llNoMoney, llVipMoney, tvCancel, tvConfirm, tvDownloadInfo,
          tvDownloadMoneyValue, tvExpandOfflineUserInfo, tvExpandOfflineUserMoneyValue,
          tvNoMoneyValue, tvOpenTalent1, tvOpenTalent2, tvOpenTalent3, tvVipInfo, tvVipMoneyValue);
    }
    // Converts the numeric ID to its package:type/entry name for the message; getResourceName
    // itself throws Resources.NotFoundException if the ID has no resource in rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
