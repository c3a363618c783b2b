/*
 * Gives typed access to the views of the large-video ad list item, where the main media slot is a
 * TTMediaView and not a plain ImageView. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind looks up nine child views in a fixed order
 * and builds the instance only when each of them is found. Otherwise it throws with the first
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

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.ixvador.R;
import com.ixvador.widget.CircleImageView;

public final class SubListitemAdLargeVideoBinding implements ViewBinding {
  /**
   * Typed as the ad view so callers get it from getRoot without casting.
   */
  @NonNull
  private final TTNativeAdView rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final CircleImageView ivListitemIcon;

  /**
   * Unlike in the picture layouts, this slot is a TTMediaView, so the layout must declare
   * iv_listitem_video with that type. Otherwise the cast inside findViewById's generic return
   * fails.
   */
  @NonNull
  public final TTMediaView ivListitemVideo;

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
   * Private, so bind is the single path to an instance, and every argument has already been
   * checked for null there.
   */
  private SubListitemAdLargeVideoBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout flVideo, @NonNull CircleImageView ivListitemIcon,
      @NonNull TTMediaView ivListitemVideo, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llSource, @NonNull ImageView ttAdLogo,
      @NonNull TextView tvListitemAdDesc, @NonNull TextView tvListitemAdSource,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivListitemIcon = ivListitemIcon;
    this.ivListitemVideo = ivListitemVideo;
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
  public static SubListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, which bind needs.
    // Adding to the parent is a separate step. Calling this with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.sub_listitem_ad_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubListitemAdLargeVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If several views are missing, only the earliest in this order is reported. For example,
      // with fl_video and view_bg both absent, the message names fl_video.
      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_listitem_icon;
      CircleImageView ivListitemIcon = rootView.findViewById(id);
      if (ivListitemIcon == null) {
        break missingId;
      }

      id = R.id.iv_listitem_video;
      TTMediaView ivListitemVideo = rootView.findViewById(id);
      if (ivListitemVideo == null) {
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

      // Reached only after all nine lookups succeed. The cast throws ClassCastException when the
      // inflated root is some other view type.
      return new SubListitemAdLargeVideoBinding((TTNativeAdView) rootView, flVideo, ivListitemIcon,
          ivListitemVideo, ivThumb, llSource, ttAdLogo, tvListitemAdDesc, tvListitemAdSource,
          viewBg);
    }
    // The id still holds the value of the failed lookup, so the message carries that view's full
    // resource name, for example one ending in id/iv_listitem_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
