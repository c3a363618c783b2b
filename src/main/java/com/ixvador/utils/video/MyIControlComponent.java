/*
 * Restates the methods of the video player's IControlComponent contract under a local interface
 * name, adding no methods of its own, so implementers take the control wrapper, supply their view
 * and react to progress, visibility, playback, player and lock state changes.
 */
package com.ixvador.utils.video;

import android.view.View;
import android.view.animation.Animation;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 视频播放控制器接口
 */
public interface MyIControlComponent extends IControlComponent {
    @Override
    void attach(ControlWrapper controlWrapper);

    @Override
    View getView();

    @Override
    void setProgress(int duration, int position);

    @Override
    void onVisibilityChanged(boolean isVisible, Animation anim);

    @Override
    void onPlayStateChanged(int playState);

    @Override
    void onPlayerStateChanged(int playerState);

    @Override
    void onLockStateChanged(boolean isLocked);
}
