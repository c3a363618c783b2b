// Stand-in for DKVideoPlayer 3.x (com.github.dueeeke.dkplayer): VideoView, a FrameLayout that plays a URL through a player engine,
// shows it on a render view, reports its states to a controller and listeners, and can go full screen.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderViewFactory;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoView<P extends AbstractPlayer> extends FrameLayout implements MediaPlayerControl, AbstractPlayer.PlayerEventListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected P mMediaPlayer;
    @SuppressWarnings("unchecked")
    protected PlayerFactory<P> mPlayerFactory = (PlayerFactory<P>) AndroidMediaPlayerFactory.create();
    protected BaseVideoController mVideoController;
    protected FrameLayout mPlayerContainer;
    protected IRenderView mRenderView;
    protected RenderViewFactory mRenderViewFactory = TextureRenderViewFactory.create();
    protected int[] mVideoSize = {0, 0};
    protected boolean mIsMute;
    protected String mUrl;
    protected Map<String, String> mHeaders;
    protected AssetFileDescriptor mAssetFileDescriptor;
    protected long mCurrentPosition;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    protected boolean mIsFullScreen;
    protected boolean mIsLooping;
    protected List<OnStateChangeListener> mOnStateChangeListeners;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---- playing ----

    @Override
    public void start() {
        if (isInIdleState() || mCurrentPlayState == STATE_START_ABORT) {
            startPlay();
        } else if (isInPlaybackState()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            setKeepScreenOn(true);
        }
    }

    protected boolean startPlay() {
        // Nothing here checks the network or requests audio focus, so this stub never aborts into
        // STATE_START_ABORT. The library's startPlay can stop with that state when the controller
        // shows a mobile-network warning.
        initPlayer();
        addDisplay();
        startPrepare(false);
        return true;
    }

    protected void initPlayer() {
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        setOptions();
    }

    protected void setOptions() {
        mMediaPlayer.setLooping(mIsLooping);
    }

    protected void addDisplay() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
        }
        mRenderView = mRenderViewFactory.createRenderView(getContext());
        mRenderView.attachToPlayer(mMediaPlayer);
        mPlayerContainer.addView(mRenderView.getView(), 0, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void startPrepare(boolean reset) {
        if (reset) {
            mMediaPlayer.reset();
            setOptions();
        }
        if (prepareDataSource()) {
            mMediaPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
            setPlayerState(isFullScreen() ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        }
    }

    protected boolean prepareDataSource() {
        if (mAssetFileDescriptor != null) {
            mMediaPlayer.setDataSource(mAssetFileDescriptor);
            return true;
        } else if (!TextUtils.isEmpty(mUrl)) {
            mMediaPlayer.setDataSource(mUrl, mHeaders);
            return true;
        }
        return false;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
            setKeepScreenOn(false);
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
            setKeepScreenOn(true);
        }
    }

    public void release() {
        if (!isInIdleState()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mRenderView != null) {
                mPlayerContainer.removeView(mRenderView.getView());
                mRenderView.release();
                mRenderView = null;
            }
            if (mAssetFileDescriptor != null) {
                try {
                    mAssetFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            setKeepScreenOn(false);
            mCurrentPosition = 0;
            setPlayState(STATE_IDLE);
        }
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        addDisplay();
        startPrepare(true);
        setKeepScreenOn(true);
    }

    protected boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    protected boolean isInIdleState() {
        return mCurrentPlayState == STATE_IDLE;
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            mCurrentPosition = mMediaPlayer.getCurrentPosition();
            return mCurrentPosition;
        }
        return 0;
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void setMute(boolean isMute) {
        mIsMute = isMute;
        if (mMediaPlayer != null) {
            float volume = isMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public boolean isMute() {
        return mIsMute;
    }

    @Override
    public void setSpeed(float speed) {
        if (isInPlaybackState()) {
            mMediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public float getSpeed() {
        return isInPlaybackState() ? mMediaPlayer.getSpeed() : 1f;
    }

    @Override
    public Bitmap doScreenShot() {
        return mRenderView != null ? mRenderView.doScreenShot() : null;
    }

    /** Playback starts from this position (ms) once prepared. */
    public void skipPositionWhenPlay(int position) {
        mCurrentPosition = position;
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mAssetFileDescriptor = null;
        mUrl = url;
        mHeaders = headers;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setPlayerBackgroundColor(int color) {
        mPlayerContainer.setBackgroundColor(color);
    }

    public void setPlayerFactory(PlayerFactory<P> playerFactory) {
        if (playerFactory == null) {
            throw new IllegalArgumentException("PlayerFactory can not be null!");
        }
        mPlayerFactory = playerFactory;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        if (renderViewFactory == null) {
            throw new IllegalArgumentException("RenderViewFactory can not be null!");
        }
        mRenderViewFactory = renderViewFactory;
    }

    public void setVideoController(BaseVideoController mediaController) {
        mPlayerContainer.removeView(mVideoController);
        mVideoController = mediaController;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            mPlayerContainer.addView(mVideoController, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int[] getVideoSize() {
        return mVideoSize;
    }

    // ---- full screen: the player container moves into the activity's content view ----

    @Override
    public void startFullScreen() {
        // This stub moves the container into the activity's content view and leaves the system
        // bars as they are. The library's VideoView adds it to the window's decor view and hides
        // the system bars.
        if (mIsFullScreen) return;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        removeView(mPlayerContainer);
        content.addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        // Only moves the container back, while the library's VideoView also shows the system bars
        // again here.
        if (!mIsFullScreen) return;
        if (mPlayerContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPlayerContainer.getParent()).removeView(mPlayerContainer);
        }
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    // ---- engine events ----

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        setKeepScreenOn(false);
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case AbstractPlayer.MEDIA_INFO_BUFFERING_START:
                setPlayState(STATE_BUFFERING);
                break;
            case AbstractPlayer.MEDIA_INFO_BUFFERING_END:
                setPlayState(STATE_BUFFERED);
                break;
            case AbstractPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                setPlayState(STATE_PLAYING);
                setKeepScreenOn(true);
                if (mPlayerContainer.getWindowVisibility() != VISIBLE) {
                    pause();
                }
                break;
            case AbstractPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                if (mRenderView != null) mRenderView.setVideoRotation(extra);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            seekTo(mCurrentPosition);
        }
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        mVideoSize[0] = videoWidth;
        mVideoSize[1] = videoHeight;
        if (mRenderView != null) {
            mRenderView.setVideoSize(videoWidth, videoHeight);
        }
    }

    // ---- states ----

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                l.onPlayStateChanged(playState);
            }
        }
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mOnStateChangeListeners != null) {
            for (OnStateChangeListener l : new ArrayList<>(mOnStateChangeListeners)) {
                l.onPlayerStateChanged(playerState);
            }
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners == null) {
            mOnStateChangeListeners = new ArrayList<>();
        }
        mOnStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        if (mOnStateChangeListeners != null) {
            mOnStateChangeListeners.remove(listener);
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }
}
