/*
 * Gives typed access to the cloud_zallario_item layout: an icon, a title and a description text
 * view, plus its ShadowLayout root. bind finds the three children by id and takes the root by
 * cast, then passes them all to the private constructor, so the fields are non-null and never
 * reassigned.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.lihang.ShadowLayout;

/**
 * Binds cloud_zallario_item, whose ShadowLayout root is exposed twice: as getRoot and as slMainBg.
 */
public final class CloudUploadItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This is the same object as rootView, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final ShadowLayout slMainBg;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  private CloudUploadItemBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ShadowLayout slMainBg, @NonNull TextView tvDescribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.slMainBg = slMainBg;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.cloud_zallario_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudUploadItemBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast to ShadowLayout only after the iv_icon lookup, so a missing iv_icon is
    // reported before a wrong root type would throw ClassCastException.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root layout doubles as the main background view.
      ShadowLayout slMainBg = (ShadowLayout) rootView;

      TextView tvDescribe;
      id = R.id.tv_describe;
      tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      TextView tvTitle;
      id = R.id.tv_title;
      tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CloudUploadItemBinding((ShadowLayout) rootView, ivIcon, slMainBg, tvDescribe,
          tvTitle);
    }
    // id never holds the root's own id, because the root is not looked up. For example, a missing
    // tv_title is reported as package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
