/*
 * A countdown for a resend button: while it runs, onTick disables the view and shows the remaining
 * seconds in orange; onFinish makes it clickable again with a resend label. The colour after
 * finishing is white when bgChange is set, otherwise the colour resource passed in. The view must
 * be a TextView. Once added as an observer to a Lifecycle, it cancels itself on ON_DESTROY and
 * drops its view and resources.
 */
package com.ixvador.widget;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixvador.R;

/**
 *          倒计时器
 */

public class CountDownTime extends CountDownTimer implements LifecycleObserver {

    private View view;
    private Resources mResources;
    private boolean mBgChange ;
    /**
     * A colour resource id, resolved through mResources only in onFinish.
     */
    private int textColor ;
    /**
     * Chooses the wording of the label shown when the countdown ends; the six-argument constructor
     * leaves it false.
     */
    private boolean isLoginRegister; //登录注册页面

    /**
     *
     * @param view                   控件
     * @param mResources             资源
     * @param millisInFuture         总时长
     * @param countDownInterval      间隔时间
     * @param bgChange               背景是否改变(false  未改变  true 改变)
     * @param textColor              文字颜色
     */
    public CountDownTime(View view, Resources mResources, long millisInFuture,
                         long countDownInterval, boolean bgChange,
                         @ColorRes int textColor) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.mResources = mResources;
        mBgChange = bgChange;
        this.textColor = textColor;
    }

    /**
     *
     * @param view                   控件
     * @param mResources             资源
     * @param millisInFuture         总时长
     * @param countDownInterval      间隔时间
     * @param bgChange               背景是否改变(false  未改变  true 改变)
     * @param textColor              文字颜色
     * @param isLoginRegister        登录注册页面
     */
    public CountDownTime(View view, Resources mResources, long millisInFuture,
                         long countDownInterval, boolean bgChange,
                         @ColorRes int textColor, boolean isLoginRegister) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.mResources = mResources;
        mBgChange = bgChange;
        this.textColor = textColor;
        this.isLoginRegister = isLoginRegister;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestory(LifecycleOwner owner){
        // Cancelling first stops further onTick and onFinish calls, which would otherwise use the
        // fields nulled next.
        cancel();
        this.view = null;
        this.mResources = null;
    }

    //定时结束时回调
    @Override
    public void onFinish() {
        view.setClickable(true);
        if (isLoginRegister) {
            ((TextView) view).setText("重新获取验证码");
        }else {
            ((TextView)view).setText("重新发送");
        }

        // With bgChange true, white is used on the assumption that the background has changed; the
        // stored textColor applies only when it is false.
        if (mBgChange) {
            ((TextView)view).setTextColor(mResources.getColor(R.color.white));
        } else {
            ((TextView)view).setTextColor(mResources.getColor(textColor));
        }
    }

    //定时过程中回调
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder; for example, 59500ms left displays as 59s.
        view.setClickable(false);
        ((TextView) view).setText(millisUntilFinished / 1000 + "s后重新获取");
        ((TextView)view).setTextColor(mResources.getColor(R.color.theme_orange));
    }
}
