/*
 * Binds the vip_coupon_dialog layout: inflate builds the view tree and hands its LinearLayout root
 * to bind, which looks up the recyclerView and tv_finish children and either returns a binding
 * holding both or throws NullPointerException naming the first id not found.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class VipCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFinish;

  private VipCouponDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's own root; parent only supplies layout
    // params, and a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.vip_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCouponDialogBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only once recyclerView was found, so a layout lacking both ids reports
      // recyclerView.
      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // succeed.
      return new VipCouponDialogBinding((LinearLayout) rootView, recyclerView, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
