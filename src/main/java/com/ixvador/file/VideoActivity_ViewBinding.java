/*
 * Binds VideoActivity's player field to the view found by id in a source view, and clears it again
 * on unbind.
 */
package com.ixvador.file;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvador.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // The lookup fails with the given field description when the id is absent or the view is not a
    // NiceVideoPlayer.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // unbind works once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNiceVideoPlayer = null;
  }
}
