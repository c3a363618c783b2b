/*
 * Turns ViewPager's horizontal paging into vertical paging without changing its logic. Every touch
 * has its x and y swapped before ViewPager sees it, and a page transformer undoes the horizontal
 * offset and shifts each page by its own height instead. Scroll checks are swapped the same way.
 */
package com.ixvador.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down: pages slide vertically and a vertical swipe turns them.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new VerticalTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** Cancels the horizontal slide and moves the page vertically instead. */
    private static final class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one place away are hidden; visible ones get an x offset that cancels
            // ViewPager's own slide and a y offset of one page height per position, so position -1
            // sits just above.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }

    /** Swaps x and y so ViewPager's horizontal gesture logic reads the vertical movement. */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            return ev;
        }
        // Scaling each coordinate onto the other axis makes the swap its own inverse: in a 360x640
        // view, (0, 640) becomes (360, 0) and back again.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted;
        try {
            intercepted = super.onInterceptTouchEvent(swapXY(ev));
        } catch (IllegalArgumentException e) {
            intercepted = false;
        }
        // Swapping again restores the event's own coordinates, because children receive this same
        // event when the pager does not intercept it.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(swapXY(ev));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Vertical checks answer with the pager's horizontal ability, and horizontal checks report
        // no scrolling, so parents see a vertical scroller.
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
