// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer): IVideoController.
package com.dueeeke.videoplayer.controller;

public interface IVideoController {
    void startFadeOut();

    void stopFadeOut();

    boolean isShowing();

    void setLocked(boolean locked);

    boolean isLocked();

    void startProgress();

    void stopProgress();

    void hide();

    void show();

    boolean hasCutout();

    int getCutoutHeight();
}
