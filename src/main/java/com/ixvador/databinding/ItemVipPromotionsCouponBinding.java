/*
 * Maps the item_vip_promotions_coupon layout onto a holder with a ConstraintLayout root and seven
 * required children: a nested ConstraintLayout, a LinearLayout, four TextViews and a plain View.
 * The inflate overloads delegate to bind, which resolves every child by id before construction. An
 * instance therefore exists only when all seven children were found.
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

public final class ItemVipPromotionsCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponContent;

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

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemVipPromotionsCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponContent, @NonNull LinearLayout llCouponAmount,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponCurrency,
      @NonNull TextView tvCouponLabel, @NonNull TextView tvCouponTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clCouponContent = clCouponContent;
    this.llCouponAmount = llCouponAmount;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponCurrency = tvCouponCurrency;
    this.tvCouponLabel = tvCouponLabel;
    this.tvCouponTitle = tvCouponTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPromotionsCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout params from one, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPromotionsCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null because it receives the view directly below.
    View root = inflater.inflate(R.layout.item_vip_promotions_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPromotionsCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block ends either at the return inside it or by a break that leaves id set to
    // the missing child's id. Example: with cl_coupon_content and ll_coupon_amount present but
    // tv_coupon_amount absent, the third check breaks and the message names tv_coupon_amount.
    missingId: {
      id = R.id.cl_coupon_content;
      ConstraintLayout clCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (clCouponContent == null) {
        break missingId;
      }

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

      // view_divider is checked last, so it is reported only when the six earlier children were
      // all found.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root. Children found under another root type
      // still end in ClassCastException.
      return new ItemVipPromotionsCouponBinding((ConstraintLayout) rootView, clCouponContent,
          llCouponAmount, tvCouponAmount, tvCouponCurrency, tvCouponLabel, tvCouponTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
