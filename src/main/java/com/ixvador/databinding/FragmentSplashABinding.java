/*
 * Binds the fragment_splash_a layout to eight typed children under a FrameLayout root: two
 * ImageViews, a LinearLayout, a library ShadowLayout and four TextViews. inflate builds the tree
 * and passes its root to bind. bind resolves the ids in a fixed order and throws
 * NullPointerException naming the first one that is missing. The resulting object only holds these
 * references, and getRoot returns the FrameLayout.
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

import com.ixvador.R;
import com.lihang.ShadowLayout;

public final class FragmentSplashABinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FragmentSplashABinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivImage, @NonNull LinearLayout llInfo,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvGet, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.llInfo = llInfo;
    this.shadowLayout = shadowLayout;
    this.tvGet = tvGet;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the inflater build layout params suited to
    // the parent, while attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_splash_a, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashABinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // The ShadowLayout type comes from this assignment, so a view with this id of another class
      // throws ClassCastException rather than the missing-view exception.
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast additionally needs the root to be a
      // FrameLayout.
      return new FragmentSplashABinding((FrameLayout) rootView, ivIcon, ivImage, llInfo,
          shadowLayout, tvGet, tvMessage, tvName, tvTime);
    }
    // id holds the lookup that failed. For example, if iv_icon through tv_message exist but
    // tv_name does not, the exception names tv_name and tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
