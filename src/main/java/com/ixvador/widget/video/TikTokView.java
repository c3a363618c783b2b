/*
 * Provides the video controller overlay that shows a cover image and a play button and changes
 * their visibility as the player's play state changes. Through IControlComponent it receives a
 * ControlWrapper in attach, and a single tap reported by DoubleTouchListener toggles playback
 * through that wrapper, so taps have no effect until attach has run. On a playback error it posts
 * true on a LiveDataBus channel and shows a toast. It also builds a floating like animation from
 * small ObjectAnimator helpers.
 */
package com.ixvador.widget.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvador.R;
import com.ixvador.base.LiveDataBus;
import com.ixvador.widght.nineyout.RoundImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import app.util.ToastUtils;
import com.ixvador.utils.video.DoubleTouchListener;

import java.util.Random;

/**
 * 抖音短视频控制器
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated straight into this view, so thumb and mPlayBtn can only be looked
        // up after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        // The touch listener receives events before onTouchEvent; a single tap is ignored while
        // mControlWrapper is still null.
        setOnTouchListener(new DoubleTouchListener(new DoubleTouchListener.DoubleClickCallBack() {
            @Override
            public void oneClick(MotionEvent e) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }

            @Override
            public void doubleClick(MotionEvent e, float x, float y) {

            }

        }));
        // The density-scaled slop is the distance onTouchEvent uses to tell a tap from a drag.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    private RoundImageView thumb;
    private ImageView mPlayBtn;
    private int mScaledTouchSlop;

    /**
     * Places a 300 by 300 pixel image so its horizontal centre sits on the touch x and its bottom
     * edge on the touch y. For example, a touch at (500, 800) gives a left margin of 350 and a top
     * margin of 500.
     */
    private void addLikeView(MotionEvent e) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(300, 300);
        layoutParams.leftMargin = (int) (e.getX() - 150);
        layoutParams.topMargin = (int) (e.getY() - 300);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_like));
        imageView.setLayoutParams(layoutParams);
        imageView.bringToFront();
        addView(imageView);

        //点赞效果动画
        AnimatorSet animatorSet = new AnimatorSet();
        // All animators start together and are staggered only by their start delays. Over 0 to 100
        // ms the image shrinks from 2x to 0.9x and fades in. Over 150 to 200 ms it settles to 1x.
        // From 400 ms it rises 600 px over 800 ms, fades out over 300 ms and grows to 3x over 700
        // ms. nextInt(2) yields 0 or 1, so the tilt comes from the first two entries, -35 or -25
        // degrees.
        animatorSet.play(scaleAni(imageView, "scaleX", 2f, 0.9f, 100L, 0L))//缩放
                .with(scaleAni(imageView, "scaleY", 2f, 0.9f, 100L, 0L))//缩放
                .with(rotation(imageView, 0L, 0L, rotations[new Random().nextInt(2)]))//旋转
                .with(alphaAni(imageView, 0f, 1f, 100L, 0L))//透明度
                .with(scaleAni(imageView, "scaleX", 0.9f, 1f, 50L, 150L))//缩放
                .with(scaleAni(imageView, "scaleY", 0.9f, 1f, 50L, 150L))//缩放
                .with(translationY(imageView, 0f, -600f, 800L, 400L))//位移
                .with(alphaAni(imageView, 1f, 0f, 300L, 400L))//透明度
                .with(scaleAni(imageView, "scaleX", 1f, 3f, 700L, 400L))//缩放
                .with(scaleAni(imageView, "scaleY", 1f, 3f, 700L, 400L));//缩放
        animatorSet.start();
        // The listener is added after start but runs when the set ends, and removing the image
        // there stops finished like images from piling up in the layout.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewInLayout(imageView);
            }
        });

    }

    private float[] rotations = {-35f, -25f, 0f, 25f, 35f};//旋转角度


    private ObjectAnimator alphaAni(View view, Float from, Float to, Long duration, Long delay) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(view, "alpha", from, to);
        ani.setInterpolator(new LinearInterpolator());//时间插值器，根据时间流逝的百分比来计算出当前属性值改变的百分比//匀速
        ani.setStartDelay(delay);//执行前的等待时间
        ani.setDuration(duration);//动画时间（毫秒
        return ani;
    }

    private ObjectAnimator scaleAni(View view, final String type, Float from, Float to, Long duration, Long delay) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(view, type, from, to);
        ani.setInterpolator(new LinearInterpolator());//匀速
        ani.setStartDelay(delay);
        ani.setDuration(duration);//动画时间（毫秒）
        return ani;
    }

    private ObjectAnimator rotation(View view, Long duration, Long delay, Float from) {
        // With only one value given, the animator takes the view's current rotation as its start
        // value.
        ObjectAnimator ani = ObjectAnimator.ofFloat(view, "rotation", from);
        ani.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return 0;
            }
        });
        ani.setStartDelay(delay);
        ani.setDuration(duration);
        return ani;
    }

    private ObjectAnimator translationX(View view, Float from, Float to, Long duration, Long delay) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(view, "translationX", from, to);
        ani.setInterpolator(new LinearInterpolator());//匀速
        ani.setStartDelay(delay);
        ani.setDuration(duration);
        return ani;
    }

    private ObjectAnimator translationY(View view, Float from, Float to, Long duration, Long delay) {
        ObjectAnimator ani = ObjectAnimator.ofFloat(view, "translationY", from, to);
        ani.setInterpolator(new LinearInterpolator());//匀速
        ani.setStartDelay(delay);
        ani.setDuration(duration);
        return ani;
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * States not handled here leave visibility as it is. Idle shows the cover but does not change
     * the play button.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                //展示封面图
                thumb.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.GONE);
                //隐藏封面图
                break;
            case VideoView.STATE_PAUSED:
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_ERROR:
                // Subscribers to the bus_packet_error channel receive true. The cover and button
                // keep their current visibility.
                LiveDataBus.getInstance().with("bus_packet_error").setValue(true);
                ToastUtils.show("出了点小问题，请稍后重试");
                break;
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

    private ControlWrapper mControlWrapper;


    private long[] mHits = new long[2];


    /**
     * The down coordinates, truncated to int, are kept until the matching up event.
     */
    private int mStartX;
    private int mStartY;

    /**
     * Returning true on ACTION_DOWN is what keeps the later events of the gesture coming to this
     * view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) event.getX();
                mStartY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int mEndX = (int) event.getX();
                int mEndY = (int) event.getY();
                //抬起时移动距离小于触摸阈值，视为点击
                if (Math.abs(mEndX - mStartX) < mScaledTouchSlop && Math.abs(mEndY - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }
}
