/*
 * TextView with a 4dp rounded-corner background drawable whose border starts out in the text color
 * and whose fill starts transparent. The two setters recolor the fill or the border of that same
 * drawable and then redraw.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带圆角描边的 TextView：边框为文字颜色，底色可设。
 */
public class BorderTextView extends AppCompatTextView {
    private final GradientDrawable shape = new GradientDrawable();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's usual TextView styling when inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        shape.setCornerRadius(4 * density);
        shape.setColor(Color.TRANSPARENT);
        // The text color is read only here, so a later text color change does not change the
        // border; use setStrokeColor01 for that.
        shape.setStroke(Math.max(1, (int) density), getCurrentTextColor());
        setBackground(shape);
    }

    /** 底色（颜色值）。 */
    public void setContentColorResource01(int color) {
        shape.setColor(color);
        invalidate();
    }

    /** 边框颜色（颜色值）。 */
    public void setStrokeColor01(int color) {
        // Recomputes the width exactly as the constructor does, because setStroke sets width and
        // color together.
        shape.setStroke(Math.max(1, (int) getResources().getDisplayMetrics().density), color);
        invalidate();
    }
}
