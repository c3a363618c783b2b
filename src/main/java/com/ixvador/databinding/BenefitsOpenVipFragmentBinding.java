/*
 * Gives typed access to the benefits_open_vip_fragment layout. It holds twenty-three views found
 * under the root, and it holds the root a second time as vipItem. inflate creates the view tree
 * without attaching it, optionally adds it to a parent, and always hands it to bind. bind checks
 * each of the twenty-three ids in declaration order and builds the binding only when all are
 * present. The first absent id is reported by resource name in a NullPointerException, so a layout
 * edit that drops or renames a view fails at bind time rather than when that field is later used.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class BenefitsOpenVipFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ivPayBg;

  @NonNull
  public final ProgressBar ivPayLoading;

  @NonNull
  public final ImageView ivPrerCompar;

  @NonNull
  public final ImageView ivProtocol;

  @NonNull
  public final ConstraintLayout layoutProtocol;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llDiff;

  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final RecyclerView recyclerViewPrer;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final TextView tvCouponReduce;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvPackageMsg;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrerCompar;

  @NonNull
  public final TextView tvPrerName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocolIndex;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvReduced;

  @NonNull
  public final RelativeLayout vipItem;

  private BenefitsOpenVipFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ivPayBg, @NonNull ProgressBar ivPayLoading,
      @NonNull ImageView ivPrerCompar, @NonNull ImageView ivProtocol,
      @NonNull ConstraintLayout layoutProtocol, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llDiff, @NonNull RecyclerView recyclerViewPayment,
      @NonNull RecyclerView recyclerViewPrer, @NonNull RecyclerView recyclerViewVip,
      @NonNull TextView tvCouponReduce, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvMonthly, @NonNull TextView tvPackageMsg, @NonNull TextView tvPay,
      @NonNull TextView tvPrerCompar, @NonNull TextView tvPrerName, @NonNull TextView tvPrice,
      @NonNull TextView tvProtocol, @NonNull TextView tvProtocolIndex,
      @NonNull TextView tvRealPrice, @NonNull TextView tvReduce, @NonNull TextView tvReduced,
      @NonNull RelativeLayout vipItem) {
    this.rootView = rootView;
    this.ivPayBg = ivPayBg;
    this.ivPayLoading = ivPayLoading;
    this.ivPrerCompar = ivPrerCompar;
    this.ivProtocol = ivProtocol;
    this.layoutProtocol = layoutProtocol;
    this.llCoupon = llCoupon;
    this.llDiff = llDiff;
    this.recyclerViewPayment = recyclerViewPayment;
    this.recyclerViewPrer = recyclerViewPrer;
    this.recyclerViewVip = recyclerViewVip;
    this.tvCouponReduce = tvCouponReduce;
    this.tvCouponTitle = tvCouponTitle;
    this.tvMonthly = tvMonthly;
    this.tvPackageMsg = tvPackageMsg;
    this.tvPay = tvPay;
    this.tvPrerCompar = tvPrerCompar;
    this.tvPrerName = tvPrerName;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
    this.tvProtocolIndex = tvProtocolIndex;
    this.tvRealPrice = tvRealPrice;
    this.tvReduce = tvReduce;
    this.tvReduced = tvReduced;
    this.vipItem = vipItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsOpenVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsOpenVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params. Passing attachToParent true
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.benefits_open_vip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a binding failure leaves the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static BenefitsOpenVipFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pay_bg;
      // Searches the views below rootView for this id. A null result leaves id set to
      // R.id.iv_pay_bg and skips to the error path.
      ConstraintLayout ivPayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBg == null) {
        break missingId;
      }

      id = R.id.iv_pay_loading;
      ProgressBar ivPayLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLoading == null) {
        break missingId;
      }

      id = R.id.iv_prer_compar;
      ImageView ivPrerCompar = ViewBindings.findChildViewById(rootView, id);
      if (ivPrerCompar == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      ConstraintLayout layoutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtocol == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_diff;
      LinearLayout llDiff = ViewBindings.findChildViewById(rootView, id);
      if (llDiff == null) {
        break missingId;
      }

      // Ids are referenced by their exact resource names, including mixed-case ones such as
      // recyclerView_payment. Renaming an id in the layout without changing it here stops the code
      // from compiling.
      id = R.id.recyclerView_payment;
      RecyclerView recyclerViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView_prer;
      RecyclerView recyclerViewPrer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrer == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.tv_coupon_reduce;
      TextView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduce == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_package_msg;
      TextView tvPackageMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageMsg == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_prer_compar;
      TextView tvPrerCompar = ViewBindings.findChildViewById(rootView, id);
      if (tvPrerCompar == null) {
        break missingId;
      }

      id = R.id.tv_prer_name;
      TextView tvPrerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrerName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol_index;
      TextView tvProtocolIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolIndex == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvReduced;
      // Last lookup. If only tv_reduced fails, twenty-two lookups have passed, id holds
      // R.id.tvReduced, and the message reports that name.
      TextView tvReduced = ViewBindings.findChildViewById(rootView, id);
      if (tvReduced == null) {
        break missingId;
      }

      // Casts the root a second time instead of searching. A root of any other type throws a
      // ClassCastException here, before the constructor runs.
      RelativeLayout vipItem = (RelativeLayout) rootView;

      // Arguments must follow the constructor's parameter order. Many adjacent parameters are
      // TextViews, so swapping two would still compile but wire the wrong views to the fields.
      return new BenefitsOpenVipFragmentBinding((RelativeLayout) rootView, ivPayBg, ivPayLoading,
          ivPrerCompar, ivProtocol, layoutProtocol, llCoupon, llDiff, recyclerViewPayment,
          recyclerViewPrer, recyclerViewVip, tvCouponReduce, tvCouponTitle, tvMonthly, tvPackageMsg,
          tvPay, tvPrerCompar, tvPrerName, tvPrice, tvProtocol, tvProtocolIndex, tvRealPrice,
          tvReduce, tvReduced, vipItem);
    }
    // Only reached by a break. It converts the id of the first missing view into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
