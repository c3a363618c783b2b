/*
 * Compound view that inflates a layout holding a CircleProgressBar and an ImageView, passes
 * progress values to the bar and can play a short swing animation on the image. Only the
 * constructor taking an AttributeSet runs init(), so the single-argument constructor creates
 * neither the child views nor the animation. The animation is built once and reused.
 * imageStartAnimation() rebuilds it if it is missing, and imageStopAnimation() clears and cancels
 * it when it exists.
 */
package com.ixvador.widget.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvador.R;
import com.ixvador.widget.CircleProgressBar;

public class CircleProgressBarAndImageView extends RelativeLayout {

    private CircleProgressBar progressBar;
    private ImageView imageView;
    private View view;
    private int imageWidth;
    private int imageHeight;
    private Context context;
    private SwingAnimation swingAnimation;
    private TranslateAnimation alphaAnimation2;

    public CircleProgressBarAndImageView(Context context) {
        super(context);
    }

    public CircleProgressBarAndImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Styleable values at indices 1 and 0 are read with getColor, each defaulting to 58. The
        // TypedArray is recycled right after, before any other use.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressbar, 0, 0);
        imageWidth = typedArray.getColor(1, 58);
        imageHeight = typedArray.getColor(0, 58);
        typedArray.recycle();
        //属性和方法调用的顺序也要注意，很多属性需要初始化完毕进行在调用，否则会空指针
        view = LayoutInflater.from(context).inflate(R.layout.audioplayer_progress_image, this, true);
        progressBar = view.findViewById(R.id.cicle_progressBar);
        imageView = view.findViewById(R.id.cicle_image);
        addAnimation();
    }

    public void setProgress(long progress) {
        progressBar.setProgress(progress);
    }

    private void addAnimation() {
        //摇摆动画
        swingAnimation = new SwingAnimation(0f, 5f, -5f,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // Each swing lasts 300 ms and repeats four times, so it plays five swings, 1500 ms in all,
        // at constant speed.
        swingAnimation.setDuration(300);
        swingAnimation.setRepeatCount(4);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        swingAnimation.setInterpolator(linearInterpolator);
        swingAnimation.setStartOffset(0);
    }

    /**
     * 图片执行动画
     */
    public void imageStartAnimation() {
        if (swingAnimation != null) {
            imageView.startAnimation(swingAnimation);
        } else {
            addAnimation();
            imageView.startAnimation(swingAnimation);
        }
    }

    /**
     * 图片取消动画
     */
    public void imageStopAnimation() {
        if (swingAnimation != null) {
            // clearAnimation() detaches the animation from the image, and cancel() also stops the
            // animation object itself.
            imageView.clearAnimation();
            swingAnimation.cancel();
        }
    }

    /**
     * 设置图标
     */
    public void setDrawable(Drawable id) {
        imageView.setImageDrawable(id);
    }

}
