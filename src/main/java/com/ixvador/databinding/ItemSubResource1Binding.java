/*
 * Wraps the item_sub_resource1 layout, a LinearLayout root that contains a CardView, a Fresco
 * SimpleDraweeView, a CircleImageView, an ImageView and five TextViews. Either inflate overload
 * builds the tree and passes it to bind. bind runs nine ID lookups in a fixed order and reuses the
 * root as llSubscribePost. If any lookup fails, it throws before construction, so a built instance
 * has every field set.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class ItemSubResource1Binding implements ViewBinding {
  /**
   * This same object is also stored in llSubscribePost, so the two fields always match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * bind does not find this by ID; it is the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout llSubscribePost;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStarNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViews;

  private ItemSubResource1Binding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull SimpleDraweeView ivBg, @NonNull CircleImageView ivUserHead,
      @NonNull ImageView ivVideoIcon, @NonNull LinearLayout llSubscribePost,
      @NonNull TextView tvDuration, @NonNull TextView tvStarNum, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBg = ivBg;
    this.ivUserHead = ivUserHead;
    this.ivVideoIcon = ivVideoIcon;
    this.llSubscribePost = llSubscribePost;
    this.tvDuration = tvDuration;
    this.tvStarNum = tvStarNum;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubResource1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubResource1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false applies the parent's layout parameters without attaching. Attaching
    // follows only if requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_sub_resource1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubResource1Binding bind(@NonNull View rootView) {
    // The latest ID searched is kept here, so the message after the block can name the one view
    // that failed.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      SimpleDraweeView ivBg = (SimpleDraweeView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      CircleImageView ivUserHead = (CircleImageView) rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = (ImageView) rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      // This field takes the root itself. A root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout llSubscribePost = (LinearLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_star_num;
      TextView tvStarNum = (TextView) rootView.findViewById(id);
      if (tvStarNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = (TextView) rootView.findViewById(id);
      if (tvViews == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null views.
      return new ItemSubResource1Binding((LinearLayout) rootView, cardView, ivBg, ivUserHead,
          ivVideoIcon, llSubscribePost, tvDuration, tvStarNum, tvTitle, tvUserName, tvViews);
    }
    // Only the first missing ID in lookup order is reported. For example, if iv_bg and tv_views
    // are both absent, the message names iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
