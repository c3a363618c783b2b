/*
 * Gives typed access to the views of the vertical-picture ad list item, with the same shape as the
 * large-picture ad binding but with its image container named fl_image. Both inflate overloads end
 * in bind, and a caller can also pass an already inflated root straight to bind. bind looks up
 * nine child views in a fixed order and builds the instance only when all are present. Otherwise
 * it throws with the first missing id. The root must be a TTNativeAdView, and getRoot returns it
 * with that type.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class SubListitemAdVerticalPicBinding implements ViewBinding {
  /**
   * Stored with its ad view type so getRoot needs no cast at the call site.
   */
  @NonNull
  private final TTNativeAdView rootView;

  /**
   * Looked up by fl_image, not fl_img, so this binding fails on a layout that uses the
   * large-picture container id.
   */
  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final CircleImageView ivListitemIcon;

  @NonNull
  public final ImageView ivListitemImage;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final ImageView ttAdLogo;

  @NonNull
  public final TextView tvListitemAdDesc;

  @NonNull
  public final TextView tvListitemAdSource;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SubListitemAdVerticalPicBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout flImage, @NonNull CircleImageView ivListitemIcon,
      @NonNull ImageView ivListitemImage, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llSource, @NonNull ImageView ttAdLogo,
      @NonNull TextView tvListitemAdDesc, @NonNull TextView tvListitemAdSource,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivListitemIcon = ivListitemIcon;
    this.ivListitemImage = ivListitemImage;
    this.ivThumb = ivThumb;
    this.llSource = llSource;
    this.ttAdLogo = ttAdLogo;
    this.tvListitemAdDesc = tvListitemAdDesc;
    this.tvListitemAdSource = tvListitemAdSource;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubListitemAdVerticalPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubListitemAdVerticalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done by hand afterwards.
    // attachToParent true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.sub_listitem_ad_vertical_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubListitemAdVerticalPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookup order fixes which id is reported. For example, if iv_listitem_icon and
      // tv_listitem_ad_desc are both missing, the message names iv_listitem_icon.
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_listitem_icon;
      CircleImageView ivListitemIcon = rootView.findViewById(id);
      if (ivListitemIcon == null) {
        break missingId;
      }

      id = R.id.iv_listitem_image;
      ImageView ivListitemImage = rootView.findViewById(id);
      if (ivListitemImage == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_source;
      LinearLayout llSource = rootView.findViewById(id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.tt_ad_logo;
      ImageView ttAdLogo = rootView.findViewById(id);
      if (ttAdLogo == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_desc;
      TextView tvListitemAdDesc = rootView.findViewById(id);
      if (tvListitemAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_source;
      TextView tvListitemAdSource = rootView.findViewById(id);
      if (tvListitemAdSource == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Runs only when all nine views exist. The cast throws ClassCastException if the root is not
      // a TTNativeAdView.
      return new SubListitemAdVerticalPicBinding((TTNativeAdView) rootView, flImage, ivListitemIcon,
          ivListitemImage, ivThumb, llSource, ttAdLogo, tvListitemAdDesc, tvListitemAdSource,
          viewBg);
    }
    // id holds the failed lookup's value, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
