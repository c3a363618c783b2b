/*
 * Binds the benefits_bonus_vip_fragment layout to typed fields for its pay background, loading
 * indicator, three recycler lists, coupon and difference rows, and a set of price and label text
 * views. inflate builds the view tree and passes its root to bind, which looks up twenty required
 * child views in a fixed order and then wraps them, together with the root, in one immutable
 * instance. A missing view stops binding with an exception that names the first absent resource,
 * so the layout and this class must keep the same IDs and view types.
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

public final class BenefitsBonusVipFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and vipItem holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout ivPayBg;

  @NonNull
  public final ProgressBar ivPayLoading;

  @NonNull
  public final ImageView ivPrerCompar;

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
  public final TextView tvOpenTips;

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
  public final TextView tvProtocol01;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvReduced;

  /**
   * vipItem is not a child lookup; bind assigns it the root view, so it and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout vipItem;

  /**
   * Private: instances come only from bind, which supplies every argument non-null.
   */
  private BenefitsBonusVipFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout ivPayBg, @NonNull ProgressBar ivPayLoading,
      @NonNull ImageView ivPrerCompar, @NonNull LinearLayout llCoupon, @NonNull LinearLayout llDiff,
      @NonNull RecyclerView recyclerViewPayment, @NonNull RecyclerView recyclerViewPrer,
      @NonNull RecyclerView recyclerViewVip, @NonNull TextView tvCouponReduce,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvMonthly, @NonNull TextView tvOpenTips,
      @NonNull TextView tvPackageMsg, @NonNull TextView tvPay, @NonNull TextView tvPrerCompar,
      @NonNull TextView tvPrerName, @NonNull TextView tvPrice, @NonNull TextView tvProtocol01,
      @NonNull TextView tvRealPrice, @NonNull TextView tvReduce, @NonNull TextView tvReduced,
      @NonNull RelativeLayout vipItem) {
    // Assignment only; no view is looked up or checked here, so every reference must already be
    // resolved by bind.
    this.rootView = rootView;
    this.ivPayBg = ivPayBg;
    this.ivPayLoading = ivPayLoading;
    this.ivPrerCompar = ivPrerCompar;
    this.llCoupon = llCoupon;
    this.llDiff = llDiff;
    this.recyclerViewPayment = recyclerViewPayment;
    this.recyclerViewPrer = recyclerViewPrer;
    this.recyclerViewVip = recyclerViewVip;
    this.tvCouponReduce = tvCouponReduce;
    this.tvCouponTitle = tvCouponTitle;
    this.tvMonthly = tvMonthly;
    this.tvOpenTips = tvOpenTips;
    this.tvPackageMsg = tvPackageMsg;
    this.tvPay = tvPay;
    this.tvPrerCompar = tvPrerCompar;
    this.tvPrerName = tvPrerName;
    this.tvPrice = tvPrice;
    this.tvProtocol01 = tvProtocol01;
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
  public static BenefitsBonusVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsBonusVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind needs; with attach
    // true the inflater would return parent instead. parent still provides layout params.
    View root = inflater.inflate(R.layout.benefits_bonus_vip_fragment, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order from iv_pay_bg to tvReduced; the first null result breaks out of
   * the labeled block with id still set to that view's resource, skipping all later lookups.
   */
  @NonNull
  public static BenefitsBonusVipFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource ID that was not found.
    int id;
    // Leaving this block by break is the only path to the exception below; completing all lookups
    // returns from inside it.
    missingId: {
      id = R.id.iv_pay_bg;
      // findChildViewById is generic, so the result type comes from the assignment; a view of
      // another type under this ID throws ClassCastException rather than returning null.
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

      id = R.id.tv_open_tips;
      TextView tvOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTips == null) {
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

      id = R.id.tv_protocol01;
      TextView tvProtocol01 = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol01 == null) {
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

      // This ID uses camel case unlike the others, so the layout must declare it exactly as
      // tvReduced.
      id = R.id.tvReduced;
      TextView tvReduced = ViewBindings.findChildViewById(rootView, id);
      if (tvReduced == null) {
        break missingId;
      }

      // The root doubles as vipItem; the cast assumes the layout root is a RelativeLayout.
      RelativeLayout vipItem = (RelativeLayout) rootView;

      // Argument order must match the constructor's parameter list; several adjacent parameters
      // share a type, so a swap would compile and bind the wrong TextView.
      return new BenefitsBonusVipFragmentBinding((RelativeLayout) rootView, ivPayBg, ivPayLoading,
          ivPrerCompar, llCoupon, llDiff, recyclerViewPayment, recyclerViewPrer, recyclerViewVip,
          tvCouponReduce, tvCouponTitle, tvMonthly, tvOpenTips, tvPackageMsg, tvPay, tvPrerCompar,
          tvPrerName, tvPrice, tvProtocol01, tvRealPrice, tvReduce, tvReduced, vipItem);
    }
    // getResourceName returns the full package:type/entry name, e.g. a missing ll_diff is reported
    // with its id/ll_diff entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers cannot distinguish a missing view
    // from other null failures by type alone, only by message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
