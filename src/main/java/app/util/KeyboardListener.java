/*
 * Detects the keyboard from changes in the window's visible height, using a global layout listener
 * on the decor view. The first layout only records a baseline. Each later layout compares the
 * current height against the last height that crossed the threshold. The listener set in the
 * constructor can be replaced later.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：根据窗口可见高度的变化判断（变化超过 200px 算弹出）。
 */
public class KeyboardListener {

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    private OnSoftKeyBoardChangeListener listener;
    private int visibleHeight;

    public KeyboardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // Zero means no baseline yet, so the first layout pass sets it and reports
                // nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // Example: with a baseline of 2000 and a new height of 1200, shown is reported
                // with 800 and 1200 becomes the new baseline. Changes of 200 or less leave the
                // baseline unchanged.
                if (visibleHeight - height > 200) {
                    if (KeyboardListener.this.listener != null) {
                        KeyboardListener.this.listener.onKeyboardShown(visibleHeight - height);
                    }
                    visibleHeight = height;
                } else if (height - visibleHeight > 200) {
                    if (KeyboardListener.this.listener != null) {
                        KeyboardListener.this.listener.onKeyboardHidden(height - visibleHeight);
                    }
                    visibleHeight = height;
                }
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
