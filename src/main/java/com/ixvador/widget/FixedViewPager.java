/*
 * ViewPager that catches IllegalArgumentException thrown during its own touch handling and treats
 * that event as unhandled. The gesture is dropped and the app does not crash.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片浏览用的 ViewPager：双指缩放图片时 ViewPager 会抛 "pointerIndex out of range"，这里吞掉该异常。
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Returning false after the exception reports this event as not consumed.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // When interception fails, returning false leaves the event with the child view, such
            // as a zooming image.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
