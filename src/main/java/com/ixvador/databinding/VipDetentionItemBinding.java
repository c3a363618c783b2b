/*
 * Wraps the vip_detention_item layout, a ConstraintLayout root holding two ImageViews
 * (iv_detention_icon, iv_detention_right) and a TextView (tv_detention_title). inflate builds the
 * tree and hands it to bind. bind looks up the three children in that order and builds the binding
 * only when all three are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class VipDetentionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDetentionIcon;

  @NonNull
  public final ImageView ivDetentionRight;

  @NonNull
  public final TextView tvDetentionTitle;

  private VipDetentionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDetentionIcon, @NonNull ImageView ivDetentionRight,
      @NonNull TextView tvDetentionTitle) {
    this.rootView = rootView;
    this.ivDetentionIcon = ivDetentionIcon;
    this.ivDetentionRight = ivDetentionRight;
    this.tvDetentionTitle = tvDetentionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDetentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDetentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root for bind; a non-null parent
    // still lets the root's layout params be resolved.
    View root = inflater.inflate(R.layout.vip_detention_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDetentionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_detention_icon;
      // The result is assigned to ImageView, so a view with this id of another class throws
      // ClassCastException here instead of reporting a missing view.
      ImageView ivDetentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetentionIcon == null) {
        break missingId;
      }

      id = R.id.iv_detention_right;
      ImageView ivDetentionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivDetentionRight == null) {
        break missingId;
      }

      id = R.id.tv_detention_title;
      TextView tvDetentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetentionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VipDetentionItemBinding((ConstraintLayout) rootView, ivDetentionIcon,
          ivDetentionRight, tvDetentionTitle);
    }
    // Example: with iv_detention_right absent, the icon lookup succeeds, the break leaves id at
    // R.id.iv_detention_right, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
