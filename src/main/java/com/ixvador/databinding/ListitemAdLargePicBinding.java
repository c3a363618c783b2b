/*
 * Inflates or binds listitem_ad_large_pic, which needs a TTNativeAdView root and eight children:
 * two FrameLayouts (an image frame and a shake-view container), image, thumb and logo ImageViews,
 * description and title TextViews, and a background view. bind resolves the children in
 * declaration order and throws a NullPointerException naming the first id not found. The inflate
 * overloads funnel into bind, so a returned binding holds non-null references to all eight
 * children.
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

public final class ListitemAdLargePicBinding implements ViewBinding {
  @NonNull
  private final TTNativeAdView rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final FrameLayout flShakeviewContainer;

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

  /**
   * Declared as View, so the lookup accepts any view type under the view_bg id.
   */
  @NonNull
  public final View viewBg;

  /**
   * Only reachable from bind, after every lookup has returned non-null.
   */
  private ListitemAdLargePicBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout flImg, @NonNull FrameLayout flShakeviewContainer,
      @NonNull ImageView ivListitemImage, @NonNull ImageView ivThumb, @NonNull ImageView ttAdLogo,
      @NonNull TextView tvListitemAdDesc, @NonNull TextView tvListitemAdTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.flShakeviewContainer = flShakeviewContainer;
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
  public static ListitemAdLargePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdLargePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView call below does, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.listitem_ad_large_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdLargePicBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // id is updated before each lookup so the code after the block can report exactly which one
    // failed.
    missingId: {
      id = R.id.fl_img;
      // The generic findViewById result is cast to FrameLayout on assignment; a mismatched view
      // type throws ClassCastException, not the missing-view error.
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      // For example, if fl_img exists and fl_shakeview_container does not, the break leaves id as
      // R.id.fl_shakeview_container. Only that id appears in the message, and the later six are
      // skipped.
      id = R.id.fl_shakeview_container;
      FrameLayout flShakeviewContainer = rootView.findViewById(id);
      if (flShakeviewContainer == null) {
        break missingId;
      }

      id = R.id.iv_listitem_image;
      ImageView ivListitemImage = rootView.findViewById(id);
      if (ivListitemImage == null) {
        break missingId;
      }

      // The same thumb, logo, text and background ids as the other ad layouts follow, checked in
      // this fixed order.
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

      // Reaching this lookup means the seven earlier children were all found.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of the wrong type throws
      // ClassCastException rather than a missing-view error.
      return new ListitemAdLargePicBinding((TTNativeAdView) rootView, flImg, flShakeviewContainer,
          ivListitemImage, ivThumb, ttAdLogo, tvListitemAdDesc, tvListitemAdTitle, viewBg);
    }
    // Resolves the failing numeric id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
