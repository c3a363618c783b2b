/*
 * Shows the seek overlay for a slide gesture in a video player as a control component. The overlay
 * starts hidden. onStartSlide calls hide on the attached ControlWrapper and shows the centre box,
 * onPositionChange writes the target and total time, and onStopSlide hides everything again.
 * onPlayStateChanged also hides it in the idle, aborted, preparing, prepared, error and completed
 * states, so an interrupted slide leaves no overlay behind.
 */
package com.ixvador.module_fmp.activity.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.ixvador.R;

/**
 * 手势提示：左右滑动调节进度时在画面中间显示目标时间与进度。
 */
public class GestureView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach and null until then, which onStartSlide checks for.
     */
    private ControlWrapper mControlWrapper;
    private final LinearLayout mCenterContainer;
    private final ImageView mIcon;
    private final ProgressBar mProPercent;
    private final TextView mTvPercent;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Hidden until a slide starts.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.dkplayer_layout_gesture_control_view, this, true);
        mCenterContainer = findViewById(R.id.center_container);
        mIcon = findViewById(R.id.iv_icon);
        mProPercent = findViewById(R.id.pro_percent);
        mTvPercent = findViewById(R.id.tv_percent);
    }

    /** 开始滑动 */
    public void onStartSlide() {
        if (mControlWrapper != null) mControlWrapper.hide();
        mCenterContainer.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /** 滑动中：显示目标位置 / 总时长 */
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Only the time text is used: the percent bar and icon are hidden, and currentPosition is
        // not shown.
        mProPercent.setVisibility(GONE);
        mIcon.setVisibility(GONE);
        mTvPercent.setText(String.format("%s/%s",
                time(slidePosition), time(duration)));
    }

    /**
     * Negative input counts as 0, and hours appear only from one hour up. For example, 3725000 ms
     * gives 1:02:05 and 65000 ms gives 01:05.
     */
    private static String time(int millis) {
        // Integer division drops the leftover milliseconds.
        int total = Math.max(millis, 0) / 1000;
        int h = total / 3600, m = total % 3600 / 60, s = total % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    /** 结束滑动 */
    public void onStopSlide() {
        mCenterContainer.setVisibility(GONE);
        setVisibility(GONE);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any state not listed here leaves the overlay's visibility unchanged.
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_START_ABORT
                || playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_PREPARED
                || playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
