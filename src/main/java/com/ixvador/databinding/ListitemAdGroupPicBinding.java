/*
 * Inflates or binds listitem_ad_group_pic, whose root must be a TTNativeAdView. It exposes seven
 * required children: an image frame, two ImageViews, a logo ImageView, description and title
 * TextViews, and a plain background view. bind looks the children up in a fixed order and stops at
 * the first one missing, throwing a NullPointerException that names it. Inflating from either
 * overload ends in bind, so all fields are non-null in every instance.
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

public final class ListitemAdGroupPicBinding implements ViewBinding {
  @NonNull
  private final TTNativeAdView rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivListitemImage1;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ttAdLogo;

  @NonNull
  public final TextView tvListitemAdDesc;

  @NonNull
  public final TextView tvListitemAdTitle;

  /**
   * Typed as plain View, so any view type carrying the view_bg id passes.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so only bind builds instances, after all seven lookups have succeeded.
   */
  private ListitemAdGroupPicBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout flImg, @NonNull ImageView ivListitemImage1, @NonNull ImageView ivThumb,
      @NonNull ImageView ttAdLogo, @NonNull TextView tvListitemAdDesc,
      @NonNull TextView tvListitemAdTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.ivListitemImage1 = ivListitemImage1;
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
  public static ListitemAdGroupPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdGroupPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.listitem_ad_group_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdGroupPicBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // Each lookup first stores its id, then breaks on null, so the error path always reports the
    // lookup that failed.
    missingId: {
      id = R.id.fl_img;
      // findViewById's generic result is cast at assignment, so a view with this id of another
      // type throws ClassCastException instead of reaching the null check.
      FrameLayout flImg = rootView.findViewById(id);
      if (flImg == null) {
        break missingId;
      }

      // If fl_img is found but this lookup returns null, id holds R.id.iv_listitem_image1 at the
      // break. That id is reported, and the remaining five are never checked.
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

      // Last check: if view_bg is missing, every earlier lookup has already passed, and only
      // view_bg is named.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // A root of any type other than TTNativeAdView throws ClassCastException here, after all
      // children are found.
      return new ListitemAdGroupPicBinding((TTNativeAdView) rootView, flImg, ivListitemImage1,
          ivThumb, ttAdLogo, tvListitemAdDesc, tvListitemAdTitle, viewBg);
    }
    // The message reads "Missing required view with ID: " followed by the full package:id/name of
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
