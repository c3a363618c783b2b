/*
 * The two display modes, each paired with its string form.
 */
package app.display;

/**
 * 收银台的展示方式：弹窗，或嵌进商户自己的界面。
 */
public enum DisplayType {
    POPUP("popup"),
    DROP_IN("dropIn");

    /**
     * This string form is what DisplayInfo.getDisplayType returns.
     */
    public final String value;

    DisplayType(String value) {
        this.value = value;
    }
}
