/*
 * Inflates or binds listitem_ad_large_video, whose root must be a TTNativeAdView holding a video
 * frame, a TTMediaView, thumb and logo ImageViews, title and description TextViews and a
 * background view. bind finds the seven children in a fixed order and throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind, so every
 * field of a returned binding is non-null.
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

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.ixvador.R;

public final class ListitemAdLargeVideoBinding implements ViewBinding {
  @NonNull
  private final TTNativeAdView rootView;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * Typed as TTMediaView despite its iv prefix; the lookup below casts to TTMediaView.
   */
  @NonNull
  public final TTMediaView ivListitemVideo;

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
   * Private; bind is the only caller, and it passes only views that survived their null checks.
   */
  private ListitemAdLargeVideoBinding(@NonNull TTNativeAdView rootView,
      @NonNull FrameLayout flVideo, @NonNull TTMediaView ivListitemVideo,
      @NonNull ImageView ivThumb, @NonNull ImageView ttAdLogo, @NonNull TextView tvListitemAdDesc,
      @NonNull TextView tvListitemAdTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivListitemVideo = ivListitemVideo;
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
  public static ListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView, since
    // attaching is done by hand.
    View root = inflater.inflate(R.layout.listitem_ad_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdLargeVideoBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, report its resource name.
    int id;
    // Each step records its id before searching, and a null result breaks out with that id intact.
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_listitem_video;
      // A view with this id that is not a TTMediaView throws ClassCastException at this
      // assignment, before the null check.
      TTMediaView ivListitemVideo = rootView.findViewById(id);
      if (ivListitemVideo == null) {
        break missingId;
      }

      // Example: if fl_video and iv_listitem_video are found but iv_thumb is not, the break
      // reports R.id.iv_thumb, and the four later ids are not looked up.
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

      // view_bg is accepted as any View type, so only its absence can fail here.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to TTNativeAdView last; a different root type throws ClassCastException
      // once all children are found.
      return new ListitemAdLargeVideoBinding((TTNativeAdView) rootView, flVideo, ivListitemVideo,
          ivThumb, ttAdLogo, tvListitemAdDesc, tvListitemAdTitle, viewBg);
    }
    // getResourceName yields the readable package:id/name of the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
