/*
 * Holds typed references to the views of the benefits_open_vip_fragment_b layout so a screen can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds 55 descendants by resource ID, checks each for null in a fixed order,
 * and passes them with the root to the private constructor. The root must be a LinearLayout: it is
 * stored privately for getRoot and is also exposed as vipItem. Every field is final, so one
 * binding always reflects one view tree, and a newly inflated tree needs a new bind call.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.module_vip.widget.VipExclusivePrivilegeView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. The constructor is
 * private, so instances come only from inflate or bind, and both of those go through the null
 * checks in bind.
 */
public final class BenefitsOpenVipFragmentBBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, returned by getRoot. bind assigns the same object to
   * vipItem, so the two references always point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing itself. Its position comes from the edges of the
   * views it references, so changing those views' size or visibility also moves anything
   * constrained to the barrier.
   */
  @NonNull
  public final Barrier barrierBottomPriceBottom;

  /**
   * This is the same kind of Barrier as the one above. Layout changes to the views it references
   * shift every view constrained to it.
   */
  @NonNull
  public final Barrier barrierCouponAmountEnd;

  @NonNull
  public final ConstraintLayout clPayBottom;

  @NonNull
  public final FrameLayout flPreferInfo;

  @NonNull
  public final ImageView ivBottomDiscountArrow;

  @NonNull
  public final ImageView ivBottomLightPayArrow;

  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final ImageView ivCouponBadge;

  @NonNull
  public final ImageView ivDiffArrow;

  @NonNull
  public final ImageView ivDiffBadge;

  @NonNull
  public final ImageView ivLightPayArrow;

  @NonNull
  public final ImageView ivPackageMsgHint;

  /**
   * This field is typed as FrameLayout, not ImageView, so it can hold child views. Only
   * FrameLayout and View methods are callable on it without a cast.
   */
  @NonNull
  public final FrameLayout ivPayBg;

  /**
   * This field is a ProgressBar, so only ProgressBar and View methods apply without a cast.
   */
  @NonNull
  public final ProgressBar ivPayLoading;

  @NonNull
  public final ImageView ivProtocol;

  /**
   * This field is declared only as View, so any layout-specific call needs an explicit cast by the
   * caller.
   */
  @NonNull
  public final View llBottomDiscount;

  @NonNull
  public final View llBottomLightPayDetail;

  /**
   * This is a ConstraintLayout Group. Setting the Group's visibility or elevation applies that
   * value to every view it references, which overrides visibility set directly on those views.
   */
  @NonNull
  public final Group llBottomLightPayPrice;

  /**
   * This is a second Group with the same behavior. Visibility set through it overrides visibility
   * set directly on the views it references.
   */
  @NonNull
  public final Group llBottomNormalPrice;

  @NonNull
  public final ConstraintLayout llCoupon;

  @NonNull
  public final ConstraintLayout llDiff;

  @NonNull
  public final ConstraintLayout llLightPay;

  @NonNull
  public final ConstraintLayout llPackageMsg;

  @NonNull
  public final LinearLayout llPayment;

  /**
   * bind attaches no adapter, so this list shows no items until a caller supplies one.
   */
  @NonNull
  public final RecyclerView recyclerViewPayment;

  /**
   * Like recyclerViewPayment, this list starts with no adapter from bind.
   */
  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final TextView tvBottomDiscount;

  @NonNull
  public final TextView tvBottomLightPayAmount;

  @NonNull
  public final TextView tvBottomLightPayPrefix;

  @NonNull
  public final TextView tvBottomLightPayRemain;

  @NonNull
  public final TextView tvBottomLightPaySymbol;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvBottomPriceSymbol;

  @NonNull
  public final TextView tvCouponCountdown;

  @NonNull
  public final TextView tvCouponReduce;

  @NonNull
  public final TextView tvCouponReduceSuffix;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDiffTitle;

  @NonNull
  public final TextView tvLightPayDownPayment;

  @NonNull
  public final TextView tvLightPayDownPrefix;

  @NonNull
  public final TextView tvLightPayLabel;

  @NonNull
  public final TextView tvLightPayRemain;

  @NonNull
  public final TextView tvLightPayTotalFee;

  @NonNull
  public final TextView tvLightPayTotalPrefix;

  @NonNull
  public final TextView tvOpenTips;

  @NonNull
  public final TextView tvPackageMsg;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvReduceSymbol;

  @NonNull
  public final TextView tvReduced;

  @NonNull
  public final View vCouponCountdownDivider;

  @NonNull
  public final View vPreferDivider;

  @NonNull
  public final View vPreferDividerDiffLightPay;

  /**
   * This field is typed as the module's own view class. The view with this ID in the layout must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VipExclusivePrivilegeView vipExclusivePrivilege;

  /**
   * This field refers to the root object itself, not to a child. A change made through vipItem is
   * visible through getRoot as well.
   */
  @NonNull
  public final LinearLayout vipItem;

  /**
   * The constructor only stores references and does no checking of its own. The non-null guarantee
   * on every field depends on bind, its sole caller, which checks each lookup before reaching it.
   */
  private BenefitsOpenVipFragmentBBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierBottomPriceBottom, @NonNull Barrier barrierCouponAmountEnd,
      @NonNull ConstraintLayout clPayBottom, @NonNull FrameLayout flPreferInfo,
      @NonNull ImageView ivBottomDiscountArrow, @NonNull ImageView ivBottomLightPayArrow,
      @NonNull ImageView ivCouponArrow, @NonNull ImageView ivCouponBadge,
      @NonNull ImageView ivDiffArrow, @NonNull ImageView ivDiffBadge,
      @NonNull ImageView ivLightPayArrow, @NonNull ImageView ivPackageMsgHint,
      @NonNull FrameLayout ivPayBg, @NonNull ProgressBar ivPayLoading,
      @NonNull ImageView ivProtocol, @NonNull View llBottomDiscount,
      @NonNull View llBottomLightPayDetail, @NonNull Group llBottomLightPayPrice,
      @NonNull Group llBottomNormalPrice, @NonNull ConstraintLayout llCoupon,
      @NonNull ConstraintLayout llDiff, @NonNull ConstraintLayout llLightPay,
      @NonNull ConstraintLayout llPackageMsg, @NonNull LinearLayout llPayment,
      @NonNull RecyclerView recyclerViewPayment, @NonNull RecyclerView recyclerViewVip,
      @NonNull TextView tvBottomDiscount, @NonNull TextView tvBottomLightPayAmount,
      @NonNull TextView tvBottomLightPayPrefix, @NonNull TextView tvBottomLightPayRemain,
      @NonNull TextView tvBottomLightPaySymbol, @NonNull TextView tvBottomPrice,
      @NonNull TextView tvBottomPriceSymbol, @NonNull TextView tvCouponCountdown,
      @NonNull TextView tvCouponReduce, @NonNull TextView tvCouponReduceSuffix,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDiffTitle,
      @NonNull TextView tvLightPayDownPayment, @NonNull TextView tvLightPayDownPrefix,
      @NonNull TextView tvLightPayLabel, @NonNull TextView tvLightPayRemain,
      @NonNull TextView tvLightPayTotalFee, @NonNull TextView tvLightPayTotalPrefix,
      @NonNull TextView tvOpenTips, @NonNull TextView tvPackageMsg, @NonNull TextView tvPay,
      @NonNull TextView tvProtocol, @NonNull TextView tvReduce, @NonNull TextView tvReduceSymbol,
      @NonNull TextView tvReduced, @NonNull View vCouponCountdownDivider,
      @NonNull View vPreferDivider, @NonNull View vPreferDividerDiffLightPay,
      @NonNull VipExclusivePrivilegeView vipExclusivePrivilege, @NonNull LinearLayout vipItem) {
    // Each argument is copied to the field of the same name. The order matches the parameter list,
    // which the call in bind must follow exactly.
    this.rootView = rootView;
    this.barrierBottomPriceBottom = barrierBottomPriceBottom;
    this.barrierCouponAmountEnd = barrierCouponAmountEnd;
    this.clPayBottom = clPayBottom;
    this.flPreferInfo = flPreferInfo;
    this.ivBottomDiscountArrow = ivBottomDiscountArrow;
    this.ivBottomLightPayArrow = ivBottomLightPayArrow;
    this.ivCouponArrow = ivCouponArrow;
    this.ivCouponBadge = ivCouponBadge;
    this.ivDiffArrow = ivDiffArrow;
    this.ivDiffBadge = ivDiffBadge;
    this.ivLightPayArrow = ivLightPayArrow;
    this.ivPackageMsgHint = ivPackageMsgHint;
    this.ivPayBg = ivPayBg;
    this.ivPayLoading = ivPayLoading;
    this.ivProtocol = ivProtocol;
    this.llBottomDiscount = llBottomDiscount;
    this.llBottomLightPayDetail = llBottomLightPayDetail;
    this.llBottomLightPayPrice = llBottomLightPayPrice;
    this.llBottomNormalPrice = llBottomNormalPrice;
    this.llCoupon = llCoupon;
    this.llDiff = llDiff;
    this.llLightPay = llLightPay;
    this.llPackageMsg = llPackageMsg;
    this.llPayment = llPayment;
    this.recyclerViewPayment = recyclerViewPayment;
    this.recyclerViewVip = recyclerViewVip;
    this.tvBottomDiscount = tvBottomDiscount;
    this.tvBottomLightPayAmount = tvBottomLightPayAmount;
    this.tvBottomLightPayPrefix = tvBottomLightPayPrefix;
    this.tvBottomLightPayRemain = tvBottomLightPayRemain;
    this.tvBottomLightPaySymbol = tvBottomLightPaySymbol;
    this.tvBottomPrice = tvBottomPrice;
    this.tvBottomPriceSymbol = tvBottomPriceSymbol;
    this.tvCouponCountdown = tvCouponCountdown;
    this.tvCouponReduce = tvCouponReduce;
    this.tvCouponReduceSuffix = tvCouponReduceSuffix;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDiffTitle = tvDiffTitle;
    this.tvLightPayDownPayment = tvLightPayDownPayment;
    this.tvLightPayDownPrefix = tvLightPayDownPrefix;
    this.tvLightPayLabel = tvLightPayLabel;
    this.tvLightPayRemain = tvLightPayRemain;
    this.tvLightPayTotalFee = tvLightPayTotalFee;
    this.tvLightPayTotalPrefix = tvLightPayTotalPrefix;
    this.tvOpenTips = tvOpenTips;
    this.tvPackageMsg = tvPackageMsg;
    this.tvPay = tvPay;
    this.tvProtocol = tvProtocol;
    this.tvReduce = tvReduce;
    this.tvReduceSymbol = tvReduceSymbol;
    this.tvReduced = tvReduced;
    this.vCouponCountdownDivider = vCouponCountdownDivider;
    this.vPreferDivider = vPreferDivider;
    this.vPreferDividerDiffLightPay = vPreferDividerDiffLightPay;
    this.vipExclusivePrivilege = vipExclusivePrivilege;
    this.vipItem = vipItem;
  }

  /**
   * This overrides ViewBinding's method with the narrower LinearLayout return type, so callers get
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The result is the same instance as vipItem, not a copy.
    return rootView;
  }

  /**
   * This overload inflates with no parent. LayoutInflater then ignores the root element's layout_
   * attributes until the caller adds the root to a container that sets new layout params.
   */
  @NonNull
  public static BenefitsOpenVipFragmentBBinding inflate(@NonNull LayoutInflater inflater) {
    // The false flag means this overload never calls addView, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static BenefitsOpenVipFragmentBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent. Passing the parent still lets it build layout params suited to that parent
    // type.
    View root = inflater.inflate(R.layout.benefits_open_vip_fragment_b, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching during inflation, while
    // keeping the root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if an expected child is absent. In the attached case the root has already been
    // added to parent by the time that happens.
    return bind(root);
  }

  /**
   * This accepts any view whose tree contains every required ID, whether or not it came from
   * inflate. A view of the wrong class for its field fails with ClassCastException at its
   * assignment. A root that is not a LinearLayout fails at the cast before construction. Lookups
   * search the root's descendants.
   */
  @NonNull
  public static BenefitsOpenVipFragmentBBinding bind(@NonNull View rootView) {
    // The ID is declared outside the labeled block so that, after a break, it still holds the ID
    // whose lookup failed. The error message below reads that value.
    int id;
    // This labeled block lets each break skip the return and fall through to the throw at the end.
    // The first absent view stops the scan, and later IDs are never looked up. For example, if
    // ll_coupon and tv_pay are both absent, id holds R.id.ll_coupon at the break and only that
    // name is reported.
    missingId: {
      id = R.id.barrier_bottom_price_bottom;
      // findChildViewById returns null when no descendant carries the ID. This null check turns a
      // layout mismatch into the exception at the end instead of a later null dereference in
      // caller code.
      Barrier barrierBottomPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomPriceBottom == null) {
        break missingId;
      }

      id = R.id.barrier_coupon_amount_end;
      Barrier barrierCouponAmountEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierCouponAmountEnd == null) {
        break missingId;
      }

      id = R.id.cl_pay_bottom;
      ConstraintLayout clPayBottom = ViewBindings.findChildViewById(rootView, id);
      if (clPayBottom == null) {
        break missingId;
      }

      id = R.id.fl_prefer_info;
      FrameLayout flPreferInfo = ViewBindings.findChildViewById(rootView, id);
      if (flPreferInfo == null) {
        break missingId;
      }

      id = R.id.iv_bottom_discount_arrow;
      ImageView ivBottomDiscountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomDiscountArrow == null) {
        break missingId;
      }

      id = R.id.iv_bottom_light_pay_arrow;
      ImageView ivBottomLightPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLightPayArrow == null) {
        break missingId;
      }

      id = R.id.iv_coupon_arrow;
      ImageView ivCouponArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponArrow == null) {
        break missingId;
      }

      id = R.id.iv_coupon_badge;
      ImageView ivCouponBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBadge == null) {
        break missingId;
      }

      id = R.id.iv_diff_arrow;
      ImageView ivDiffArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDiffArrow == null) {
        break missingId;
      }

      id = R.id.iv_diff_badge;
      ImageView ivDiffBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivDiffBadge == null) {
        break missingId;
      }

      id = R.id.iv_light_pay_arrow;
      ImageView ivLightPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLightPayArrow == null) {
        break missingId;
      }

      id = R.id.iv_package_msg_hint;
      ImageView ivPackageMsgHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPackageMsgHint == null) {
        break missingId;
      }

      id = R.id.iv_pay_bg;
      // The view with this ID must be a FrameLayout or a subclass for this assignment to succeed.
      FrameLayout ivPayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBg == null) {
        break missingId;
      }

      id = R.id.iv_pay_loading;
      ProgressBar ivPayLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPayLoading == null) {
        break missingId;
      }

      id = R.id.iv_protocol;
      ImageView ivProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocol == null) {
        break missingId;
      }

      id = R.id.ll_bottom_discount;
      // Assigned as a plain View, so a view of any class with this ID passes this step.
      View llBottomDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDiscount == null) {
        break missingId;
      }

      id = R.id.ll_bottom_light_pay_detail;
      View llBottomLightPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLightPayDetail == null) {
        break missingId;
      }

      id = R.id.ll_bottom_light_pay_price;
      // A Group is itself a View in the hierarchy, so it is found by ID in the same way and
      // checked like any other child.
      Group llBottomLightPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLightPayPrice == null) {
        break missingId;
      }

      id = R.id.ll_bottom_normal_price;
      Group llBottomNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNormalPrice == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      ConstraintLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_diff;
      ConstraintLayout llDiff = ViewBindings.findChildViewById(rootView, id);
      if (llDiff == null) {
        break missingId;
      }

      id = R.id.ll_light_pay;
      ConstraintLayout llLightPay = ViewBindings.findChildViewById(rootView, id);
      if (llLightPay == null) {
        break missingId;
      }

      id = R.id.ll_package_msg;
      ConstraintLayout llPackageMsg = ViewBindings.findChildViewById(rootView, id);
      if (llPackageMsg == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView_payment;
      // Both lists must exist in the tree, even if a caller later hides them, or binding fails
      // here.
      RecyclerView recyclerViewPayment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip;
      RecyclerView recyclerViewVip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.tv_bottom_discount;
      TextView tvBottomDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDiscount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_light_pay_amount;
      TextView tvBottomLightPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLightPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_bottom_light_pay_prefix;
      TextView tvBottomLightPayPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLightPayPrefix == null) {
        break missingId;
      }

      id = R.id.tv_bottom_light_pay_remain;
      TextView tvBottomLightPayRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLightPayRemain == null) {
        break missingId;
      }

      id = R.id.tv_bottom_light_pay_symbol;
      TextView tvBottomLightPaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLightPaySymbol == null) {
        break missingId;
      }

      id = R.id.tv_bottom_price;
      TextView tvBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = R.id.tv_bottom_price_symbol;
      TextView tvBottomPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_coupon_countdown;
      TextView tvCouponCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCountdown == null) {
        break missingId;
      }

      id = R.id.tv_coupon_reduce;
      TextView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduce == null) {
        break missingId;
      }

      id = R.id.tv_coupon_reduce_suffix;
      TextView tvCouponReduceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_diff_title;
      TextView tvDiffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffTitle == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_down_payment;
      TextView tvLightPayDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayDownPayment == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_down_prefix;
      TextView tvLightPayDownPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayDownPrefix == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_label;
      TextView tvLightPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayLabel == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_remain;
      TextView tvLightPayRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayRemain == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_total_fee;
      TextView tvLightPayTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_total_prefix;
      TextView tvLightPayTotalPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayTotalPrefix == null) {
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

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_reduce_symbol;
      TextView tvReduceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvReduceSymbol == null) {
        break missingId;
      }

      // This ID is written tvReduced rather than in snake case like its neighbors. The layout must
      // declare exactly this name for the lookup to succeed.
      id = R.id.tvReduced;
      TextView tvReduced = ViewBindings.findChildViewById(rootView, id);
      if (tvReduced == null) {
        break missingId;
      }

      id = R.id.v_coupon_countdown_divider;
      View vCouponCountdownDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCouponCountdownDivider == null) {
        break missingId;
      }

      id = R.id.v_prefer_divider;
      View vPreferDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPreferDivider == null) {
        break missingId;
      }

      id = R.id.v_prefer_divider_diff_light_pay;
      View vPreferDividerDiffLightPay = ViewBindings.findChildViewById(rootView, id);
      if (vPreferDividerDiffLightPay == null) {
        break missingId;
      }

      id = R.id.vip_exclusive_privilege;
      // If the layout declares this ID on a view of another class, the failure is a
      // ClassCastException here rather than the missing-view exception.
      VipExclusivePrivilegeView vipExclusivePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (vipExclusivePrivilege == null) {
        break missingId;
      }

      // The root layout itself is the vip item.
      LinearLayout vipItem = (LinearLayout) rootView;

      // The arguments follow the constructor's parameter order. Many of them share a type, so
      // swapping two TextViews would still compile but would bind fields to the wrong views. The
      // cast of rootView here also fails if the root is not a LinearLayout.
      return new BenefitsOpenVipFragmentBBinding((LinearLayout) rootView,
          barrierBottomPriceBottom, barrierCouponAmountEnd, clPayBottom, flPreferInfo,
          ivBottomDiscountArrow, ivBottomLightPayArrow, ivCouponArrow, ivCouponBadge, ivDiffArrow,
          ivDiffBadge, ivLightPayArrow, ivPackageMsgHint, ivPayBg, ivPayLoading, ivProtocol,
          llBottomDiscount, llBottomLightPayDetail, llBottomLightPayPrice, llBottomNormalPrice,
          llCoupon, llDiff, llLightPay, llPackageMsg, llPayment, recyclerViewPayment,
          recyclerViewVip, tvBottomDiscount, tvBottomLightPayAmount, tvBottomLightPayPrefix,
          tvBottomLightPayRemain, tvBottomLightPaySymbol, tvBottomPrice, tvBottomPriceSymbol,
          tvCouponCountdown, tvCouponReduce, tvCouponReduceSuffix, tvCouponTitle, tvDiffTitle,
          tvLightPayDownPayment, tvLightPayDownPrefix, tvLightPayLabel, tvLightPayRemain,
          tvLightPayTotalFee, tvLightPayTotalPrefix, tvOpenTips, tvPackageMsg, tvPay, tvProtocol,
          tvReduce, tvReduceSymbol, tvReduced, vCouponCountdownDivider, vPreferDivider,
          vPreferDividerDiffLightPay, vipExclusivePrivilege, vipItem);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full name, in the form package:id/entry, for example ending in id/ll_coupon. The local
    // variable named missingId does not clash with the label, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resource name appended. No
    // binding is returned in this case, and the half-checked locals are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
