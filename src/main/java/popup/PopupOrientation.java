/*
 * Orientation choices that a container page can request.
 */
package popup;

/**
 * 容器页面的方向：半屏弹窗、全屏，或跟随系统。
 */
public enum PopupOrientation {
    UNSPECIFIED,
    PORTRAIT,
    LANDSCAPE,
    PORTRAIT_FULL,
    LANDSCAPE_FULL,
    LANDSCAPE_HALF,
    AUTO_FIT_SYSTEM
}
