// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): NiceVideoPlayer, a FrameLayout that plays a URL on a TextureView.
// The IJK engine is not available, so both player types play through android.media.MediaPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * This stub has no buffering states and no full-screen or tiny-window modes, which NiceVideoPlayer
 * has.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 7;

    private int mPlayerType = TYPE_IJK;
    private int mCurrentState = STATE_IDLE;
    private final FrameLayout mContainer;
    private NiceVideoPlayerController mController;
    private MediaPlayer mMediaPlayer;
    private TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private String mUrl;
    private Map<String, String> mHeaders;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    public void setController(NiceVideoPlayerController controller) {
        mContainer.removeView(mController);
        mController = controller;
        mController.setNiceVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mController.onPlayStateChanged(mCurrentState);
    }

    /**
     * Starts from idle, completed or error here, while NiceVideoPlayer's start works only from
     * idle.
     */
    public void start() {
        if (mCurrentState != STATE_IDLE && mCurrentState != STATE_COMPLETED && mCurrentState != STATE_ERROR) return;
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            setState(STATE_PLAYING);
        });
        mMediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        try {
            mMediaPlayer.setDataSource(getContext().getApplicationContext(), Uri.parse(mUrl), mHeaders);
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    /**
     * Resumes only from paused here, while NiceVideoPlayer's restart also plays again after
     * completion or error.
     */
    public void restart() {
        if (mCurrentState == STATE_PAUSED && mMediaPlayer != null) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE || mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) mController.onPlayStateChanged(state);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurfaceTexture = surfaceTexture;
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) mMediaPlayer.setSurface(mSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
