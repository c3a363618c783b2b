/*
 * Binds the activity_video layout, whose RelativeLayout root holds a single NiceVideoPlayer.
 * inflate creates the tree and passes the root to bind, which either returns a binding with the
 * player set or throws naming nice_video_player as missing.
 */
package com.ixvador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvador.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceVideoPlayer niceVideoPlayer;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceVideoPlayer niceVideoPlayer) {
    this.rootView = rootView;
    this.niceVideoPlayer = niceVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params from it without attaching; addView
    // below attaches only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nice_video_player;
      NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) rootView.findViewById(id);
      if (niceVideoPlayer == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a RelativeLayout root; any other type
      // throws ClassCastException.
      return new ActivityVideoBinding((RelativeLayout) rootView, niceVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
