/*
 * Keeps typed references to the views of the cloud_operate_share_dialog layout, whose root is a
 * ShadowLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * each required child by id and calls the private constructor only once all of them are found;
 * otherwise it throws. Every view is held in a final field that is set once, and the root can be
 * reached through both getRoot and shadowLayout.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class CloudOperateShareDialogBinding implements ViewBinding {
  /**
   * The root stays private and is read through getRoot, which returns it as a ShadowLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A nested binding over the included file-info layout, so that layout's own child views are
   * reached through this field.
   */
  @NonNull
  public final IncludeFileInfoBinding includeInfo;

  @NonNull
  public final LinearLayout llRebateModel;

  @NonNull
  public final RecyclerView rvShareActions;

  /**
   * This is the same object as rootView, because bind gets it by casting the root rather than by
   * searching the children.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvCancelShare;

  @NonNull
  public final TextView tvIndate;

  @NonNull
  public final TextView tvRebateModel;

  @NonNull
  public final TextView tvShareType;

  @NonNull
  public final View viewRebateDivider;

  private CloudOperateShareDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull IncludeFileInfoBinding includeInfo, @NonNull LinearLayout llRebateModel,
      @NonNull RecyclerView rvShareActions, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvCancelShare, @NonNull TextView tvIndate, @NonNull TextView tvRebateModel,
      @NonNull TextView tvShareType, @NonNull View viewRebateDivider) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.llRebateModel = llRebateModel;
    this.rvShareActions = rvShareActions;
    this.shadowLayout = shadowLayout;
    this.tvCancelShare = tvCancelShare;
    this.tvIndate = tvIndate;
    this.tvRebateModel = tvRebateModel;
    this.tvShareType = tvShareType;
    this.viewRebateDivider = viewRebateDivider;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudOperateShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params on the root element of the layout are not
    // applied and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudOperateShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.cloud_operate_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudOperateShareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several views are absent only the first is
    // reported. For example, with both ll_rebate_model and tv_indate missing, the message names
    // ll_rebate_model.
    missingId: {
      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      IncludeFileInfoBinding binding_includeInfo = IncludeFileInfoBinding.bind(includeInfo);

      id = R.id.ll_rebate_model;
      LinearLayout llRebateModel = ViewBindings.findChildViewById(rootView, id);
      if (llRebateModel == null) {
        break missingId;
      }

      id = R.id.rv_share_actions;
      RecyclerView rvShareActions = ViewBindings.findChildViewById(rootView, id);
      if (rvShareActions == null) {
        break missingId;
      }

      // This is not a lookup but a cast of the root, so it can never trigger the missing-view
      // exit. It throws ClassCastException if the root is not a ShadowLayout.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      id = R.id.tv_indate;
      TextView tvIndate = ViewBindings.findChildViewById(rootView, id);
      if (tvIndate == null) {
        break missingId;
      }

      id = R.id.tv_rebate_model;
      TextView tvRebateModel = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateModel == null) {
        break missingId;
      }

      id = R.id.tv_share_type;
      TextView tvShareType = ViewBindings.findChildViewById(rootView, id);
      if (tvShareType == null) {
        break missingId;
      }

      id = R.id.view_rebate_divider;
      View viewRebateDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRebateDivider == null) {
        break missingId;
      }

      return new CloudOperateShareDialogBinding((ShadowLayout) rootView, binding_includeInfo,
          llRebateModel, rvShareActions, shadowLayout, tvCancelShare, tvIndate, tvRebateModel,
          tvShareType, viewRebateDivider);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
