package com.ixvador.widget.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvador.R;

import java.util.Random;

/**
 * Touch layer over a feed video: a double tap drops a heart where the finger is and reports
 * {@link LikeClickCallBack#onLikeListener()}; a single tap reports
 * {@link LikeClickCallBack#onSingleListener()} (play/pause).
 */
public class DYLikeLayout extends FrameLayout {

    public interface LikeClickCallBack {
        void onLikeListener();

        void onSingleListener();
    }

    private final GestureDetector detector;
    private final Random random = new Random();
    private LikeClickCallBack callBack;
    private int heartSize;

    public DYLikeLayout(Context context) {
        this(context, null);
    }

    public DYLikeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heartSize = (int) (90 * getResources().getDisplayMetrics().density);
        setClipChildren(false);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isEnabled()) {
                    return false;
                }
                addHeart(e.getX(), e.getY());
                if (callBack != null) {
                    callBack.onLikeListener();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (callBack != null) {
                    callBack.onSingleListener();
                }
                return true;
            }
        });
    }

    public void setLikeClickCallBack(LikeClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void addHeart(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.icon_video_like);
        LayoutParams lp = new LayoutParams(heartSize, heartSize);
        lp.leftMargin = (int) (x - heartSize / 2f);
        lp.topMargin = (int) (y - heartSize);
        addView(heart, lp);
        heart.setRotation(random.nextInt(40) - 20);

        ObjectAnimator popX = ObjectAnimator.ofFloat(heart, "scaleX", 1.6f, 0.9f, 1f);
        ObjectAnimator popY = ObjectAnimator.ofFloat(heart, "scaleY", 1.6f, 0.9f, 1f);
        popX.setDuration(200);
        popY.setDuration(200);
        ObjectAnimator rise = ObjectAnimator.ofFloat(heart, "translationY", 0f, -heartSize * 1.5f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f);
        ObjectAnimator growX = ObjectAnimator.ofFloat(heart, "scaleX", 1f, 1.8f);
        ObjectAnimator growY = ObjectAnimator.ofFloat(heart, "scaleY", 1f, 1.8f);
        AnimatorSet away = new AnimatorSet();
        away.playTogether(rise, fade, growX, growY);
        away.setDuration(600);
        away.setStartDelay(250);
        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(popX, popY);
        AnimatorSet all = new AnimatorSet();
        all.playSequentially(pop, away);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        all.start();
    }
}
