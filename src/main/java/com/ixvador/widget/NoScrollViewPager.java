/*
 * ViewPager that ignores swipe gestures while noScroll is true and changes page only through code.
 * The one-argument setCurrentItem always switches without animation.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动翻页的 ViewPager（setNoScroll(false) 可恢复滑动），切页不带动画。
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Starts true, so swiping is off until setNoScroll(false).
     */
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Short-circuits: while noScroll is set, ViewPager never sees the event and false is
        // returned, so the touch stays with other views.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets child views receive the touches.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form is changed; passing true to setCurrentItem(item, true) still
        // animates.
        super.setCurrentItem(item, false);
    }
}
