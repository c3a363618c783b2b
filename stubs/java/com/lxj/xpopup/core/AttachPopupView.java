// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup): AttachPopupView, a popup placed next to a view (below it, or above
// it when there is no room), or at the last touch point on a watched view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        addView(contentView);
    }

    @Override
    protected void doAttach() {
        if (contentView == null || popupInfo == null) return;
        int[] self = new int[2];
        getLocationOnScreen(self);
        float x, top, bottom;
        if (popupInfo.atView != null) {
            int[] loc = new int[2];
            popupInfo.atView.getLocationOnScreen(loc);
            x = loc[0];
            top = loc[1];
            bottom = loc[1] + popupInfo.atView.getHeight();
        } else if (popupInfo.touchPoint != null) {
            x = popupInfo.touchPoint.x;
            top = bottom = popupInfo.touchPoint.y;
        } else {
            return;
        }
        float width = contentView.getMeasuredWidth(), height = contentView.getMeasuredHeight();
        float left = Math.max(0, Math.min(x - self[0], getWidth() - width));
        float y = bottom - self[1];
        if (y + height > getHeight() && top - self[1] - height >= 0) {
            y = top - self[1] - height;
        }
        contentView.setTranslationX(left);
        contentView.setTranslationY(y);
    }
}
