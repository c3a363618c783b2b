// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): NiceVideoPlayerController, the overlay that drives a player.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    /** Called with NiceVideoPlayer.STATE_* on each change. */
    protected abstract void onPlayStateChanged(int playState);
}
