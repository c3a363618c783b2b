/*
 * RelativeLayout whose background is one GradientDrawable with 8dp rounded corners, a thin light
 * gray border and a transparent fill by default. The two setters change that drawable's fill or
 * border color and then redraw.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 带圆角描边的 RelativeLayout，底色和边框色可设。
 */
public class BorderRelativeLayout extends RelativeLayout {
    private final GradientDrawable shape = new GradientDrawable();
    private final int strokeWidth;

    public BorderRelativeLayout(Context context) {
        this(context, null);
    }

    public BorderRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The border is one pixel per dp, rounded down and at least 1, so a density of 2.75 gives
        // 2 px and 0.75 gives 1 px.
        strokeWidth = Math.max(1, (int) density);
        shape.setCornerRadius(8 * density);
        shape.setColor(Color.TRANSPARENT);
        shape.setStroke(strokeWidth, Color.LTGRAY);
        setBackground(shape);
    }

    /** 底色（颜色值）。 */
    public void setContentColorResource01(int color) {
        shape.setColor(color);
        invalidate();
    }

    /** 边框颜色（颜色值）。 */
    public void setStrokeColor01(int color) {
        // Reuses the stored width, because setStroke sets width and color together and a recolor
        // must keep the width.
        shape.setStroke(strokeWidth, color);
        invalidate();
    }
}
