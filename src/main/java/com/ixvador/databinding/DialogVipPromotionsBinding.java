/*
 * Gives typed access to the views of the dialog_vip_promotions layout: a ConstraintLayout root
 * plus ten child views, including a checkbox, three image views, a countdown row and a coupon
 * RecyclerView. Both inflate overloads end in bind, and bind can also be called on a view that was
 * inflated elsewhere. bind looks up every child by ID before it builds the object, so a binding it
 * returns has no null child field. The constructor is private, so bind is the only way to obtain
 * an instance.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.hjq.shape.view.ShapeTextView;

public final class DialogVipPromotionsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException only after all ten child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPromptAgain;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ShapeTextView commit;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatImageView ivPopupImgTitle;

  @NonNull
  public final AppCompatImageView ivVipPromotions;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final TextView tvCountdownSuffix;

  @NonNull
  public final TextView tvCountdownTime;

  private DialogVipPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPromptAgain, @NonNull ConstraintLayout clCard,
      @NonNull ShapeTextView commit, @NonNull AppCompatImageView ivDismiss,
      @NonNull AppCompatImageView ivPopupImgTitle, @NonNull AppCompatImageView ivVipPromotions,
      @NonNull LinearLayout llCountdown, @NonNull RecyclerView rvCouponList,
      @NonNull TextView tvCountdownSuffix, @NonNull TextView tvCountdownTime) {
    this.rootView = rootView;
    this.cbPromptAgain = cbPromptAgain;
    this.clCard = clCard;
    this.commit = commit;
    this.ivDismiss = ivDismiss;
    this.ivPopupImgTitle = ivPopupImgTitle;
    this.ivVipPromotions = ivVipPromotions;
    this.llCountdown = llCountdown;
    this.rvCouponList = rvCouponList;
    this.tvCountdownSuffix = tvCountdownSuffix;
    this.tvCountdownTime = tvCountdownTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no parent to resolve against; use
    // the three-argument form when the view's size and margins come from a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so bind receives the layout
    // root itself; inflating with attach true would return the parent instead, and the lookups and
    // the root cast would run against the wrong view.
    View root = inflater.inflate(R.layout.dialog_vip_promotions, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPromotionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order, and id is set before each one so that a break leaves it naming
    // the view that was not found; for example, with cb_prompt_again present and cl_card absent,
    // id holds R.id.cl_card and no later view is searched.
    missingId: {
      id = R.id.cb_prompt_again;
      CheckBox cbPromptAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbPromptAgain == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.commit;
      ShapeTextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_popup_img_title;
      AppCompatImageView ivPopupImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupImgTitle == null) {
        break missingId;
      }

      id = R.id.iv_vip_promotions;
      AppCompatImageView ivVipPromotions = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPromotions == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.tv_countdown_suffix;
      TextView tvCountdownSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSuffix == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      return new DialogVipPromotionsBinding((ConstraintLayout) rootView, cbPromptAgain, clCard,
          commit, ivDismiss, ivPopupImgTitle, ivVipPromotions, llCountdown, rvCouponList,
          tvCountdownSuffix, tvCountdownTime);
    }
    // Turns the integer ID into its full resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
