/*
 * Binds the download_or_benefits_vip_item layout, a RelativeLayout with three lists and six text
 * views, to typed fields. Both inflate overloads inflate the layout detached, add it to the parent
 * only on request, and finish in bind. bind looks up all nine children in declaration order and
 * creates the holder only when none is missing. Otherwise it throws a NullPointerException naming
 * the first absent resource. The binding holds the views only; filling the lists and texts is left
 * to its callers.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class DownloadOrBenefitsVipItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot only; no public field aliases the root in this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three RecyclerView fields are only references. They still need a layout manager and
   * adapter from calling code before they show anything.
   */
  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final RecyclerView recyclerViewPrer;

  @NonNull
  public final RecyclerView recyclerViewVip;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrerCompar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvProtocol01;

  @NonNull
  public final TextView tvRealPrice;

  private DownloadOrBenefitsVipItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewPayment, @NonNull RecyclerView recyclerViewPrer,
      @NonNull RecyclerView recyclerViewVip, @NonNull TextView tvPay,
      @NonNull TextView tvPrerCompar, @NonNull TextView tvPrice, @NonNull TextView tvProtocol,
      @NonNull TextView tvProtocol01, @NonNull TextView tvRealPrice) {
    this.rootView = rootView;
    this.recyclerViewPayment = recyclerViewPayment;
    this.recyclerViewPrer = recyclerViewPrer;
    this.recyclerViewVip = recyclerViewVip;
    this.tvPay = tvPay;
    this.tvPrerCompar = tvPrerCompar;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
    this.tvProtocol01 = tvProtocol01;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadOrBenefitsVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent. The root is inflated without parent layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadOrBenefitsVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that the root, not the parent, comes back. With
    // parent given and attachToParent false, inflation can still use the parent to build layout
    // params without adding the view to it.
    View root = inflater.inflate(R.layout.download_or_benefits_vip_item, parent, false);
    // Manual attachment needs a non-null parent. A null parent with true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadOrBenefitsVipItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Nine sequential checks share one exit: whichever lookup returns null first decides the id in
    // the message, and later views are not checked.
    missingId: {
      id = R.id.recyclerView_payment;
      // Each cast assumes the layout declares the matching widget type; a mismatch throws
      // ClassCastException rather than the missing-view error.
      RecyclerView recyclerViewPayment = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.recyclerView_prer;
      RecyclerView recyclerViewPrer = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewPrer == null) {
        break missingId;
      }

      id = R.id.recyclerView_vip;
      RecyclerView recyclerViewVip = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewVip == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_prer_compar;
      TextView tvPrerCompar = (TextView) rootView.findViewById(id);
      if (tvPrerCompar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol01;
      TextView tvProtocol01 = (TextView) rootView.findViewById(id);
      if (tvProtocol01 == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = (TextView) rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      // Only reached when all nine lookups are non-null. The root is cast to RelativeLayout here,
      // after the lookups.
      return new DownloadOrBenefitsVipItemBinding((RelativeLayout) rootView, recyclerViewPayment,
          recyclerViewPrer, recyclerViewVip, tvPay, tvPrerCompar, tvPrice, tvProtocol, tvProtocol01,
          tvRealPrice);
    }
    // The message carries the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
