/*
 * Video view backed by an ExoPlayer-based media player. Each constructor installs a factory that
 * creates ExoMediaPlayer and obtains an HttpCacheManager. A URL is turned into a MediaSource at
 * setUrl time, honoring the current cache flag, and prepareDataSource hands that source to the
 * player. The optional load control, renderers factory and track selector are pushed into the
 * player in initPlayer.
 */
package com.ixvador.module_jmy.videoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import com.dueeeke.videoplayer.player.PlayerFactory;

import java.util.Map;

public class ExoVideoView extends VideoView<ExoMediaPlayer> {

    /**
     * Builds media sources from URLs; obtained once in the constructor.
     */
    private HttpCacheManager proxyCache;

    private boolean cacheEnabled; // 是否开启缓存
    private MediaSource mediaSource; // 指定的MediaSource播放

    private LoadControl loadControl;
    private RenderersFactory renderersFactory;
    private TrackSelector trackSelector;

    public ExoVideoView(Context context) {
        super(context);
        //创建ExoPlayer
        setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(context);
            }
        });
        proxyCache = HttpCacheManager.getInstance(getContext());
    }

    @Override
    public void setUrl(String url, Map<String, String> headers) {
        // The cache flag is read now, so setCacheEnabled must be called before setUrl to take
        // effect.
        mediaSource = proxyCache.createMediaSource(url, headers, cacheEnabled);
    }

    /**
     * 设置是否开启边播边缓存
     */
    public void setCacheEnabled(final boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setLoadControl(final LoadControl loadControl) {
        this.loadControl = loadControl;
    }

    /**
     * Supplies a ready MediaSource directly, overwriting any source built by setUrl;
     * prepareDataSource uses whichever of the two ran last.
     */
    public void setMediaSource(final MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setRenderersFactory(final RenderersFactory renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    public void setTrackSelector(final TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override
    public boolean prepareDataSource() {
        // Returns false, handing nothing to the player, when neither setUrl nor setMediaSource has
        // provided a source.
        if (mediaSource != null) {
            mMediaPlayer.setMediaSource(mediaSource);
            return true;
        }

        return false;
    }

    @Override
    public void initPlayer() {
        super.initPlayer();
        // Runs after super.initPlayer so these settings reach the player instance it set up. They
        // must be set on this view before initPlayer runs, because later setter calls are not
        // forwarded.
        mMediaPlayer.setLoadControl(loadControl);
        mMediaPlayer.setRenderersFactory(renderersFactory);
        mMediaPlayer.setTrackSelector(trackSelector);
    }

    /**
     * Same player factory and cache setup as the one-argument constructor.
     */
    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //创建ExoPlayer
        setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(context);
            }
        });
        proxyCache = HttpCacheManager.getInstance(getContext());
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //创建ExoPlayer
        setPlayerFactory(new PlayerFactory<ExoMediaPlayer>() {
            @Override
            public ExoMediaPlayer createPlayer(Context context) {
                return new ExoMediaPlayer(context);
            }
        });
        proxyCache = HttpCacheManager.getInstance(getContext());
    }
}
