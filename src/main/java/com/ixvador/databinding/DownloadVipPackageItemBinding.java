/*
 * Binds the download_vip_package_item layout, a RelativeLayout root with eight text views, to
 * typed fields. Callers use an inflate overload, which inflates the layout detached, attaches it
 * manually if asked, and then calls bind. bind aliases the root as rlBg and looks up each text
 * view by id in a fixed order. It stops at the first missing one with a NullPointerException
 * naming that resource, so a returned binding never holds a null field.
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

public final class DownloadVipPackageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the root itself, so rlBg and getRoot return the same RelativeLayout.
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
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DownloadVipPackageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvActivity, @NonNull TextView tvHuabei,
      @NonNull TextView tvIntro, @NonNull TextView tvLeft, @NonNull TextView tvPrice,
      @NonNull TextView tvRealPrice, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvActivity = tvActivity;
    this.tvHuabei = tvHuabei;
    this.tvIntro = tvIntro;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVipPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller decides later where, and with
    // what layout params, the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVipPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root. That root is
    // what bind needs, whether or not it is added to the parent next.
    View root = inflater.inflate(R.layout.download_vip_package_item, parent, false);
    // When true, the view is added to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVipPackageItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // The id variable tracks the lookup in progress. A break from any check lands after the block
    // with id pointing at the missing view.
    missingId: {
      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // before any id check.
      RelativeLayout rlBg = (RelativeLayout) rootView;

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

      // The lookup order decides which id is reported. For example, if both tv_price and tv_title
      // are missing, the error names tv_price.
      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = (TextView) rootView.findViewById(id);
      if (tvRealPrice == null) {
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

      return new DownloadVipPackageItemBinding((RelativeLayout) rootView, rlBg, tvActivity,
          tvHuabei, tvIntro, tvLeft, tvPrice, tvRealPrice, tvRight, tvTitle);
    }
    // Runs only on a break. The full resource name makes the error point to the exact view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
