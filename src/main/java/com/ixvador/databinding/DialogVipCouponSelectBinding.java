/*
 * Holds typed references to the views of the dialog_vip_coupon_select layout: a LinearLayout root
 * with five required children, among them a RecyclerView and two LinearLayout containers. inflate
 * builds the tree and passes its root to bind. bind resolves each child by id and either returns a
 * complete binding or throws a NullPointerException naming the first missing id. The binding only
 * holds references and sets no visibility or content on them.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.library_base.widget.EnhancedInnerShadowLayout;

public final class DialogVipCouponSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhancedInnerShadowLayout determine;

  @NonNull
  public final AppCompatImageView ivSelectNo;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RecyclerView rcData;

  /**
   * Private; bind calls it only after every lookup returned non-null, so all five fields are
   * always set.
   */
  private DialogVipCouponSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EnhancedInnerShadowLayout determine, @NonNull AppCompatImageView ivSelectNo,
      @NonNull LinearLayout linData, @NonNull LinearLayout linEmpty,
      @NonNull RecyclerView rcData) {
    this.rootView = rootView;
    this.determine = determine;
    this.ivSelectNo = ivSelectNo;
    this.linData = linData;
    this.linEmpty = linEmpty;
    this.rcData = rcData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipCouponSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens below and needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.dialog_vip_coupon_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipCouponSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Ids must match the layout exactly as written, including the mixed-case linData and rcData
    // beside snake_case ones. Lookups stop at the first miss, so if lin_empty and rcData are both
    // absent, only lin_empty is reported.
    missingId: {
      id = R.id.determine;
      EnhancedInnerShadowLayout determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.iv_select_no;
      AppCompatImageView ivSelectNo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectNo == null) {
        break missingId;
      }

      id = R.id.linData;
      LinearLayout linData = ViewBindings.findChildViewById(rootView, id);
      if (linData == null) {
        break missingId;
      }

      id = R.id.lin_empty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.rcData;
      RecyclerView rcData = ViewBindings.findChildViewById(rootView, id);
      if (rcData == null) {
        break missingId;
      }

      // The root is cast only after all five children were found; a root of another type throws
      // ClassCastException at this point.
      return new DialogVipCouponSelectBinding((LinearLayout) rootView, determine, ivSelectNo,
          linData, linEmpty, rcData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
