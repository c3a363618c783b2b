/*
 * Holds the launch options for opening a web container on a URL and flattens them into an Android
 * Bundle with toBundle. The constructor sets non-null defaults for orientation, window style and
 * start method. Callers then set the public fields directly before calling toBundle.
 */
package app.container2;

import android.app.Activity;
import android.os.Bundle;

import popup.PopupOrientation;

public class ContainerParams {
    public String url;
    public String transparentTitle;
    public HttpMethod startMethod;
    public String postParams;
    public boolean closeButtonHidden;
    public boolean canCloseOnOutsideClick;
    public String title;
    public PopupOrientation screenOrientation;
    public boolean disableScreenRecord;
    public String screenRotateAngle;
    public WindowStyle windowStyle;
    public Activity activity;
    public boolean disableRound;
    public boolean disableWindowAnim;

    /**
     * Only url is taken here; booleans stay false and other strings null until set.
     */
    public ContainerParams(String url) {
        this.url = url;
        this.screenOrientation = PopupOrientation.UNSPECIFIED;
        this.windowStyle = WindowStyle.STANDARD;
        this.activity = null;
        this.startMethod = HttpMethod.GET;
    }

    /**
     * Reads startMethod.value and screenOrientation.name(), so both must be non-null. title,
     * windowStyle and activity are not written, and orientation goes under the key
     * "ScreenOrientation".
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("transparentTitle", transparentTitle);
        bundle.putString("startMethod", startMethod.value);
        bundle.putString("postParams", postParams);
        bundle.putBoolean("closeButtonHidden", closeButtonHidden);
        bundle.putBoolean("canCloseOnOutsideClick", canCloseOnOutsideClick);
        bundle.putString("ScreenOrientation", screenOrientation.name());
        bundle.putBoolean("disableScreenRecord", disableScreenRecord);
        bundle.putString("screenRotateAngle", screenRotateAngle);
        bundle.putBoolean("disableRound", disableRound);
        bundle.putBoolean("disableWindowAnim", disableWindowAnim);
        return bundle;
    }
}
