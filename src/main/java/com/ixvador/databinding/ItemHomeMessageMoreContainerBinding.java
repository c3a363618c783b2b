/*
 * Gives callers typed, ready-made references to the views of the item_home_message_more_container
 * layout, so they need no lookups of their own. Both inflate methods end in bind, and bind also
 * accepts a view that is already inflated. bind looks up nineteen children in a fixed order, stops
 * at the first id it cannot find and throws with that id's resource name; otherwise it hands every
 * reference to the private constructor. All fields are final and set once, and clCon is the root
 * view itself rather than a child.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.lihang.ShadowLayout;

/**
 * Instances come only from bind, because the constructor is private, so a binding that exists
 * always has every view present.
 */
public final class ItemHomeMessageMoreContainerBinding implements ViewBinding {
  /**
   * This is what getRoot returns; it is the same object as clCon, since bind passes the root in
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTopIv;

  @NonNull
  public final Barrier barrierTopTv;

  @NonNull
  public final Barrier barrierTopTvTitle;

  @NonNull
  public final ShadowLayout cardView;

  @NonNull
  public final ShadowLayout cardView1;

  @NonNull
  public final CardView cardViewImg;

  /**
   * This is not a child lookup: bind casts the root view into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clCon;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CircleImageView ivIconCircle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDiv;

  /**
   * Stores the references exactly as given, without checks; non-null values rely on bind having
   * rejected any missing view first.
   */
  private ItemHomeMessageMoreContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTopIv, @NonNull Barrier barrierTopTv,
      @NonNull Barrier barrierTopTvTitle, @NonNull ShadowLayout cardView,
      @NonNull ShadowLayout cardView1, @NonNull CardView cardViewImg,
      @NonNull ConstraintLayout clCon, @NonNull ConstraintLayout header, @NonNull ImageView ivDown,
      @NonNull ImageView ivIcon, @NonNull CircleImageView ivIconCircle, @NonNull ImageView ivImage,
      @NonNull TextView tvContent, @NonNull TextView tvContentDate, @NonNull TextView tvDate,
      @NonNull TextView tvMsgContent, @NonNull TextView tvSuccess, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvTypeDiv) {
    this.rootView = rootView;
    this.barrierTopIv = barrierTopIv;
    this.barrierTopTv = barrierTopTv;
    this.barrierTopTvTitle = barrierTopTvTitle;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardViewImg = cardViewImg;
    this.clCon = clCon;
    this.header = header;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.ivIconCircle = ivIconCircle;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvContentDate = tvContentDate;
    this.tvDate = tvDate;
    this.tvMsgContent = tvMsgContent;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeDiv = tvTypeDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, so the root's layout_
   * attributes stay unresolved until something adds it to a parent.
   */
  @NonNull
  public static ItemHomeMessageMoreContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMessageMoreContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflater returns the inflated root; passing true
    // would return the parent, and bind would then search the wrong view. Attaching is done by
    // hand below instead.
    View root = inflater.inflate(R.layout.item_home_message_more_container, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMessageMoreContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the block it still
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, and success returns from inside it.
    // The code after the block therefore runs only for a missing view, and only the first missing
    // id in this order is reported.
    missingId: {
      id = R.id.barrier_top_iv;
      Barrier barrierTopIv = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopIv == null) {
        break missingId;
      }

      id = R.id.barrier_top_tv;
      Barrier barrierTopTv = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopTv == null) {
        break missingId;
      }

      id = R.id.barrier_top_tv_title;
      Barrier barrierTopTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopTvTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
      ShadowLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      ShadowLayout cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView_img;
      CardView cardViewImg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's children. A root that is not a ConstraintLayout throws ClassCastException here,
      // after the six lookups above have already passed.
      ConstraintLayout clCon = (ConstraintLayout) rootView;

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_circle;
      CircleImageView ivIconCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCircle == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_date;
      TextView tvContentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_div;
      TextView tvTypeDiv = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDiv == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the same object fills both rootView
      // and clCon.
      return new ItemHomeMessageMoreContainerBinding((ConstraintLayout) rootView, barrierTopIv,
          barrierTopTv, barrierTopTvTitle, cardView, cardView1, cardViewImg, clCon, header, ivDown,
          ivIcon, ivIconCircle, ivImage, tvContent, tvContentDate, tvDate, tvMsgContent, tvSuccess,
          tvTitle, tvType, tvTypeDiv);
    }
    // Example: if tv_date is absent, id still holds R.id.tv_date at the break, and getResourceName
    // gives its package:id/tv_date form. The message then ends with that name, which tells a
    // maintainer exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
