/*
 * Detects the soft keyboard by watching layouts of the window's decor view and comparing the
 * visible frame height with the last stored height. The first layout only records a baseline.
 * Later changes larger than the threshold report keyBoardShow or keyBoardHide with the height
 * difference.
 */
package com.ixvador.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘弹出与收起：根据页面可见高度的变化判断，回调键盘高度。
 */
public class SoftKeyBoardListener {
    /**
     * Threshold in raw pixels; smaller height changes are ignored.
     */
    private static final int MIN_KEYBOARD = 200;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        View root = activity.getWindow().getDecorView();
        // The layout listener is never removed, so it lives as long as the decor view.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = r.height();
            // The first callback only stores the baseline and reports nothing.
            if (visibleHeight == 0) {
                visibleHeight = height;
                return;
            }
            // Baseline 1800 and now 1000: a shrink of 800 exceeds 200, so keyBoardShow(800) runs
            // and the baseline becomes 1000; returning to 1800 then reports keyBoardHide(800).
            if (visibleHeight - height > MIN_KEYBOARD) {
                if (this.listener != null) this.listener.keyBoardShow(visibleHeight - height);
                // The baseline moves only when the threshold is crossed, so small changes keep
                // being measured against the older height.
                visibleHeight = height;
            } else if (height - visibleHeight > MIN_KEYBOARD) {
                if (this.listener != null) this.listener.keyBoardHide(height - visibleHeight);
                visibleHeight = height;
            }
        });
    }

    /** Replaces the listener; null stops the callbacks. */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
