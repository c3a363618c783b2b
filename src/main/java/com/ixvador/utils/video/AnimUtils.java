/*
 * Factory methods that build ready-configured Android view animations (scale, rotate, translate,
 * fade), each setting its duration and, where taken, a start delay.
 */
package com.ixvador.utils.video;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 动画类
 */

public class AnimUtils {

    /**
     * 缩放动画
     */
    public static ScaleAnimation scaleAnim(long duration, float x,float y,long offset) {
        // Both axes use the same range, from x to y, pivoting on the view's centre; for example
        // scaleAnim(300, 0f, 1f, 0) grows the view from nothing to full size about its middle.
        ScaleAnimation scaleAnim = new ScaleAnimation(x, y,
                x, y,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnim.setStartOffset(offset);
        scaleAnim.setInterpolator(new DecelerateInterpolator());//设置插次器：减速
        scaleAnim.setDuration(duration);
        return scaleAnim;
    }
    public static RotateAnimation rotateAnim(long duration,int a,float b) {
        // Rotates from a to b degrees around the view's centre; no interpolator or start offset is
        // set here.
        RotateAnimation rotateAnim = new RotateAnimation(a, b, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(duration);
        return rotateAnim;
    }
    public static TranslateAnimation translationAnim(long duration, float a,float b,float x,float y,long offset){
        // Argument order matters: a and b are the start and end X, and x and y are the start and
        // end Y, all in absolute pixels.
        TranslateAnimation translateAnimation =  new TranslateAnimation(
                a,b,x,y );
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setStartOffset(offset);
        return translateAnimation;
    }
    public static AlphaAnimation alphaAnim(float a,float b,long duration,long offset){
        // Unlike the other factories, the alpha range comes before the duration in the argument
        // list.
        AlphaAnimation alphaAnim = new AlphaAnimation(a,b);
        alphaAnim.setDuration(duration);
        alphaAnim.setStartOffset(offset);
        return alphaAnim;
    }
}
