/*
 * Wraps the video_player_activity layout, a ConstraintLayout root holding a FrameLayout under
 * include_title, back and top-right ImageViews, a plain View under status_bar, a title TextView
 * and an ExoVideoView. inflate creates the tree and passes it to bind. bind checks the six
 * children in that order and builds the binding only when all six are found. A missing child
 * raises a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvador.R;
import com.ixvador.module_jmy.videoview.ExoVideoView;

public final class VideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain FrameLayout reference, not a nested binding, so views inside it are reached only
   * through the fields of this class or by manual lookup.
   */
  @NonNull
  public final FrameLayout includeTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTopRight;

  /**
   * Typed as View, so any view class under status_bar is accepted; only its absence fails bind.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view under video_view must be an ExoVideoView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ExoVideoView videoView;

  private VideoPlayerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout includeTitle, @NonNull ImageView ivBack, @NonNull ImageView ivTopRight,
      @NonNull View statusBar, @NonNull TextView tvTitle, @NonNull ExoVideoView videoView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.ivTopRight = ivTopRight;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.video_player_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      FrameLayout includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      ExoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VideoPlayerActivityBinding((ConstraintLayout) rootView, includeTitle, ivBack,
          ivTopRight, statusBar, tvTitle, videoView);
    }
    // Because each lookup sets id before it runs, if both iv_top_right and video_view are absent
    // the message names iv_top_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
