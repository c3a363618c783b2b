/*
 * Binds the vip_b_package_item layout to eight typed view fields. inflate builds the tree and
 * passes the layout root to bind; bind casts the root to RelativeLayout for both getRoot and rlBg,
 * then finds seven TextViews by id in a fixed order and throws NullPointerException naming the
 * first id that is missing, so any binding it returns has all fields set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class VipBPackageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvHuabei;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private VipBPackageItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvActivity, @NonNull TextView tvHuabei, @NonNull TextView tvIntro,
      @NonNull TextView tvLeft, @NonNull TextView tvPrice, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvActivity = tvActivity;
    this.tvHuabei = tvHuabei;
    this.tvIntro = tvIntro;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than parent, leaving parent as
    // the source of layout params; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.vip_b_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBPackageItemBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    RelativeLayout rlBg = (RelativeLayout) rootView;
    int id;
    // The root cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before missing ids are checked.
    missingId: {
      id = R.id.tv_activity;
      TextView tvActivity = (TextView) rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_huabei;
      TextView tvHuabei = (TextView) rootView.findViewById(id);
      if (tvHuabei == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VipBPackageItemBinding((RelativeLayout) rootView, rlBg, tvActivity, tvHuabei,
          tvIntro, tvLeft, tvPrice, tvRight, tvTitle);
    }
    // For example, if tv_activity and tv_huabei are present but tv_intro and tv_price are both
    // absent, the block breaks at tv_intro and only that name, in package:type/entry form, appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
