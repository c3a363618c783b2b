/*
 * Video-player control overlay that shows a cover image and a play button and toggles playback on
 * a single tap. The player hands over a ControlWrapper through attach, and until then taps do
 * nothing. onPlayStateChanged drives what is visible: the cover shows while idle, cover and button
 * hide while playing, and the button comes back on pause. An error posts an event and shows a
 * toast. A private helper can float an animated like icon at a touch point, built from small
 * ObjectAnimator factory methods.
 */
package com.ixvador.utils.video;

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

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.ixvador.R;
import com.ixvador.event.DanmuEvent;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.video.DoubleTouchListener;
import com.ixvador.widght.nineyout.RoundImageView;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class TikTokView extends FrameLayout implements MyIControlComponent {

    private ImageView mPlayBtn;
    /**
     * Set by attach and read by the single-tap handler; it is null until the player attaches this
     * component.
     */
    private ControlWrapper mControlWrapper;

    /**
     * Touch-down coordinates that onTouchEvent compares with the lift point to tell a tap from a
     * drag.
     */
    private int mStartX, mStartY;
    /**
     * Platform distance in pixels a finger may move and still count as a tap; each constructor
     * reads it once.
     */
    private int mScaledTouchSlop;
    private RoundImageView thumb;

    public TikTokView(@NonNull Context context) {
        super(context);
        // Inflates the controller layout straight into this FrameLayout (attachToRoot true), so
        // the findViewById calls below search its new children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
        // A single tap toggles play and pause through the wrapper and is ignored while no wrapper
        // is attached; a double tap has no effect.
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
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Same setup as the one-argument constructor; this is the form used when the view is inflated
     * from XML.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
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
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Same setup again, for callers that also pass a default style attribute.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        mPlayBtn = findViewById(R.id.play_btn);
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
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    private long[] mHits = new long[2];

    /**
     * Rotation angles in degrees; addLikeView picks index 0 or 1, so the icon tilts by -35 or -25.
     */
    private float[] num = {-35f, -25f, 0f, 25f, 35f};

    /**
     * Adds a 300x300 like icon centred horizontally on the touch, with its bottom edge at the
     * touch point. A tap at (500, 800) gives a left margin of 350 and a top margin of 500.
     */
    private void addLikeView(MotionEvent event) {
        ImageView iv = new ImageView(getContext());
        LayoutParams params = new LayoutParams(300, 300);
        params.leftMargin = (int) (event.getX() - 150);
        params.topMargin = (int) (event.getY() - 300);
        iv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_like));
        iv.setLayoutParams(params);
        iv.bringToFront();
        addView(iv);

        AnimatorSet animatorSet = new AnimatorSet();
        // All animators start together, and their start delays lay out a timeline. From 0 to 100
        // ms the icon shrinks from 2x to 0.9x while fading in, and from 150 to 200 ms it settles
        // at 1x. From 400 ms it fades out by 700 ms, grows to 3x by 1100 ms and rises 600 px by
        // 1200 ms.
        animatorSet.play(scaleAni(iv, "scaleX", 2.0f, 0.9f, (long) 100, (long) 0))
                .with(scaleAni(iv, "scaleY", 2.0f, 0.9f, (long) 100, (long) 0))
                .with(rotation(iv, (long) 0, (long) 0, num[new Random().nextInt(2)]))//随机取前两个角度之一
                .with(alphaAni(iv, 0f, 1f, (long) 100, (long) 0))
                .with(scaleAni(iv, "scaleX", 0.9f, 1f, (long) 50, (long) 150))
                .with(scaleAni(iv, "scaleY", 0.9f, 1f, (long) 50, (long) 150))
                .with(translationY(iv, 0f, -600f, (long) 800, (long) 400))
                .with(alphaAni(iv, 1f, 0f, (long) 300, (long) 400))
                .with(scaleAni(iv, "scaleX", 1.0f, 3.0f, (long) 700, (long) 400))
                .with(scaleAni(iv, "scaleY", 1.0f, 3.0f, (long) 700, (long) 400));
        animatorSet.start();
        // When the set ends the icon is removed, so repeated likes leave no views behind;
        // removeViewInLayout does this without requesting a new layout pass.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewInLayout(iv);
            }
        });
    }

    /**
     * Builds a linear float animator for any named property that has a setter on the view, such as
     * scaleX or scaleY. The boxed arguments are unboxed, so passing null throws.
     */
    private ObjectAnimator scaleAni(View view, String p, Float s, Float e, Long t, Long d) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, p, s, e);
        objectAnimator.setInterpolator(new LinearInterpolator());// 插入器
        objectAnimator.setStartDelay(d);// 延时开始
        objectAnimator.setDuration(t);// 间隔时间
        return objectAnimator;
    }

    /**
     * Same pattern for translationX, an offset in pixels from the laid-out position.
     */
    private ObjectAnimator translationX(View view, Float s, Float e, Long t, Long d) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", s, e);
        objectAnimator.setInterpolator(new LinearInterpolator());// 插入器
        objectAnimator.setStartDelay(d);// 延时开始
        objectAnimator.setDuration(t);// 间隔时间
        return objectAnimator;
    }

    /**
     * Same pattern for translationY; negative values move the view up, as the -600 in addLikeView
     * does.
     */
    private ObjectAnimator translationY(View view, Float s, Float e, Long t, Long d) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", s, e);
        objectAnimator.setInterpolator(new LinearInterpolator());// 插入器
        objectAnimator.setStartDelay(d);// 延时开始
        objectAnimator.setDuration(t);// 间隔时间
        return objectAnimator;
    }

    /**
     * Same pattern for alpha, where 0 is fully transparent and 1 fully opaque.
     */
    private ObjectAnimator alphaAni(View view, Float s, Float e, Long t, Long d) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", s, e);
        objectAnimator.setInterpolator(new LinearInterpolator());// 插入器
        objectAnimator.setStartDelay(d);// 延时开始
        objectAnimator.setDuration(t);// 间隔时间
        return objectAnimator;
    }

    //角度的设定，以及设定时间
    private ObjectAnimator rotation(View view, Long t, Long d,Float r){
        // Only an end value is given, so the start value is taken from the view's current rotation
        // when the animator starts.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation",r);
        anim.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return 0;
            }
        });//插入器
        anim.setStartDelay(d);//延时开始
        anim.setDuration(t);//间隔时间
        return anim;
    }


    /**
     * Progress, lock, visibility and player-state callbacks are left empty; this component reacts
     * only to play-state changes and touches.
     */
    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }


    /**
     * 手势点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_DOWN returns true so this view keeps receiving the rest of the gesture; without
        // it the ACTION_UP branch would never run.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) ev.getX();
                mStartY = (int) ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // A lift counts as a click only if the finger moved less than the touch slop on
                // both axes. With a slop of 24 px, a lift 10 px right and 5 px down clicks, but
                // one 30 px right does not.
                if (Math.abs(x - mStartX) < mScaledTouchSlop && Math.abs(y - mStartY) < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }

        // Every event except the down, including a lift that triggered performClick, returns
        // false.
        return false;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // The tap handler reads this wrapper, so taps are ignored until the player calls attach.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        // The component is its own view, so the controller adds this overlay directly.
        return this;
    }

    @Override
    public void onPlayStateChanged(int state) {
        // Each case logs the state with this view's hashCode, which tells overlays apart when
        // several exist at once. PREPARED only logs.
        switch (state) {
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                // The cover is shown only while idle; playing and paused both hide it, so it
                // covers the video only before playback starts.
                thumb.setVisibility(View.VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(View.GONE);
                // Paused is the only state that shows the play button; playing hides it again.
                mPlayBtn.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                // On error, a DanmuEvent with two empty fields and the code "3" goes to the
                // default EventBus for its subscribers, and a toast asks the user to try again
                // later.
                EventBus.getDefault().post(new DanmuEvent("", "", "3"));
                TToast.show("出了点小问题，请稍后重试");
                break;
        }
    }
}
