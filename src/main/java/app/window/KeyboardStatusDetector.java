/*
 * Watches global layout changes of an activity's content view and reports when the soft keyboard
 * appears or disappears. register locates the content view and attaches a layout listener; each
 * layout compares the root view's height with the bottom of the visible frame and notifies the
 * callback only when the state changes. unregister acts on the view found by register, so it has
 * nothing to remove before that.
 */
package app.window;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.log.LogUtil2;

public class KeyboardStatusDetector {
    public boolean keyboardShown = false;

    public KeyboardStatusListener callback;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public View contentView;

    public KeyboardStatusDetector setCallback(KeyboardStatusListener listener) {
        callback = listener;
        return this;
    }

    public void unregister() {
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public void register(Activity activity) {
        if (activity != null) {
            contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            attachLayoutListener();
        } else {
            LogUtil2.warn("KeyboardStatusDetector", "Activity is null.");
        }
    }

    public KeyboardStatusDetector attachLayoutListener() {
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView().getHeight();
                // Height hidden below the visible frame; more than 100 pixels counts as a
                // keyboard. Example: root height 2000 and visible bottom 1200 give 800, so shown;
                // bottom 1950 gives 50, so hidden.
                int keypadHeight = screenHeight - r.bottom;
                if (keypadHeight > 100) {
                    if (!keyboardShown) {
                        keyboardShown = true;
                        if (callback != null) {
                            callback.onKeyboardStatusChanged(true);
                        }
                    }
                } else {
                    if (keyboardShown) {
                        keyboardShown = false;
                        if (callback != null) {
                            callback.onKeyboardStatusChanged(false);
                        }
                    }
                }
            }
        };
        // Without a content view the listener is created but never attached, so no changes are
        // reported.
        if (contentView != null) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        return this;
    }

    public interface KeyboardStatusListener {
        void onKeyboardStatusChanged(boolean status);
    }
}
