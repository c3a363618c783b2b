/*
 * Single-method interface, so a lambda can stand in for it.
 */
package app.callback;

/**
 * 控件显示/隐藏的回调。
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
