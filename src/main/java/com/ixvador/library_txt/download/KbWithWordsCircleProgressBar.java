/*
 * Draws a ring progress indicator with the percentage centered inside it. setProgress clamps the
 * value and invalidates, and onDraw recomputes the ring from the current view size each pass, so
 * it follows resizes.
 */
package com.ixvador.library_txt.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比文字的圆形进度条（0–100）。
 */
public class KbWithWordsCircleProgressBar extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public KbWithWordsCircleProgressBar(Context context) {
        this(context, null);
    }

    public KbWithWordsCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, for example 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // The stroke is centered on the oval edge, so taking the stroke width off keeps it inside
        // the view: a 100x80 view with a 6px stroke gives size 74, oval (13,3)-(87,77), and the
        // stroke reaches 0..80.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        oval.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FF7D00"));
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 gives a 90 degree arc
        // ending at the right side.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, ringPaint);
        // ascent is negative and descent positive, so taking off their average puts the text's
        // visual middle on the view's center line.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", getWidth() / 2f, y, textPaint);
    }
}
