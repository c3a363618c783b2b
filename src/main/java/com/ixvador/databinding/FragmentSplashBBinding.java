/*
 * Binds the splash layout, whose root is a FrameLayout, by keeping direct references to six child
 * views so callers never look them up. The static inflate methods build the view tree and pass its
 * root to bind. bind resolves each child by ID once, in a fixed order, and hands them all to the
 * private constructor. If any view is absent, binding stops with a NullPointerException that names
 * the first missing ID.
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

import com.ixvador.R;
import com.ixvador.widget.CircleImageView;
import com.lihang.ShadowLayout;

public final class FragmentSplashBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvName;

  private FragmentSplashBBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHeadBg,
      @NonNull CircleImageView ivIcon, @NonNull ImageView ivImage,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvGet, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.shadowLayout = shadowLayout;
    this.tvGet = tvGet;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true, while a non-null parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_splash_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup. A null result breaks out with it still set: if iv_head_bg
    // and iv_icon are found but iv_image is not, the message names iv_image.
    int id;
    missingId: {
      id = R.id.iv_head_bg;
      ImageView ivHeadBg = (ImageView) rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = (CircleImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = (TextView) rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view tree with another root type throws
      // ClassCastException after all six lookups succeed.
      return new FragmentSplashBBinding((FrameLayout) rootView, ivHeadBg, ivIcon, ivImage,
          shadowLayout, tvGet, tvName);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
