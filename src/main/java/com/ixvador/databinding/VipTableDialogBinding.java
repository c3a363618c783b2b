/*
 * Binds the vip_table_dialog layout, a ConstraintLayout root with a button, a plain View, a text
 * view and a RecyclerView, into a typed holder. inflate hands the inflated root to bind. bind
 * checks the four children in order and returns the holder only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;

public final class VipTableDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPos;

  /**
   * Declared only as View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final RecyclerView vipInfoRecyclerview;

  private VipTableDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPos,
      @NonNull View line, @NonNull TextView tvVipInfo,
      @NonNull RecyclerView vipInfoRecyclerview) {
    this.rootView = rootView;
    this.btnPos = btnPos;
    this.line = line;
    this.tvVipInfo = tvVipInfo;
    this.vipInfoRecyclerview = vipInfoRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipTableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and, when attachToParent is true, added
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.vip_table_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTableDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. With btn_pos and line present but
      // tv_vip_info absent, the message names tv_vip_info and vip_info_recyclerview is never
      // searched.
      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_vip_info;
      TextView tvVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.vip_info_recyclerview;
      RecyclerView vipInfoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoRecyclerview == null) {
        break missingId;
      }

      return new VipTableDialogBinding((ConstraintLayout) rootView, btnPos, line, tvVipInfo,
          vipInfoRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
