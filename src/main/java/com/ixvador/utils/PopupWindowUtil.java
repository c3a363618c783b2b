/*
 * Places a popup beside an anchor view, using the anchor's on-screen position and the popup's
 * measured size, and returns screen x and y.
 */
package com.ixvador.utils;

import android.view.View;

/**
 * 弹窗位置：放在锚点下方，下方放不下时放在上方。
 */
public class PopupWindowUtil {

    /**
     * The x and y (screen coordinates of the popup's top-start corner) for contentView shown
     * next to anchor.
     */
    public static int[] calculatePopWindowPos(View anchor, View contentView) {
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchor.getHeight();
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        // UNSPECIFIED lets the content report its natural size even before it is attached
        // anywhere.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        // Flips above the anchor when the room below is too small. For example, with screen 2000,
        // anchor top 1700, height 100 and popup 300, the room is 200, which is less than 300, so y
        // = 1400.
        boolean showUp = screenHeight - anchorLoc[1] - anchorHeight < popupHeight;
        // x follows the anchor's left edge but is pulled left to keep the popup on screen, and is
        // never below 0.
        int x = Math.max(0, Math.min(anchorLoc[0], screenWidth - popupWidth));
        int y = showUp ? anchorLoc[1] - popupHeight : anchorLoc[1] + anchorHeight;
        return new int[]{x, y};
    }
}
