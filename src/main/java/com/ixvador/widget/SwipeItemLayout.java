/*
 * Swipe-to-reveal row. Child 0 is the content laid out at full width, and the remaining children
 * are menus laid out just off the right edge. The open amount exists only as the content's
 * negative translationX, and every draw copies that translation to the menus so they slide in with
 * it. The touch methods claim a mostly horizontal drag past the touch slop and translate the
 * content. On release the row snaps fully open or closed. The nested listener closes other open
 * rows in a RecyclerView when a new touch lands elsewhere.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 侧滑菜单条目：第一个子 View 是内容，其余子 View 是藏在右侧的菜单；左滑露出菜单，右滑收起。
 */
public class SwipeItemLayout extends FrameLayout {
    private final int touchSlop;
    /**
     * Recorded on ACTION_DOWN in onInterceptTouchEvent and read by onTouchEvent, so a drag is
     * measured from where the finger went down.
     */
    private float downX, downY;
    private boolean dragging;
    /**
     * Open amount at the start of the gesture, so dragging an open row continues from its current
     * position.
     */
    private int startOffset;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildAt(0);
    }

    /** Width of the menu views together. */
    private int menuWidth() {
        int width = 0;
        // Sums measured widths, so it is only meaningful after measurement.
        for (int i = 1; i < getChildCount(); i++) width += getChildAt(i).getMeasuredWidth();
        return width;
    }

    private int offset() {
        // Negated because opening moves the content left; e.g. translationX -120 means 120 px
        // open.
        return content() == null ? 0 : (int) -content().getTranslationX();
    }

    private void setOffset(int offset) {
        // Clamped to 0..menuWidth; e.g. with a 240 px menu, 300 becomes 240 and -50 becomes 0.
        offset = Math.max(0, Math.min(offset, menuWidth()));
        content().setTranslationX(-offset);
    }

    public boolean isOpen() {
        return offset() > 0;
    }

    public void open() {
        // Snaps at once with no animation, as close does.
        setOffset(menuWidth());
    }

    public void close() {
        if (content() != null) setOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        View content = content();
        // Content fills the row width at its measured height.
        if (content != null) content.layout(0, 0, width, content.getMeasuredHeight());
        int x = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus start at the right edge and are placed side by side at full row height, so
            // they stay hidden until the content slides.
            menu.layout(x, 0, x + menu.getMeasuredWidth(), bottom - top);
            x += menu.getMeasuredWidth();
        }
    }

    @Override
    protected void dispatchDraw(@NonNull android.graphics.Canvas canvas) {
        // The menus follow the content as it slides.
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setTranslationX(content() == null ? 0 : content().getTranslationX());
        // The translation is synced before every draw of the children, so changing only the
        // content's translation is enough.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Resets per gesture, so a slop check from an earlier gesture cannot leak into
                // this one.
                startOffset = offset();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Claims the gesture only when horizontal travel passes the slop and exceeds
                // vertical travel, leaving vertical drags to the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Stops the parent list from taking the gesture for vertical scrolling once
                    // the row owns it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Once true, later events of the gesture go to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN when no child takes it keeps the rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: open at 240 and dragged 100 px right gives 140; closed and dragged 80
                // px left gives 80.
                setOffset(startOffset - (int) (ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles open when dragged past half the menu, else closed.
                if (offset() > menuWidth() / 2) open(); else close();
                // Clears the flag for the next gesture; e.g. with a 240 px menu, releasing at 130
                // opens and releasing at 120 closes.
                dragging = false;
                return true;
        }
        // Other actions go to the default handling.
        return super.onTouchEvent(ev);
    }

    /** Closes every other open item when a touch starts in the list. */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The context argument is not used.
         */
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // May be null when the touch hits no row, and then every open row closes.
                View touched = rv.findChildViewUnder(e.getX(), e.getY());
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    // The touched row is skipped so it can be dragged from its open position.
                    if (child == touched) continue;
                    SwipeItemLayout item = find(child);
                    if (item != null && item.isOpen()) item.close();
                }
            }
            // Always false, so this listener never takes touch events from the list.
            return false;
        }

        private static SwipeItemLayout find(View view) {
            // Depth-first search that returns the first SwipeItemLayout found in the view or its
            // subtree.
            if (view instanceof SwipeItemLayout) return (SwipeItemLayout) view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = find(group.getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
