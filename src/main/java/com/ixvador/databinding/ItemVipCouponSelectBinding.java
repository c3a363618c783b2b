/*
 * Holds references to the four required children of the item_vip_coupon_select layout, whose root
 * is a ShapeConstraintLayout. inflate builds the tree and hands it to bind. bind checks each child
 * by id and either builds the holder or throws, naming the first absent id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemVipCouponSelectBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDetails;

  private ItemVipCouponSelectBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView ivSelect,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDetails) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
    this.tvTitleDetails = tvTitleDetails;
  }

  /**
   * Typed as ShapeConstraintLayout so callers reach that class's API without a cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so parent only shapes the layout params. parent must be non-null
    // when attachToParent is true, since the view is added to it directly below.
    View root = inflater.inflate(R.layout.item_vip_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCouponSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order appCompatImageView, iv_select, tv_title, tv_title_details. If
    // iv_select is absent, id stays R.id.iv_select and the title views are not searched.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_details;
      TextView tvTitleDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetails == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ShapeConstraintLayout.
      return new ItemVipCouponSelectBinding((ShapeConstraintLayout) rootView, appCompatImageView,
          ivSelect, tvTitle, tvTitleDetails);
    }
    // Turns the stored id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
