/*
 * Container parameters preset for popup windows: the constructor stores the activity and fixes the
 * window style. The public fields start as unspecified orientation, gravity -1 and not full
 * screen.
 */
package popup;

import android.app.Activity;

import app.container2.ContainerParams;
import app.container2.WindowStyle;

/**
 * 以弹窗样式打开的容器页面的参数。
 */
public class PopupConfig extends ContainerParams {

    public PopupOrientation orientation = PopupOrientation.UNSPECIFIED;
    public int windowGravity = -1;
    public boolean fullScreen;
    public String backgroundColor;
    public boolean disableTransparentOpening;

    public PopupConfig(Activity activity, String url) {
        super(url);
        this.activity = activity;
        this.windowStyle = WindowStyle.POPUP;
    }
}
