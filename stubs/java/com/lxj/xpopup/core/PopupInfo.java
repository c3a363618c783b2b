// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup): PopupInfo, the options a Builder gives a popup.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

public class PopupInfo {
    public View atView;
    public PointF touchPoint;
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public boolean isDestroyOnDismiss;
}
