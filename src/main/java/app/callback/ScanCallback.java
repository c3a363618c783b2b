/*
 * Callbacks a popup page uses to show or hide its close button and to report its content size.
 */
package app.callback;

/**
 * 弹窗页面的回调：显示、隐藏关闭按钮，按页面内容调整高度。
 */
public interface ScanCallback {
    void showCloseButton();

    void hideCloseButton();

    boolean onContentSizeChanged(int contentWidth, int contentHeight);
}
