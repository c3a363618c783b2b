/*
 * A text span that replaces its characters with a rounded rectangle and draws the text centered
 * inside at the span's own sp size. The rectangle is filled with bgColor, or outlined in textColor
 * for STYLE_STROCK. getSize measures the text with a copy of the line's paint at that size and
 * caches the width in mSize. draw uses mSize for the rectangle width, so it relies on layout
 * having called getSize for the same text first.
 */
package com.ixvador.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.ixvador.MyApplication;

/**
 * desc 用法在TextView中setText(SpannableString(str),TextView.BufferType.SPANNABLE)
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    public static final int STYLE_FILL = 0;

    public static final int STYLE_STROCK = 1;

    private int fontSize;//span字体大小

    private int margin;//左右边距

    private int radius;//矩形的圆角半径

    private int textColor;//span字体颜色

    private int bgColor;//span背景颜色

    private int mSize;//span横向长度

    private int mStyle;//span背景样式

    /**
     * @param fontSize 文本大小
     * @param margin   文本的左右间距
     * @param radius   corner 角度
     * @param textColor 文本颜色
     * @param bgColor background color
     */
    public RoundBackgroundColorSpan(int fontSize, int margin, int radius, int textColor, int bgColor) {
        this(fontSize, margin, radius, textColor, bgColor, STYLE_FILL);
    }

    /**
     * @param fontSize 文本大小
     * @param margin   文本的左右间距
     * @param radius   corner 角度
     * @param textColor 文本颜色
     * @param bgColor background color
     * @param style   span背景样式
     */
    public RoundBackgroundColorSpan(int fontSize, int margin, int radius, int textColor, int bgColor, int style) {
        super();
        this.fontSize = fontSize;
        this.margin = margin;
        this.radius = radius;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.mStyle = style;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        TextPaint customPaint = getCustomTextPaint(paint);
        float textWidth = customPaint.measureText(text, start, end);
        // Four margins are added in total; 40 px of text with margin 5 gives 60, and draw centers
        // the text, leaving 10 px on each side.
        mSize = (int) textWidth + margin * 4;
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint customPaint = getCustomTextPaint(paint);
        // Height comes from the line paint's ascent and descent, not the span's font size, so the
        // box spans the surrounding line's glyph height.
        RectF rectF = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        if (mStyle == STYLE_STROCK) {
            // Color and style are set on the paint passed in by the layout, not on the copy used
            // for the text.
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL);
        }
        canvas.drawRoundRect(rectF, radius, radius, paint);

        customPaint.setAntiAlias(true);
        customPaint.setColor(textColor);

        int textWidth = (int) customPaint.measureText(text, start, end);
        int offsetX = (int) ((rectF.right - rectF.left - textWidth) / 2);
        //以下为居中显示
        Paint.FontMetricsInt fontMetrics = customPaint.getFontMetricsInt();
        // Shifts y by the gap between the text's center and the line's center. With top 0, bottom
        // 40, ascent -30, descent 8 and y 32: (2 + 40) / 2 - 20 = 1, so the baseline is 31.
        int baseline = y - (((fontMetrics.ascent + y) + (fontMetrics.descent + y)) / 2 - ((top + bottom) / 2));
        canvas.drawText(text, start, end, x + offsetX, baseline, customPaint);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        // 按span字体大小复制画笔，用于计算宽高
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(sp2px(fontSize));
        return textPaint;
    }

    private int sp2px(int sp) {
        // Uses the application's display metrics and truncates the result; 12 sp at scaledDensity
        // 2.0 gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                MyApplication.getApplication().getResources().getDisplayMetrics());
    }
}
