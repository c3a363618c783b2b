/*
 * Binds the item_home_message_more layout, whose ConstraintLayout root carries three CardViews,
 * five ShadowLayouts from the com.lihang library, two ImageViews, six TextViews and a nested
 * header ConstraintLayout. inflate creates the view tree and passes its root to bind, which looks
 * up each child by ID in declaration order and builds the immutable holder only when all are
 * found. The root itself is exposed twice, through getRoot and through clCon. Any missing child
 * stops binding with a NullPointerException naming that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class ItemHomeMessageMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  /**
   * clCon is not looked up by ID; it is the same object as rootView, so changes through either
   * field affect the one root view.
   */
  @NonNull
  public final ConstraintLayout clCon;

  /**
   * header is a child ConstraintLayout found by ID, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShadowLayout slCard;

  @NonNull
  public final ShadowLayout slCard1;

  @NonNull
  public final ShadowLayout slCard12;

  @NonNull
  public final ShadowLayout slCard2;

  @NonNull
  public final ShadowLayout slCard22;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeDiv;

  private ItemHomeMessageMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull ConstraintLayout clCon, @NonNull ConstraintLayout header, @NonNull ImageView ivDown,
      @NonNull ImageView ivIcon, @NonNull ShadowLayout slCard, @NonNull ShadowLayout slCard1,
      @NonNull ShadowLayout slCard12, @NonNull ShadowLayout slCard2,
      @NonNull ShadowLayout slCard22, @NonNull TextView tvContent,
      @NonNull TextView tvContentDate, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull TextView tvTypeDiv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.clCon = clCon;
    this.header = header;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.slCard = slCard;
    this.slCard1 = slCard1;
    this.slCard12 = slCard12;
    this.slCard2 = slCard2;
    this.slCard22 = slCard22;
    this.tvContent = tvContent;
    this.tvContentDate = tvContentDate;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeDiv = tvTypeDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; addView then attaches it on
    // request, and bind still gets the layout's root.
    View root = inflater.inflate(R.layout.item_home_message_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMessageMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check fails the break exits with id still
    // naming the absent view; only the first absent view in this order is reported, e.g. if both
    // tv_date and tv_title are missing, only tv_date appears in the message.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // The root is taken as clCon without a lookup; this cast throws ClassCastException when
      // rootView is not a ConstraintLayout, before header or any later view is checked.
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

      id = R.id.sl_card;
      ShadowLayout slCard = ViewBindings.findChildViewById(rootView, id);
      if (slCard == null) {
        break missingId;
      }

      id = R.id.sl_card1;
      ShadowLayout slCard1 = ViewBindings.findChildViewById(rootView, id);
      if (slCard1 == null) {
        break missingId;
      }

      // slCard12 is bound to R.id.sl_card1_2, and slCard22 below to R.id.sl_card2_2, so these
      // field names drop the underscore of their IDs.
      id = R.id.sl_card1_2;
      ShadowLayout slCard12 = ViewBindings.findChildViewById(rootView, id);
      if (slCard12 == null) {
        break missingId;
      }

      id = R.id.sl_card2;
      ShadowLayout slCard2 = ViewBindings.findChildViewById(rootView, id);
      if (slCard2 == null) {
        break missingId;
      }

      id = R.id.sl_card2_2;
      ShadowLayout slCard22 = ViewBindings.findChildViewById(rootView, id);
      if (slCard22 == null) {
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

      // Arguments follow the constructor's parameter order; since several share a type, swapping
      // two of them, such as slCard2 and slCard12, would compile but bind the wrong view to a
      // field.
      return new ItemHomeMessageMoreBinding(clCon, cardView, cardView1, cardView2, clCon, header,
          ivDown, ivIcon, slCard, slCard1, slCard12, slCard2, slCard22, tvContent, tvContentDate,
          tvDate, tvTitle, tvType, tvTypeDiv);
    }
    // getResourceName gives the full resource name of the failing ID, so the message shows the
    // name used in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
