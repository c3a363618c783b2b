/*
 * Holds typed references to the views of the dialog_vip_pay_detail_b layout: a LinearLayout root
 * with twenty-five required children, namely one ImageView, seven LinearLayout containers and
 * seventeen TextViews. inflate builds the tree and passes its root to bind. bind resolves every
 * child by id in declaration order and either returns a complete binding or throws a
 * NullPointerException naming the first id not found. The binding only stores the references.
 * Showing, hiding or filling the rows is left to whoever holds the binding.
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

public final class DialogVipPayDetailBBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public child is final and assigned once by the private constructor after bind's null
   * check, so none is null on a returned binding.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The seven LinearLayout fields from here to llUpgradeRow are containers; being required, each
   * must exist in the layout even when a screen has nothing to show in it.
   */
  @NonNull
  public final LinearLayout llCouponRow;

  @NonNull
  public final LinearLayout llDiscountSection;

  @NonNull
  public final LinearLayout llFirstPreferentialRow;

  @NonNull
  public final LinearLayout llLightPayDownPaymentRow;

  @NonNull
  public final LinearLayout llLightPayRemainRow;

  @NonNull
  public final LinearLayout llPurchaseSection;

  @NonNull
  public final LinearLayout llUpgradeRow;

  /**
   * The seventeen TextView fields from here on are each required like the containers; a layout
   * without any one of them cannot be bound at all.
   */
  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDiscountTotal;

  @NonNull
  public final TextView tvDiscountTotalPrefix;

  @NonNull
  public final TextView tvFirstPreferentialAmount;

  @NonNull
  public final TextView tvFirstPreferentialName;

  @NonNull
  public final TextView tvLightPayDownPaymentTitle;

  @NonNull
  public final TextView tvLightPayDownPaymentValue;

  @NonNull
  public final TextView tvLightPayRemainTitle;

  @NonNull
  public final TextView tvLightPayRemainValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceSymbol;

  @NonNull
  public final TextView tvProductSection;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeAmount;

  @NonNull
  public final TextView tvUpgradeName;

  /**
   * Parameters are positional and many share a type, so the argument list in bind must follow this
   * exact order. Swapping two TextView arguments would still compile but would store each view in
   * the other's field.
   */
  private DialogVipPayDetailBBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCouponRow, @NonNull LinearLayout llDiscountSection,
      @NonNull LinearLayout llFirstPreferentialRow, @NonNull LinearLayout llLightPayDownPaymentRow,
      @NonNull LinearLayout llLightPayRemainRow, @NonNull LinearLayout llPurchaseSection,
      @NonNull LinearLayout llUpgradeRow, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponName, @NonNull TextView tvDiscountTotal,
      @NonNull TextView tvDiscountTotalPrefix, @NonNull TextView tvFirstPreferentialAmount,
      @NonNull TextView tvFirstPreferentialName, @NonNull TextView tvLightPayDownPaymentTitle,
      @NonNull TextView tvLightPayDownPaymentValue, @NonNull TextView tvLightPayRemainTitle,
      @NonNull TextView tvLightPayRemainValue, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceSymbol,
      @NonNull TextView tvProductSection, @NonNull TextView tvTitle,
      @NonNull TextView tvUpgradeAmount, @NonNull TextView tvUpgradeName) {
    // Assignments mirror the parameters one to one; the object has no other state.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCouponRow = llCouponRow;
    this.llDiscountSection = llDiscountSection;
    this.llFirstPreferentialRow = llFirstPreferentialRow;
    this.llLightPayDownPaymentRow = llLightPayDownPaymentRow;
    this.llLightPayRemainRow = llLightPayRemainRow;
    this.llPurchaseSection = llPurchaseSection;
    this.llUpgradeRow = llUpgradeRow;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponName = tvCouponName;
    this.tvDiscountTotal = tvDiscountTotal;
    this.tvDiscountTotalPrefix = tvDiscountTotalPrefix;
    this.tvFirstPreferentialAmount = tvFirstPreferentialAmount;
    this.tvFirstPreferentialName = tvFirstPreferentialName;
    this.tvLightPayDownPaymentTitle = tvLightPayDownPaymentTitle;
    this.tvLightPayDownPaymentValue = tvLightPayDownPaymentValue;
    this.tvLightPayRemainTitle = tvLightPayRemainTitle;
    this.tvLightPayRemainValue = tvLightPayRemainValue;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceSymbol = tvProductPriceSymbol;
    this.tvProductSection = tvProductSection;
    this.tvTitle = tvTitle;
    this.tvUpgradeAmount = tvUpgradeAmount;
    this.tvUpgradeName = tvUpgradeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root comes back detached and without
   * parent-derived LayoutParams.
   */
  @NonNull
  public static DialogVipPayDetailBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPayDetailBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_vip_pay_detail_b, parent, false);
    // Attachment happens by hand after inflation and needs a non-null parent when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPayDetailBBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // All twenty-five lookups run in this fixed order and stop at the first null. For example, if
    // only tv_coupon_name and tv_title are absent, the search stops at tv_coupon_name, which the
    // message names, and tv_title is never looked up.
    missingId: {
      // iv_close and tv_title are also used by the verify-phone dialog; R.id constants are shared
      // across layouts, and each lookup is scoped to the root passed in, so the two layouts do not
      // interfere.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Container lookups come before every text lookup, so a layout missing both a row and one of
      // its texts reports the row.
      id = R.id.ll_coupon_row;
      LinearLayout llCouponRow = ViewBindings.findChildViewById(rootView, id);
      if (llCouponRow == null) {
        break missingId;
      }

      id = R.id.ll_discount_section;
      LinearLayout llDiscountSection = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountSection == null) {
        break missingId;
      }

      id = R.id.ll_first_preferential_row;
      LinearLayout llFirstPreferentialRow = ViewBindings.findChildViewById(rootView, id);
      if (llFirstPreferentialRow == null) {
        break missingId;
      }

      id = R.id.ll_light_pay_down_payment_row;
      LinearLayout llLightPayDownPaymentRow = ViewBindings.findChildViewById(rootView, id);
      if (llLightPayDownPaymentRow == null) {
        break missingId;
      }

      id = R.id.ll_light_pay_remain_row;
      LinearLayout llLightPayRemainRow = ViewBindings.findChildViewById(rootView, id);
      if (llLightPayRemainRow == null) {
        break missingId;
      }

      id = R.id.ll_purchase_section;
      LinearLayout llPurchaseSection = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseSection == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_row;
      LinearLayout llUpgradeRow = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeRow == null) {
        break missingId;
      }

      // Text lookups follow the same alphabetical order as the fields, from coupon through
      // upgrade.
      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_discount_total;
      TextView tvDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTotal == null) {
        break missingId;
      }

      id = R.id.tv_discount_total_prefix;
      TextView tvDiscountTotalPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTotalPrefix == null) {
        break missingId;
      }

      id = R.id.tv_first_preferential_amount;
      TextView tvFirstPreferentialAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPreferentialAmount == null) {
        break missingId;
      }

      id = R.id.tv_first_preferential_name;
      TextView tvFirstPreferentialName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPreferentialName == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_down_payment_title;
      TextView tvLightPayDownPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayDownPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_down_payment_value;
      TextView tvLightPayDownPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayDownPaymentValue == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_remain_title;
      TextView tvLightPayRemainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayRemainTitle == null) {
        break missingId;
      }

      id = R.id.tv_light_pay_remain_value;
      TextView tvLightPayRemainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLightPayRemainValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_symbol;
      TextView tvProductPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_section;
      TextView tvProductSection = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSection == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_amount;
      TextView tvUpgradeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeAmount == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_name;
      TextView tvUpgradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeName == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a LinearLayout
      // throws ClassCastException here, never before a missing-id error.
      return new DialogVipPayDetailBBinding((LinearLayout) rootView, ivClose, llCouponRow,
          llDiscountSection, llFirstPreferentialRow, llLightPayDownPaymentRow,
          llLightPayRemainRow, llPurchaseSection, llUpgradeRow, tvCouponAmount, tvCouponName,
          tvDiscountTotal, tvDiscountTotalPrefix, tvFirstPreferentialAmount,
          tvFirstPreferentialName, tvLightPayDownPaymentTitle, tvLightPayDownPaymentValue,
          tvLightPayRemainTitle, tvLightPayRemainValue, tvProductName, tvProductPrice,
          tvProductPriceSymbol, tvProductSection, tvTitle, tvUpgradeAmount, tvUpgradeName);
    }
    // Reached only through a break; id holds the failed lookup, and getResourceName resolves it to
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
