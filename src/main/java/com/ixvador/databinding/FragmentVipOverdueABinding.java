/*
 * Binds the fragment_vip_overdue_a layout, whose root is a LinearLayout, to seven typed view
 * fields. inflate builds the tree and calls bind, which looks up each ID in order. At the first
 * null it breaks out with id naming the failed lookup and throws a NullPointerException carrying
 * that resource name. Otherwise it passes every found view to the private constructor.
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
import com.lihang.ShadowLayout;

public final class FragmentVipOverdueABinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llPage;

  /**
   * Typed as the imported ShadowLayout, so the view with ID shadow_layout must be of that class,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private FragmentVipOverdueABinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivImg, @NonNull LinearLayout llPage, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView text4, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivImg = ivImg;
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
  public static FragmentVipOverdueABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipOverdueABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and parent only supplies LayoutParams. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_vip_overdue_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipOverdueABinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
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

      // The LinearLayout cast is checked only here, after all seven lookups succeed, so a wrong
      // root type surfaces as ClassCastException.
      return new FragmentVipOverdueABinding((LinearLayout) rootView, ivBanner, ivImg, llPage,
          shadowLayout, text4, tvConfirm, tvContent);
    }
    // Example: if iv_img is absent, the second check breaks with id equal to R.id.iv_img, and the
    // message ends with :id/iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
