/*
 * Binds the splash_fragment layout to typed fields for an image, a ShadowLayout and two TextViews.
 * The layout's ConstraintLayout root is exposed twice, through getRoot and as clSplashFragment.
 * inflate builds the tree and hands it to bind, which resolves the four children by id and either
 * returns the holder or throws, naming the first missing view.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clSplashFragment;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvSplashContent;

  private SplashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSplashFragment, @NonNull ImageView ivImage,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvGet,
      @NonNull TextView tvSplashContent) {
    this.rootView = rootView;
    this.clSplashFragment = clSplashFragment;
    this.ivImage = ivImage;
    this.shadowLayout = shadowLayout;
    this.tvGet = tvGet;
    this.tvSplashContent = tvSplashContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent's layout params but does not attach the view, so the root reaches
    // bind. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The root's own id is not looked up because the child search looks only below rootView. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clSplashFragment = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_splash_content;
      TextView tvSplashContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashContent == null) {
        break missingId;
      }

      return new SplashFragmentBinding((ConstraintLayout) rootView, clSplashFragment, ivImage,
          shadowLayout, tvGet, tvSplashContent);
    }
    // id holds the last id tried, so a missing shadow_layout gives a message ending in
    // id/shadow_layout, and tv_get and tv_splash_content are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
