/*
 * CardView with no elevation and an 8dp corner radius unless another radius is already set.
 */
package com.ixvador.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * 圆角卡片：默认 8dp 圆角、无阴影。
 */
public class RadiusCardView extends CardView {

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applied only when the radius is 0, so a nonzero radius from XML is kept.
        if (getRadius() == 0) setRadius(8 * getResources().getDisplayMetrics().density);
        setCardElevation(0);
    }
}
