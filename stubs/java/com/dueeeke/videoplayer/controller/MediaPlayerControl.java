// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer): MediaPlayerControl, what a controller may ask of the VideoView.
package com.dueeeke.videoplayer.controller;

import android.graphics.Bitmap;

public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    void setSpeed(float speed);

    float getSpeed();

    void replay(boolean resetPosition);

    Bitmap doScreenShot();
}
