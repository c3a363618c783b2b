/*
 * Wraps the sub_listitem_ad_group_pic layout, whose root is a TTNativeAdView from the ad library,
 * so getRoot returns that view type. Beneath it are nine required views: a FrameLayout, a
 * CircleImageView, three ImageViews, a LinearLayout, two TextViews and a background View. bind
 * looks each up in declaration order and throws naming the first one not found. Only when all nine
 * exist is the root cast and the holder built, and every field is set once in the constructor.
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

public final class SubListitemAdGroupPicBinding implements ViewBinding {
  @NonNull
  private final TTNativeAdView rootView;

  /**
   * The nine child fields are ordered like the constructor parameters and the lookups in bind.
   * Keep the three in step when adding or removing one.
   */
  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final CircleImageView ivListitemIcon;

  @NonNull
  public final ImageView ivListitemImage1;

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

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  private SubListitemAdGroupPicBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout flImg, @NonNull CircleImageView ivListitemIcon,
      @NonNull ImageView ivListitemImage1, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llSource, @NonNull ImageView ttAdLogo,
      @NonNull TextView tvListitemAdDesc, @NonNull TextView tvListitemAdSource,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivListitemIcon = ivListitemIcon;
    this.ivListitemImage1 = ivListitemImage1;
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
  public static SubListitemAdGroupPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubListitemAdGroupPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies LayoutParams. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.sub_listitem_ad_group_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubListitemAdGroupPicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and the first match by id is used.
      id = R.id.fl_img;
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_listitem_icon;
      // The lookup result is assigned to CircleImageView. A view with this id of another class
      // throws ClassCastException instead of being reported as missing.
      CircleImageView ivListitemIcon = rootView.findViewById(id);
      if (ivListitemIcon == null) {
        break missingId;
      }

      id = R.id.iv_listitem_image1;
      ImageView ivListitemImage1 = rootView.findViewById(id);
      if (ivListitemImage1 == null) {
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

      // For example, if tt_ad_logo and view_bg are both absent, the break here fires first and the
      // message names tt_ad_logo.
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

      // The TTNativeAdView cast comes only after all nine lookups, so a missing child is reported
      // before a wrong root type.
      return new SubListitemAdGroupPicBinding((TTNativeAdView) rootView, flImg, ivListitemIcon,
          ivListitemImage1, ivThumb, llSource, ttAdLogo, tvListitemAdDesc, tvListitemAdSource,
          viewBg);
    }
    // getResourceName maps the id back to its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
