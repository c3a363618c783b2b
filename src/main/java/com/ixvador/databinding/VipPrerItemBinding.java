/*
 * Binds the vip_prer_item layout, whose root is a ConstraintLayout holding an image and two text
 * views, into a typed holder. inflate inflates the layout and passes its root to bind. bind checks
 * the three children in order and builds the holder only when all of them exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class VipPrerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout clVipPerItem;

  @NonNull
  public final ImageView ivPrerImg;

  @NonNull
  public final TextView tvVipPreItemDesc;

  @NonNull
  public final TextView tvVipPreItemTitle;

  private VipPrerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipPerItem, @NonNull ImageView ivPrerImg,
      @NonNull TextView tvVipPreItemDesc, @NonNull TextView tvVipPreItemTitle) {
    this.rootView = rootView;
    this.clVipPerItem = clVipPerItem;
    this.ivPrerImg = ivPrerImg;
    this.tvVipPreItemDesc = tvVipPreItemDesc;
    this.tvVipPreItemTitle = tvVipPreItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPrerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPrerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_prer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPrerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any children are checked.
      ConstraintLayout clVipPerItem = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on failure, the error path can name it. For example,
      // if only tv_vip_pre_item_title is missing, the first two lookups pass and the message names
      // that id.
      id = R.id.iv_prer_img;
      ImageView ivPrerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrerImg == null) {
        break missingId;
      }

      id = R.id.tv_vip_pre_item_desc;
      TextView tvVipPreItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_pre_item_title;
      TextView tvVipPreItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPreItemTitle == null) {
        break missingId;
      }

      return new VipPrerItemBinding((ConstraintLayout) rootView, clVipPerItem, ivPrerImg,
          tvVipPreItemDesc, tvVipPreItemTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
