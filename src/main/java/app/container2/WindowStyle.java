/*
 * Presentation styles for a container; ContainerParams defaults to STANDARD.
 */
package app.container2;

public enum WindowStyle {
    STANDARD, // 默认采用此方式
    POPUP,
    CARD_VIEW
}
