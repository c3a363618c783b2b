// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer): AndroidMediaPlayerFactory, the default engine factory.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public class AndroidMediaPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {
    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
