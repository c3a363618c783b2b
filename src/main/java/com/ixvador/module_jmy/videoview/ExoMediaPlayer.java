/*
 * Lets code written to configure an ExoPlayer-style player drive the system-backed
 * AndroidMediaPlayer instead. setMediaSource unwraps the source into a URL and headers for
 * setDataSource.
 */
package com.ixvador.module_jmy.videoview;

import android.content.Context;

import com.dueeeke.videoplayer.player.AndroidMediaPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * ExoVideoView 的播放内核：在系统 MediaPlayer（AndroidMediaPlayer）上播放 HttpCacheManager 建的播放源。
 * 加载控制、渲染器和轨道选择是 ExoPlayer 的配置，这里只保存，不影响系统播放器。
 */
public class ExoMediaPlayer extends AndroidMediaPlayer {

    private LoadControl loadControl;
    private RenderersFactory renderersFactory;
    private TrackSelector trackSelector;

    public ExoMediaPlayer(Context context) {
        super(context);
    }

    /**
     * Only HttpCacheManager.UrlMediaSource is understood: its url and headers go to setDataSource.
     * Any other MediaSource, including null, is ignored and no data source is set.
     */
    public void setMediaSource(MediaSource mediaSource) {
        if (mediaSource instanceof HttpCacheManager.UrlMediaSource) {
            HttpCacheManager.UrlMediaSource source = (HttpCacheManager.UrlMediaSource) mediaSource;
            setDataSource(source.url, source.headers);
        }
    }

    public void setLoadControl(LoadControl loadControl) {
        this.loadControl = loadControl;
    }

    public void setRenderersFactory(RenderersFactory renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    public void setTrackSelector(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }
}
