/*
 * Holds how the checkout is shown: the display type, the container it is embedded in, and its
 * appearance. It is immutable once built, and any of the three values may be null.
 */
package app.display;

import android.view.ViewGroup;

import ams.result.PaymentAppearance;

/**
 * 收银台怎么展示：方式、嵌入时的容器和外观。
 */
public class DisplayInfo {

    private final DisplayType type;
    private final ViewGroup container;
    private final PaymentAppearance appearance;

    public DisplayInfo(DisplayType type, ViewGroup container, PaymentAppearance appearance) {
        this.type = type;
        this.container = container;
        this.appearance = appearance;
    }

    public DisplayType getType() {
        return type;
    }

    /**
     * Gives the type's string form, "popup" or "dropIn", or null when no type was given.
     */
    public String getDisplayType() {
        return type == null ? null : type.value;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public PaymentAppearance getAppearance() {
        return appearance;
    }
}
