/*
 * Horizontal bar with fully rounded ends. A light gray track fills the view, then an orange bar
 * covers value / max of the width, clamped to 0..1. setCurrentProgressValue stores both numbers
 * and redraws.
 */
package com.ixvador.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横向进度条：按 当前值 / 最大值 填充。
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float value;
    /**
     * Defaults to 100, so a value set before any max is read as a percentage.
     */
    private float max = 100f;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentProgressValue(float value, float max) {
        this.value = value;
        // A max of zero or less becomes 1 so the division in onDraw never divides by zero.
        this.max = max <= 0 ? 1 : max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as the radius makes both ends semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Example: value 30 and max 120 give 0.25; value 150 and max 100 give 1; a negative value
        // gives 0.
        float fraction = Math.max(0f, Math.min(1f, value / max));
        // The same rect is reused with only its right edge moved, so the fill starts at the left
        // edge.
        rect.right = getWidth() * fraction;
        paint.setColor(Color.parseColor("#FF7D00"));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
