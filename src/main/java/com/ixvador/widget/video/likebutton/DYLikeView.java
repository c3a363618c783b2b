/*
 * Builds a heart toggle from three stacked children: a ring view, a dots view and an icon. Each is
 * taken from the like_view layout or created when the layout lacks it, and the view keeps one
 * liked flag. A click flips the flag, swaps the icon drawable, calls the listener and, for a like,
 * runs one AnimatorSet that drives the ring's scales, the dots' progress and the icon's scale
 * together. setLiked and every click first cancel any running set and reset all three children to
 * rest, so at most one burst plays at a time.
 */
package com.ixvador.widget.video.likebutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvador.R;

/**
 * The heart "like" button of the video feed. A tap toggles it: liking plays the burst (ring,
 * dots, heart pops back in); both ways tell the {@link OnLikeListener}.
 */
public class DYLikeView extends FrameLayout implements View.OnClickListener {

    private ImageView icon;
    private DotsView dotsView;
    private CircleView circleView;
    private boolean isLiked;
    private boolean enabled = true;
    private OnLikeListener likeListener;
    private AnimatorSet animatorSet;
    private int likedRes = R.drawable.icon_video_like;
    private int unlikedRes = R.drawable.icon_video_unlike;

    public DYLikeView(Context context) {
        this(context, null);
    }

    public DYLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DYLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children found by id are used as they are; the null checks below add only what the
        // inflated layout did not supply, putting the ring at index 0 and the dots at index 1 low
        // in the drawing order, with the icon added last.
        inflate(context, R.layout.like_view, this);
        icon = findViewById(R.id.icon);
        dotsView = findViewById(R.id.dots);
        circleView = findViewById(R.id.circle);
        if (circleView == null) {
            circleView = new CircleView(context);
            addView(circleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (dotsView == null) {
            dotsView = new DotsView(context);
            addView(dotsView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (icon == null) {
            icon = new ImageView(context);
            addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        // the burst spreads round the heart: let the ring and dots fill the button
        fill(circleView);
        fill(dotsView);
        // The cast relies on the icon's params being FrameLayout.LayoutParams, as they are for a
        // child of this FrameLayout.
        LayoutParams iconLp = (LayoutParams) icon.getLayoutParams();
        iconLp.gravity = Gravity.CENTER;
        icon.setLayoutParams(iconLp);
        // Lets children draw outside their own bounds, so the icon's overshoot above scale 1 is
        // not cut off at its edge.
        setClipChildren(false);
        // isLiked starts false, so the unliked drawable shows first.
        updateIcon();
        setOnClickListener(this);
    }

    /**
     * Forces full size and centre gravity whatever the layout gave, relying on the same
     * FrameLayout.LayoutParams cast as the icon.
     */
    private static void fill(View v) {
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        v.setLayoutParams(lp);
    }

    /** Drawables for the two states. */
    public void setLikeDrawableRes(int liked, int unliked) {
        likedRes = liked;
        unlikedRes = unliked;
        updateIcon();
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    /** Sets the state without animation or callback. */
    public void setLiked(Boolean status) {
        // A null status counts as not liked; cancelling here drops a burst still playing from an
        // earlier click.
        isLiked = status != null && status;
        cancelAnimation();
        updateIcon();
    }

    public boolean isLiked() {
        return isLiked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Kept separately because onClick checks this flag rather than isEnabled(); the super call
        // still updates the view's own enabled state.
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        if (!enabled) {
            return;
        }
        // The flag flips before the listener runs, so isLiked() inside liked or unLiked already
        // returns the new value.
        isLiked = !isLiked;
        updateIcon();
        if (likeListener != null) {
            if (isLiked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        // Runs after the listener and on both branches, so an unlike stops any burst and leaves
        // the heart at full size with the ring and dots hidden.
        cancelAnimation();
        if (isLiked) {
            playBurst();
        }
    }

    private void updateIcon() {
        if (icon != null) {
            icon.setImageResource(isLiked ? likedRes : unlikedRes);
        }
    }

    /**
     * The reset runs whether or not a set existed: icon at scale 1, ring and dots at 0, their
     * resting look.
     */
    private void cancelAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        icon.setScaleX(1f);
        icon.setScaleY(1f);
        circleView.setInnerCircleScale(0f);
        circleView.setOuterCircleScale(0f);
        dotsView.setCurrentProgress(0f);
    }

    private void playBurst() {
        // The icon starts hidden; its own animators only grow it from 0.2 to 1 after their 250 ms
        // delay.
        icon.setScaleX(0f);
        icon.setScaleY(0f);
        // Timeline in ms: outer ring 0–250, inner ring 200–400, icon 250–600 with overshoot, dots
        // 50–950, so the set ends at 950. The property names are resolved to the setters
        // setOuterCircleScale, setInnerCircleScale and setCurrentProgress.
        ObjectAnimator outer = ObjectAnimator.ofFloat(circleView, "outerCircleScale", 0.1f, 1f);
        outer.setDuration(250);
        outer.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator inner = ObjectAnimator.ofFloat(circleView, "innerCircleScale", 0.1f, 1f);
        inner.setDuration(200);
        inner.setStartDelay(200);
        inner.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, "scaleX", 0.2f, 1f);
        scaleX.setDuration(350);
        scaleX.setStartDelay(250);
        scaleX.setInterpolator(new OvershootInterpolator(4f));
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, "scaleY", 0.2f, 1f);
        scaleY.setDuration(350);
        scaleY.setStartDelay(250);
        scaleY.setInterpolator(new OvershootInterpolator(4f));
        ObjectAnimator dots = ObjectAnimator.ofFloat(dotsView, "currentProgress", 0f, 1f);
        dots.setDuration(900);
        dots.setStartDelay(50);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(outer, inner, scaleX, scaleY, dots);
        // On cancel this restores the resting look; on a normal end the animators leave the ring
        // scales and icon at 1 and the dots at 1, where DotsView draws nothing.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                icon.setScaleX(1f);
                icon.setScaleY(1f);
                circleView.setInnerCircleScale(0f);
                circleView.setOuterCircleScale(0f);
                dotsView.setCurrentProgress(0f);
            }
        });
        animatorSet.start();
    }
}
