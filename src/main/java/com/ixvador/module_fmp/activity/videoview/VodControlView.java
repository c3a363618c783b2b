/*
 * Shows playback controls over a video player: a title bar, a bottom bar with a seek bar, time
 * labels, speed and list labels, a centre play button, an error panel and a replay panel. The
 * player drives it through the IControlComponent callbacks. Play-state changes choose which panels
 * are visible, player-state changes set the full-screen button and orientation-dependent padding,
 * visibility changes show or hide the bars, and setProgress moves the seek bar and the time
 * labels. User input goes the other way, with clicks and seek-bar drags calling into the
 * ControlWrapper passed to attach(). The tracking flag is shared by the seek-bar callbacks and
 * setProgress, and it keeps periodic updates from moving the thumb while the user drags it.
 */
package com.ixvador.module_fmp.activity.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.ixvador.R;

import app.util.ActivityUtil;
import com.ixvador.utils.ActivityUtils;

import app.ext.TextViewExtKt;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import app.click.AntiShake;
import app.callback.VisibilityListener;

/**
 * Overlay of controls for on-demand playback. It is hidden until a play state or a visibility
 * change shows it, and it needs attach() before any click or callback, because the handlers call
 * controlWrapper without a null check.
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    public ControlWrapper controlWrapper;
    public FrameLayout includeTitle;
    public boolean showEnabled = true;
    public final ImageView ivPlay;
    public ImageView ivFullscreen;
    public ImageView ivBack;
    public ImageView ivRight;
    public TextView tvTitle;
    public TextView tvCurrTime;
    public TextView tvTotalTime;
    public TextView tvSpeed;
    public TextView tvList;
    public SeekBar seekBar;
    public LinearLayout bottomContainer;
    public LinearLayout errorView;
    public LinearLayout progressContainer;
    public LinearLayout replayContainer;
    /**
     * Optional, and onVisibilityChanged passes it the new visibility before changing any views.
     */
    public VisibilityListener visibilityListener;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        // The layout comes from getLayoutId(), so a subclass that overrides it must supply every
        // id looked up below, because the listeners are attached to whatever findViewById returns.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivRight = findViewById(R.id.iv_right);
        includeTitle = findViewById(R.id.include_title);
        ivFullscreen = findViewById(R.id.fullscreen);
        ivFullscreen.setOnClickListener(this);
        bottomContainer = findViewById(R.id.bottom_container);
        errorView = findViewById(R.id.ll_error);
        progressContainer = findViewById(R.id.ll_progress);
        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);
        tvTotalTime = findViewById(R.id.total_time);
        ivPlay = findViewById(R.id.ivPlay);
        tvCurrTime = findViewById(R.id.curr_time);
        ivPlay.setOnClickListener(this);
        tvSpeed = findViewById(R.id.tvSpeed);
        tvList = findViewById(R.id.tvList);
        replayContainer = findViewById(R.id.ll_replay);
        // The replay button is the only clickable child not routed through onClick, so AntiShake
        // does not filter its clicks.
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.replay(true);
            }
        });
    }

    /**
     * 获取布局文件
     */
    public int getLayoutId() {
        return R.layout.layout_vod_control_view;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 视频播放状态发生变化，更新不同的播放状态的UI
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // Each case sets only the views it names, and every other view keeps the visibility an
        // earlier state or onVisibilityChanged gave it.
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                // While preparing, the controller is asked to show and the play and replay buttons
                // are hidden, so only the bars appear.
                controlWrapper.show();
                setVisibility(VISIBLE);
                replayContainer.setVisibility(GONE);
                ivPlay.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                replayContainer.setVisibility(GONE);
                // The play button's selected flag follows whether playback is running: PAUSED
                // clears it, and the buffering states copy isPlaying().
                ivPlay.setSelected(true);
                // The bars are revealed only when the controller is already showing, so resuming
                // playback while the controls are hidden does not bring them back.
                if (controlWrapper.isShowing()) {
                    ivPlay.setVisibility(VISIBLE);
                    bottomContainer.setVisibility(VISIBLE);
                    includeTitle.setVisibility(VISIBLE);
                    setVisibility(VISIBLE);
                }
                //开始刷新进度
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                replayContainer.setVisibility(GONE);
                ivPlay.setSelected(false);

                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                replayContainer.setVisibility(GONE);
                ivPlay.setSelected(controlWrapper.isPlaying());
                break;
            // An error shows the bars and the error panel but hides the play and replay buttons,
            // and only the IDLE case hides the error panel again.
            case VideoView.STATE_ERROR:
                setVisibility(VISIBLE);
                bottomContainer.setVisibility(VISIBLE);
                errorView.setVisibility(VISIBLE);
                includeTitle.setVisibility(VISIBLE);
                ivPlay.setVisibility(GONE);
                replayContainer.setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
                errorView.setVisibility(GONE);
                replayContainer.setVisibility(GONE);
                progressContainer.setVisibility(VISIBLE);
                ivPlay.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(VISIBLE);
                bottomContainer.setVisibility(VISIBLE);
                includeTitle.setVisibility(VISIBLE);
                replayContainer.setVisibility(VISIBLE);
                ivPlay.setVisibility(GONE);
                // On completion both the progress and the secondary progress are set to the
                // maximum, so the bar reads as finished whatever position was last reported.
                seekBar.setProgress(seekBar.getMax());
                seekBar.setSecondaryProgress(seekBar.getMax());
                break;
        }
    }

    /**
     * 播放器状态发生变化，更新不同播放器状态时的UI
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                ivFullscreen.setSelected(false);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                ivFullscreen.setSelected(true);
                break;
        }
        // Padding and icon placement depend on the orientation the activity requested, not on the
        // current display, and this part is skipped when no activity is found.
        Activity activity = ActivityUtil.findActivity(getContext());
        if (null != activity) {
            int orientation = activity.getRequestedOrientation();
            controlWrapper.getCutoutHeight();
            // Portrait clears all padding and puts both icons in the second drawable slot. Any
            // other requested orientation, including landscape outside full screen, leaves padding
            // and icons as they were.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                includeTitle.setPadding(0, 0, 0, 0);
                TextViewExtKt.setDrawables(tvSpeed, null, ContextCompat.getDrawable(getContext(), R.drawable.video_speed_icon), null, null);
                TextViewExtKt.setDrawables(tvList, null, ContextCompat.getDrawable(getContext(), R.drawable.video_list_icon), null, null);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && playerState == VideoView.PLAYER_FULL_SCREEN) {
                // Side padding applies only in landscape combined with full screen. Icons move to the
                // left of the label.
                bottomContainer.setPadding(SizeUtils.dp2px(28), 0, SizeUtils.dp2px(30), 0);
                includeTitle.setPadding(SizeUtils.dp2px(44), 0, SizeUtils.dp2px(40), 0);
                TextViewExtKt.setDrawables(tvSpeed, ContextCompat.getDrawable(getContext(), R.drawable.video_speed_icon), null, null, null);
                TextViewExtKt.setDrawables(tvList, ContextCompat.getDrawable(getContext(), R.drawable.video_list_icon), null, null, null);
            }
        }
    }

    /**
     * 锁定状态发生变化
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the controls and unlocking shows them, through the same path as a normal
        // visibility change but with no animation.
        onVisibilityChanged(!isLocked, null);
    }

    /**
     * 显示或隐藏控制栏或锁时，会触发此方法
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The listener hears of the change before any view is touched, including when the call
        // comes from onLockStateChanged.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(isVisible);
        }
        if (isVisible) {
            setVisibility(VISIBLE);
            bottomContainer.setVisibility(VISIBLE);
            includeTitle.setVisibility(VISIBLE);
            // While the replay panel is up, the play button stays hidden and no animation runs, so
            // the play button does not appear over the replay panel.
            if (replayContainer.getVisibility() != VISIBLE) {
                ivPlay.setVisibility(VISIBLE);
                if (anim != null) {
                    bottomContainer.startAnimation(anim);
                    includeTitle.startAnimation(anim);
                    ivPlay.startAnimation(anim);
                }
            }
        } else {
            // With showBottomProgress the bottom bar (seek bar and times) stays while the rest hides.
            setVisibility(showBottomProgress ? VISIBLE : GONE);
            bottomContainer.setVisibility(showBottomProgress ? VISIBLE : GONE);
            includeTitle.setVisibility(GONE);
            ivPlay.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
                includeTitle.startAnimation(anim);
                ivPlay.startAnimation(anim);
            }
        }
    }

    /**
     * 更新进度
     *
     * @param duration 视频总时长
     * @param position 播放位置
     */
    @Override
    public void setProgress(int duration, int position) {
        // While the user drags the thumb, updates from the player are dropped so that they do not
        // pull the thumb away from the finger.
        if (tracking) {
            return;
        }
        if (seekBar != null) {
            // A zero or negative duration disables seeking and leaves the thumb where it was.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // The position is scaled to the bar's range, for example 30000 of 120000 with a
                // max of 1000 gives 250. Computing in double keeps position / duration from
                // truncating to 0 before the multiply.
                int pos = (int) (position * 1.0 / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //缓冲接近完成时按已全部缓冲显示
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                // Below 95 percent the buffered percentage is multiplied by 10, so 50 gives a
                // secondary progress of 500.
                seekBar.setSecondaryProgress(percent * 10);
            }
            // Times are written only for a nonzero duration, so an unknown length keeps the
            // previous labels.
            if (duration != 0) {
                if (tvTotalTime != null)
                    tvTotalTime.setText(ActivityUtils.formatDuration(duration));
                if (tvCurrTime != null)
                    tvCurrTime.setText(ActivityUtils.formatDuration(position));
            }
        }
    }

    public boolean tracking;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping progress and fade-out keeps both the thumb and the controls still for the whole
        // drag, and onStopTrackingTouch restarts both.
        tracking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label, because the setProgress calls made by setProgress
        // itself arrive with fromUser false.
        if (!fromUser) {
            return;
        }
        long duration = controlWrapper.getDuration();
        // Bar progress is mapped back to a time in long arithmetic, for example progress 250 of
        // max 1000 on a 120000 duration gives 30000. The label changes here, but the player does
        // not seek until the drag ends.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (tvCurrTime != null)
            tvCurrTime.setText(ActivityUtils.formatDuration((int) newPosition));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controlWrapper.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        // The player seeks once on release, and tracking is cleared before progress restarts so
        // that the next update is accepted.
        controlWrapper.seekTo((int) newPosition);
        tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    /**
     * 横竖屏切换
     */
    public void toggleFullScreen() {
        Activity activity = ActivityUtil.findActivity(getContext());
        controlWrapper.toggleFullScreen(activity);
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    @Override
    public void onClick(View v) {
        // A click for which AntiShake.check returns true is ignored before any action runs.
        if (AntiShake.check(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.fullscreen) {
            toggleFullScreen();
        } else if (id == R.id.iv_play || id == R.id.ivPlay) {
            controlWrapper.togglePlay();
        }
    }

    /**
     * 设置showEnabled标志，默认为true
     */
    public void setShowEnabled(boolean isShow) {
        showEnabled = isShow;
    }

    private boolean showBottomProgress;

    /** Keeps the bottom bar shown while the controls are hidden. */
    public void showBottomProgress(boolean show) {
        showBottomProgress = show;
    }

    public ControlWrapper getControlWrapper() {
        return controlWrapper;
    }

    public View getErrorView() {
        return errorView;
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setVisibilityListener(VisibilityListener visibilityCallback) {
        visibilityListener = visibilityCallback;
    }
}
