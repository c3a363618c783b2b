// Stand-in for XPopup 2.x (com.github.li-xiaojun:XPopup): CenterPopupView, a popup whose content sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        ViewGroup.LayoutParams source = contentView.getLayoutParams();
        LayoutParams lp = new LayoutParams(source != null ? source.width : LayoutParams.WRAP_CONTENT,
                source != null ? source.height : LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (lp.width == LayoutParams.MATCH_PARENT) {
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        }
        addView(contentView, lp);
    }
}
