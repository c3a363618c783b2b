/*
 * Turns touches on the player overlay into control actions. A GestureDetector sorts each touch
 * into a tap, a double tap or a horizontal drag, and the view's touch listener passes it every
 * event and commits a drag's seek on release. The seek fields are written in onScroll and read at
 * ACTION_UP or ACTION_CANCEL, so one drag gives one seekTo call. Every GestureView among the
 * controller's components is told when a drag starts, moves and stops. The lock button shows only
 * in full screen while the controls are visible, and the player state, visibility and lock
 * callbacks keep it in step.
 */
package com.ixvador.module_fmp.activity.videoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.ixvador.R;

/**
 * 播放控制器：单击显示/隐藏控制栏，双击暂停/播放（可关闭），左右滑动调节进度（GestureView 显示目标时间），
 * 全屏时可锁定控制栏。
 */
public class StandardVideoController extends BaseVideoController {

    private boolean mDoubleTapTogglePlayEnabled = true;
    /**
     * Off by default, so drag-to-seek works only in full screen unless setEnableInNormal(true) is
     * called.
     */
    private boolean mEnableInNormal;
    private boolean mCanChangePosition = true;
    /**
     * Set once a scroll is taken as horizontal and kept until the finger lifts; it is also cleared
     * on every down event.
     */
    private boolean mSeeking;
    /**
     * Clamped target in milliseconds, held until release so the player seeks once per drag rather
     * than on every move.
     */
    private int mSeekPosition;
    /**
     * Playback position captured when the drag began; each move is measured from here, not from
     * the previous move.
     */
    private int mSeekStart;
    private GestureDetector mGestureDetector;
    private ImageView mLockButton;

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();
        mLockButton = findViewById(R.id.lock);
        // The lock view may be absent from the layout, so every use of mLockButton in this class
        // checks it for null first.
        if (mLockButton != null) {
            // Hidden until the player enters full screen; onPlayerStateChanged and
            // onVisibilityChanged decide when it shows.
            mLockButton.setVisibility(GONE);
            mLockButton.setOnClickListener(v -> setLocked(!isLocked()));
        }
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture, so the detector goes on to receive the moves
                // and taps that follow.
                mSeeking = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Confirmed taps fire only after the double-tap window has passed, so a double tap
                // does not also toggle the controls.
                if (isShowing()) hide(); else show();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleTapTogglePlayEnabled && !isLocked() && mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null when the detector did not see the down event; a locked controller
                // ignores drags entirely.
                if (e1 == null || isLocked() || !mCanChangePosition || mControlWrapper == null) return false;
                if (!mEnableInNormal && !mControlWrapper.isFullScreen()) return false;
                float dx = e2.getX() - e1.getX();
                if (!mSeeking) {
                    // dx and dy are totals since the down event; while vertical movement is larger
                    // the drag is not taken, and each later move is tested again until horizontal
                    // movement wins.
                    if (Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) return false;
                    mSeeking = true;
                    mSeekStart = (int) mControlWrapper.getCurrentPosition();
                    for (IControlComponent c : mControlComponents.keySet()) {
                        if (c instanceof GestureView) ((GestureView) c).onStartSlide();
                    }
                }
                int duration = (int) mControlWrapper.getDuration();
                // Before layout the measured width is 0, so 1 keeps the divisor non-zero.
                int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : 1;
                // One full view width maps to 120000 ms. Example: width 1080, start 30000 and dx
                // 540 give 30000 + 0.5 × 120000 = 90000; a duration of 80000 clamps that to 80000,
                // and a left drag past the start clamps to 0.
                int position = (int) (mSeekStart + dx / width * 120000);
                mSeekPosition = Math.max(0, Math.min(position, duration));
                for (IControlComponent c : mControlComponents.keySet()) {
                    if (c instanceof GestureView) {
                        ((GestureView) c).onPositionChange(mSeekPosition, mSeekStart, duration);
                    }
                }
                return true;
            }
        });
        setOnTouchListener((v, event) -> {
            boolean handled = mGestureDetector.onTouchEvent(event);
            // The seek is committed on cancel as well as on up, so an interrupted drag still lands
            // at the last previewed position.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (mSeeking && mControlWrapper != null) {
                    mControlWrapper.seekTo(mSeekPosition);
                    for (IControlComponent c : mControlComponents.keySet()) {
                        if (c instanceof GestureView) ((GestureView) c).onStopSlide();
                    }
                }
                // Reset on every release so a later tap is not mistaken for the end of a seek.
                mSeeking = false;
            }
            return handled;
        });
    }

    /** 双击是否暂停/播放 */
    public void setDoubleTapTogglePlayEnabled(boolean enabled) {
        mDoubleTapTogglePlayEnabled = enabled;
    }

    /** 非全屏时是否也响应滑动手势 */
    public void setEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
    }

    /** 是否可滑动调节进度 */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        if (mLockButton == null) return;
        // Leaving full screen also unlocks, so the controller never stays locked while the lock
        // button is hidden.
        boolean full = playerState == VideoView.PLAYER_FULL_SCREEN;
        mLockButton.setVisibility(full && isShowing() ? VISIBLE : GONE);
        if (!full && isLocked()) setLocked(false);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        // Outside full screen the lock button stays hidden whatever the controls' visibility.
        if (mLockButton == null || mControlWrapper == null || !mControlWrapper.isFullScreen()) return;
        mLockButton.setVisibility(isVisible ? VISIBLE : GONE);
        // The controls' animation is reused only when showing; hiding just sets the button to
        // GONE.
        if (isVisible && anim != null) mLockButton.startAnimation(anim);
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        super.onLockStateChanged(isLocked);
        // The button's selected state mirrors the lock state.
        if (mLockButton != null) mLockButton.setSelected(isLocked);
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back only brings the controls back and is consumed, so it neither exits
        // full screen nor leaves the page.
        if (isLocked()) {
            show();
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            // In full screen, back first exits full screen and is consumed.
            mControlWrapper.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }
}
