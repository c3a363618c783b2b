/*
 * Binds the fragment_vip_overdue_b layout, whose root is a LinearLayout, to eight typed view
 * fields; these include ivAvatar and ivHeadBg alongside the banner, page, shadow and text views.
 * inflate produces the tree and calls bind, which checks the IDs in order. At the first null it
 * breaks out with id still naming that ID and throws a NullPointerException with its resource
 * name. Otherwise it hands every view to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.lihang.ShadowLayout;

public final class FragmentVipOverdueBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID iv_avatar must be the imported CircleImageView type, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final LinearLayout llPage;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private FragmentVipOverdueBBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBanner, @NonNull ImageView ivHeadBg,
      @NonNull LinearLayout llPage, @NonNull ShadowLayout shadowLayout, @NonNull TextView text4,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.ivHeadBg = ivHeadBg;
    this.llPage = llPage;
    this.shadowLayout = shadowLayout;
    this.text4 = text4;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipOverdueBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipOverdueBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching, when requested, is done by addView below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_overdue_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOverdueBBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // iv_avatar is checked first. If the layout lacks it, every other lookup is skipped and the
      // error names iv_avatar, even when later views are also missing.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ll_page;
      LinearLayout llPage = rootView.findViewById(id);
      if (llPage == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new FragmentVipOverdueBBinding((LinearLayout) rootView, ivAvatar, ivBanner, ivHeadBg,
          llPage, shadowLayout, text4, tvConfirm, tvContent);
    }
    // id still holds the ID whose lookup returned null. For example, a missing tv_content leaves
    // R.id.tv_content here, and the message ends with :id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
