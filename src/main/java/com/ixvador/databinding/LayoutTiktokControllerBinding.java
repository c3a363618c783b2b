/*
 * Wraps the layout_tiktok_controller tree in a FrameLayout root with references to its
 * ControllerView, RoundImageView thumbnail, play ImageView, RelativeLayout container and title
 * TextView. Callers either inflate, which creates the tree and then calls bind, or call bind on a
 * tree they already have. bind checks the five children in a fixed order and only then constructs
 * the binding.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.module_subscribe.modules.video.ControllerView;
import com.ixvador.widght.nineyout.RoundImageView;

public final class LayoutTiktokControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControllerView controller;

  @NonNull
  public final RoundImageView ivThumb;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTitle;

  private LayoutTiktokControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ControllerView controller, @NonNull RoundImageView ivThumb,
      @NonNull ImageView playBtn, @NonNull RelativeLayout rlContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.controller = controller;
    this.ivThumb = ivThumb;
    this.playBtn = playBtn;
    this.rlContainer = rlContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root keeps no container layout parameters and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiktokControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so attachment happens once, below. The
    // inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_tiktok_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTiktokControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break skips the return and lands on the exception, with id still
    // holding the failed lookup. For example, if iv_thumb is absent, the message names it even
    // though controller was found.
    missingId: {
      id = R.id.controller;
      ControllerView controller = rootView.findViewById(id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTiktokControllerBinding((FrameLayout) rootView, controller, ivThumb,
          playBtn, rlContainer, tvTitle);
    }
    // getResourceName gives the id's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
