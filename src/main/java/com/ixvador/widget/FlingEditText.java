/*
 * EditText that adds momentum scrolling to its vertical scroll. A VelocityTracker records each
 * touch event of a gesture. On finger up, a fast enough swipe starts an OverScroller fling that is
 * limited to the overflowing text height. computeScroll then moves scrollY one frame at a time
 * until the fling ends. Normal EditText touch handling still runs for every event.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 多行输入框：内容超出高度时，手指快速滑动后继续惯性滚动。
 */
public class FlingEditText extends AppCompatEditText {
    private final OverScroller scroller;
    private final int minFling;
    private final int maxFling;
    /**
     * Created on the first event of a gesture and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker tracker;

    public FlingEditText(Context context) {
        this(context, null);
    }

    public FlingEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FlingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling so the finger takes over at once.
                if (!scroller.isFinished()) scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum fling speed.
                tracker.computeCurrentVelocity(1000, maxFling);
                // Negated because a finger moving up has negative Y velocity but must raise
                // scrollY to reveal lower text.
                int velocity = (int) -tracker.getYVelocity();
                // Scroll range is text layout height minus the visible text area; e.g. layout
                // 1200, view 500, paddings 20 and 20 give 1200 - 460 = 740. Without a layout it is
                // 0.
                int range = getLayout() == null ? 0 : Math.max(0, getLayout().getHeight() - (getHeight() - getTotalPaddingTop() - getTotalPaddingBottom()));
                // Flings only when faster than the system minimum and there is overflow to scroll.
                if (Math.abs(velocity) > minFling && range > 0) {
                    scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, range);
                    // Requests a frame so computeScroll starts stepping the fling.
                    postInvalidateOnAnimation();
                }
                // fall through: the tracker is released at the end of the gesture
            case MotionEvent.ACTION_CANCEL:
                tracker.recycle();
                tracker = null;
                break;
        }
        // The event always reaches the EditText, so cursor, selection and its own dragging keep
        // working.
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current Y and asks for another frame until the fling
        // is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            super.computeScroll();
        }
    }
}
