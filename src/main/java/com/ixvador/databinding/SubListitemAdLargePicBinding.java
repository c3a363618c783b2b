/*
 * Gives typed access to the views of the large-picture ad list item, so callers can fill in the ad
 * without looking up views themselves. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind looks up nine child views in a fixed order
 * and builds the instance only when every one is found. Otherwise it throws, naming the first
 * missing id. The root must be a TTNativeAdView, and getRoot returns it with that type.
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

public final class SubListitemAdLargePicBinding implements ViewBinding {
  /**
   * Kept as the ad view type rather than plain View, so getRoot can hand it back without a cast at
   * the call site.
   */
  @NonNull
  private final TTNativeAdView rootView;

  @NonNull
  public final FrameLayout flImg;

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
   * Private, so the static bind is the only way to build an instance, and every argument has
   * passed its null check there first.
   */
  private SubListitemAdLargePicBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout flImg, @NonNull CircleImageView ivListitemIcon,
      @NonNull ImageView ivListitemImage, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llSource, @NonNull ImageView ttAdLogo,
      @NonNull TextView tvListitemAdDesc, @NonNull TextView tvListitemAdSource,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.flImg = flImg;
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
  public static SubListitemAdLargePicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubListitemAdLargePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params, so the layout root comes
    // back rather than the parent. Attaching happens below instead. With attachToParent true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.sub_listitem_ad_large_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubListitemAdLargePicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if fl_img and
      // iv_thumb are both absent, the message names fl_img, since the block is left at the first
      // miss.
      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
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

      // Every field is non-null at this point. The cast throws ClassCastException if the layout's
      // root is not a TTNativeAdView.
      return new SubListitemAdLargePicBinding((TTNativeAdView) rootView, flImg, ivListitemIcon,
          ivListitemImage, ivThumb, llSource, ttAdLogo, tvListitemAdDesc, tvListitemAdSource,
          viewBg);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, the name ends in id/view_bg when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
