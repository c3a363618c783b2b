/*
 * Gives typed access to the views of the item_vip_promotions_coupon_single layout: a
 * ConstraintLayout root, one LinearLayout and four TextViews. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by resource ID in a fixed order
 * and creates the instance only when all five are found. Callers then read the public final fields
 * and use getRoot to attach or return the tree.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class ItemVipPromotionsCouponSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCouponAmount;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponCurrency;

  @NonNull
  public final TextView tvCouponLabel;

  @NonNull
  public final TextView tvCouponTitle;

  private ItemVipPromotionsCouponSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCouponAmount, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponCurrency, @NonNull TextView tvCouponLabel,
      @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.llCouponAmount = llCouponAmount;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponCurrency = tvCouponCurrency;
    this.tvCouponLabel = tvCouponLabel;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPromotionsCouponSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPromotionsCouponSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree here; passing parent only lets the root take layout
    // parameters from it. Attaching is done by the explicit addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_promotions_coupon_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPromotionsCouponSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. For example, if tv_coupon_currency is missing, the label and title lookups never
    // run and the error names that ID.
    missingId: {
      id = R.id.ll_coupon_amount;
      LinearLayout llCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (llCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_currency;
      TextView tvCouponCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCurrency == null) {
        break missingId;
      }

      id = R.id.tv_coupon_label;
      TextView tvCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemVipPromotionsCouponSingleBinding((ConstraintLayout) rootView, llCouponAmount,
          tvCouponAmount, tvCouponCurrency, tvCouponLabel, tvCouponTitle);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
