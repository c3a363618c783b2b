/*
 * Inflates the coupon item layout and exposes its root, two image views, an info layout and three
 * text views. inflate creates the tree and bind resolves each child by ID in declaration order.
 * bind stops at the first absent view and throws with that view's resource name. Every field is
 * final and non-null once a binding is returned, so the holder can be reused for the lifetime of
 * the view tree.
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

public final class CouponItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPast;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvIntime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOuttime;

  private CouponItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPast,
      @NonNull ImageView ivRed, @NonNull LinearLayout llInfo, @NonNull TextView tvIntime,
      @NonNull TextView tvName, @NonNull TextView tvOuttime) {
    this.rootView = rootView;
    this.ivPast = ivPast;
    this.ivRed = ivRed;
    this.llInfo = llInfo;
    this.tvIntime = tvIntime;
    this.tvName = tvName;
    this.tvOuttime = tvOuttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload fits cases with no container yet. The root keeps no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root without attaching it,
    // which keeps the add under the control of attachToParent.
    View root = inflater.inflate(R.layout.coupon_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemsBinding bind(@NonNull View rootView) {
    // id holds the ID of the view currently being looked up. It is read only after a break, to
    // report which view was missing.
    int id;
    missingId: {
      // The order of the checks decides the error. If iv_red and tv_name are both absent, only
      // iv_red is reported, because the block exits at the first null.
      id = R.id.iv_past;
      ImageView ivPast = rootView.findViewById(id);
      if (ivPast == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_intime;
      TextView tvIntime = rootView.findViewById(id);
      if (tvIntime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_outtime;
      TextView tvOuttime = rootView.findViewById(id);
      if (tvOuttime == null) {
        break missingId;
      }

      // This constructor call is reached only after all six lookups succeed, so no field of the
      // returned binding is null.
      return new CouponItemsBinding((LinearLayout) rootView, ivPast, ivRed, llInfo, tvIntime,
          tvName, tvOuttime);
    }
    // getResources on the root supplies the resource name for the failed ID, which then becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
