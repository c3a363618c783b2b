/*
 * Binds the vip_update_dialog layout into one typed holder. Its ConstraintLayout root has ten
 * required children: two ShadowLayout containers, four text views, three image views and a
 * RecyclerView. inflate builds the view tree, and bind resolves every child by id in declaration
 * order. bind then passes all ten to the private constructor, or throws a NullPointerException
 * naming the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class VipUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ShadowLayout even though the name starts with iv, so ImageView methods are not
   * available on it.
   */
  @NonNull
  public final ShadowLayout ivContentBg;

  @NonNull
  public final ImageView ivHead;

  /**
   * Also a ShadowLayout, like ivContentBg.
   */
  @NonNull
  public final ShadowLayout ivTopBg;

  @NonNull
  public final ImageView ivTq;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvHuabei;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVipUpdateHead;

  /**
   * Takes all ten children plus the root; bind is its only caller and passes them in the same
   * order as the fields.
   */
  private VipUpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShadowLayout ivContentBg, @NonNull ImageView ivHead,
      @NonNull ShadowLayout ivTopBg, @NonNull ImageView ivTq,
      @NonNull RecyclerView rvPrivilege, @NonNull TextView tvHuabei, @NonNull TextView tvReduce,
      @NonNull TextView tvUpdate, @NonNull TextView tvVipUpdateHead) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContentBg = ivContentBg;
    this.ivHead = ivHead;
    this.ivTopBg = ivTopBg;
    this.ivTq = ivTq;
    this.rvPrivilege = rvPrivilege;
    this.tvHuabei = tvHuabei;
    this.tvReduce = tvReduce;
    this.tvUpdate = tvUpdate;
    this.tvVipUpdateHead = tvVipUpdateHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so a null parent is accepted only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.vip_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence, and each first stores its id so the error path can report it.
    // If iv_top_bg is the first absent one, three lookups have passed, the message names
    // iv_top_bg, and the last six are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      // The ShadowLayout type forces a cast of the found view, so a different view class under
      // iv_content_bg fails with ClassCastException rather than the missing-view error.
      ShadowLayout ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ShadowLayout ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_tq;
      ImageView ivTq = ViewBindings.findChildViewById(rootView, id);
      if (ivTq == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_huabei;
      TextView tvHuabei = ViewBindings.findChildViewById(rootView, id);
      if (tvHuabei == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_vip_update_head;
      TextView tvVipUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUpdateHead == null) {
        break missingId;
      }

      return new VipUpdateDialogBinding((ConstraintLayout) rootView, ivClose, ivContentBg, ivHead,
          ivTopBg, ivTq, rvPrivilege, tvHuabei, tvReduce, tvUpdate, tvVipUpdateHead);
    }
    // Reached only by a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
