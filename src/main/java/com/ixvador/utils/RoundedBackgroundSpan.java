/*
 * Draws a run of text as a pill: a rounded rectangle in one colour behind text in another. getSize
 * reserves the text width plus padding on both sides, and draw paints the box at that same width,
 * so the two calculations must stay in step.
 */
package com.ixvador.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 圆角底色的文字标签：背景色、文字色、左右内边距、上下内边距、圆角（像素）。
 */
public class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;
    private final int paddingHorizontal;
    private final int paddingVertical;
    private final float radius;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, int paddingHorizontal, int paddingVertical, float radius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.radius = radius;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Rounded because layout widths are whole pixels. For example, text 41.6 px wide with 8 px
        // padding gives 42 + 16 = 58. fm is left unchanged, so the vertical padding does not add
        // to the line height.
        return Math.round(paint.measureText(text, start, end)) + paddingHorizontal * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end) + paddingHorizontal * 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The box runs from ascent to descent around the baseline y (ascent is negative), extended
        // by paddingVertical above and below.
        RectF rect = new RectF(x, y + fm.ascent - paddingVertical, x + width, y + fm.descent + paddingVertical);
        // The paint is shared with the surrounding text, so its colour is put back after drawing.
        int oldColor = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        // Text starts after the left padding, on the original baseline.
        canvas.drawText(text, start, end, x + paddingHorizontal, y, paint);
        paint.setColor(oldColor);
    }
}
