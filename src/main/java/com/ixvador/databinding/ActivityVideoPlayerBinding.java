/*
 * Binds activity_video_player: a ConstraintLayout root holding a RelativeLayout container, an
 * included toolbar layout, a LinearLayout, a FrameLayout and an ExoVideoView. inflate builds the
 * tree and calls bind, which finds the five ids in order, wraps the include in its own binding and
 * constructs the instance only when all are present. A missing id ends the search at once and
 * turns into a NullPointerException naming it.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.ixvador.module_jmy.videoview.ExoVideoView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout browseContainer;

  /**
   * Nested binding over the layout included as include_title, giving typed access to that layout's
   * children.
   */
  @NonNull
  public final IncludeJmyHeaderToolbarBinding includeTitle;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final FrameLayout llbg;

  @NonNull
  public final ExoVideoView videoView;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout browseContainer,
      @NonNull IncludeJmyHeaderToolbarBinding includeTitle, @NonNull LinearLayout llToolbar,
      @NonNull FrameLayout llbg, @NonNull ExoVideoView videoView) {
    this.rootView = rootView;
    this.browseContainer = browseContainer;
    this.includeTitle = includeTitle;
    this.llToolbar = llToolbar;
    this.llbg = llbg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is not attached here;
    // attaching is done only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.browseContainer;
      RelativeLayout browseContainer = (RelativeLayout) rootView.findViewById(id);
      if (browseContainer == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Created before ll_toolbar is looked up, so an exception from the nested bind precedes any
      // later checks in this method.
      IncludeJmyHeaderToolbarBinding binding_includeTitle = IncludeJmyHeaderToolbarBinding.bind(includeTitle);

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = (LinearLayout) rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.llbg;
      FrameLayout llbg = (FrameLayout) rootView.findViewById(id);
      if (llbg == null) {
        break missingId;
      }

      id = R.id.video_view;
      ExoVideoView videoView = (ExoVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast unchecked, so bind expects a ConstraintLayout root; the id lookups work
      // on any root, but this cast fails for other types.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, browseContainer,
          binding_includeTitle, llToolbar, llbg, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
