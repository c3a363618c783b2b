/*
 * Collects the fourteen views of layout_vod_control_view under a FrameLayout root: a bottom
 * container and progress bar, current and total time texts, a speed text, a SeekBar, four
 * ImageViews and four RelativeLayouts. The inflate overloads create the tree and call bind. bind
 * walks the ids in a fixed order, stops at the first one absent, and otherwise constructs the
 * binding through the private constructor. Every field is final, so the references fixed at bind
 * stay for the binding's lifetime.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;

public final class LayoutVodControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView forScreen;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Resolved from iv_play, a separate id from the ivPlay one behind the field above.
   */
  @NonNull
  public final ImageView ivPlay1;

  @NonNull
  public final RelativeLayout rlForScreen;

  @NonNull
  public final RelativeLayout rlFullscreen;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Parameters follow the order bind passes them. Reordering one side without the other would put
   * views into the wrong fields wherever types match, such as among the four RelativeLayouts.
   */
  private LayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView currTime, @NonNull ImageView forScreen, @NonNull ImageView fullscreen,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlay1, @NonNull RelativeLayout rlForScreen,
      @NonNull RelativeLayout rlFullscreen, @NonNull RelativeLayout rlPlay,
      @NonNull RelativeLayout rlSpeed, @NonNull SeekBar seekBar, @NonNull TextView totalTime,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.forScreen = forScreen;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.ivPlay1 = ivPlay1;
    this.rlForScreen = rlForScreen;
    this.rlFullscreen = rlFullscreen;
    this.rlPlay = rlPlay;
    this.rlSpeed = rlSpeed;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only if attachToParent is true; bind always
   * receives the inflated view, not the parent.
   */
  @NonNull
  public static LayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vod_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVodControlViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup writes id first, so a break reports the first missing id in this sequence. For
    // example, a layout lacking both seekBar and tvSpeed is reported as missing seekBar.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = rootView.findViewById(id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.forScreen;
      ImageView forScreen = rootView.findViewById(id);
      if (forScreen == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      // ivPlay and iv_play are distinct ids, and both must be present for bind to succeed.
      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay1 = rootView.findViewById(id);
      if (ivPlay1 == null) {
        break missingId;
      }

      // rlForScreen, rlFullscreen and rlPlay are separate ids from forScreen, fullscreen and
      // ivPlay, so each container and its similarly named image are checked independently.
      id = R.id.rlForScreen;
      RelativeLayout rlForScreen = rootView.findViewById(id);
      if (rlForScreen == null) {
        break missingId;
      }

      id = R.id.rlFullscreen;
      RelativeLayout rlFullscreen = rootView.findViewById(id);
      if (rlFullscreen == null) {
        break missingId;
      }

      id = R.id.rlPlay;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rlSpeed;
      RelativeLayout rlSpeed = rootView.findViewById(id);
      if (rlSpeed == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type, but only after all
      // fourteen lookups pass.
      return new LayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer, bottomProgress,
          currTime, forScreen, fullscreen, ivPlay, ivPlay1, rlForScreen, rlFullscreen, rlPlay,
          rlSpeed, seekBar, totalTime, tvSpeed);
    }
    // getResourceName yields package:type/name for the failed id, used as the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
