/*
 * Inflates or binds listitem_ad_vertical_pic, which needs a TTNativeAdView root with seven
 * children: an image frame, image, thumb and logo ImageViews, description and title TextViews, and
 * a background view. bind checks them in order and throws a NullPointerException naming the first
 * id not found. Both inflate overloads delegate to bind, so no field of a returned binding is
 * null.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.ixvador.R;

public final class ListitemAdVerticalPicBinding implements ViewBinding {
  @NonNull
  private final TTNativeAdView rootView;

  /**
   * Bound from the fl_image id, not fl_img.
   */
  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivListitemImage;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ttAdLogo;

  @NonNull
  public final TextView tvListitemAdDesc;

  @NonNull
  public final TextView tvListitemAdTitle;

  @NonNull
  public final View viewBg;

  /**
   * Instances come only from bind, after all seven lookups succeed.
   */
  private ListitemAdVerticalPicBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivListitemImage, @NonNull ImageView ivThumb,
      @NonNull ImageView ttAdLogo, @NonNull TextView tvListitemAdDesc,
      @NonNull TextView tvListitemAdTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivListitemImage = ivListitemImage;
    this.ivThumb = ivThumb;
    this.ttAdLogo = ttAdLogo;
    this.tvListitemAdDesc = tvListitemAdDesc;
    this.tvListitemAdTitle = tvListitemAdTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public TTNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdVerticalPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdVerticalPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_ad_vertical_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdVerticalPicBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // Labeled block: the first null lookup breaks to the throw with id naming that lookup.
    missingId: {
      id = R.id.fl_image;
      // The generic findViewById result is cast to FrameLayout at assignment, so a mismatched type
      // throws ClassCastException rather than reaching the null check.
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      // Example: if fl_image is found and this lookup returns null, id is R.id.iv_listitem_image
      // at the break. That id is reported, and the five later ids are never searched.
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

      id = R.id.tv_listitem_ad_title;
      TextView tvListitemAdTitle = rootView.findViewById(id);
      if (tvListitemAdTitle == null) {
        break missingId;
      }

      // Accepts any view type, since the field is a plain View.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only after all children resolve; a root of the wrong type throws
      // ClassCastException here.
      return new ListitemAdVerticalPicBinding((TTNativeAdView) rootView, flImage, ivListitemImage,
          ivThumb, ttAdLogo, tvListitemAdDesc, tvListitemAdTitle, viewBg);
    }
    // Builds the message from the full package:id/name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
