/*
 * Draws the scan overlay: a dimmed mask outside a centred square frame, orange corner marks, a
 * thin white border, a scan line that moves down a little on each draw, and recent candidate
 * points. The frame geometry is recomputed from the view size on every onDraw, and each onDraw
 * schedules the next redraw about 16 ms later, which drives the animation. possibleResultPoints is
 * shared between callers of addPossibleResultPoint and the drawing thread, so both sides lock on
 * the view itself.
 */
package com.ixvador.module_scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.ixvador.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码框：画面四周加暗色遮罩，中间画出方形扫描框、四角与来回移动的扫描线。
 */
public class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Y of the scan line's top edge. It advances on every draw and wraps back to frame.top once it
     * would pass the bottom border.
     */
    private int scanLineTop;
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 识别中找到的定位点，下次绘制时画出 */
    public void addPossibleResultPoint(ResultPoint point) {
        // Keeps only the newest 20 points: the 21st add drops the oldest. postInvalidate lets this
        // be called from a thread other than the UI thread.
        synchronized (this) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > 20) possibleResultPoints.remove(0);
        }
        postInvalidate();
    }

    /** 重新绘制扫描框 */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square's side is 3/5 of the shorter dimension. For example, 1080x1920 gives size
        // 648, left 216 and top 636.
        int size = Math.min(width, height) * 3 / 5;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        frame.set(left, top, left + size, top + size);

        paint.setStyle(Paint.Style.FILL);
        // Semi-transparent black fills four bands around the frame: full-width bands above and
        // below it, and left and right strips between them, so no pixel is painted twice.
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        int color = ContextCompat.getColor(getContext(), R.color.theme_orange);
        paint.setColor(color);
        // Corners are L shapes with arms size/10 long and at least 4 px thick. For size 648 each
        // arm is 64 px long and 8 px thick (648/80 = 8).
        int corner = size / 10;
        int thick = Math.max(4, size / 80);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);

        // Resets the line to the top when it lies outside the frame, such as on the first draw or
        // after a resize, or when it would reach past the bottom border.
        if (scanLineTop < frame.top || scanLineTop > frame.bottom - thick) scanLineTop = frame.top;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(frame.left + thick, scanLineTop, frame.right - thick, scanLineTop + thick, paint);
        // The step is at least 2 px per draw. Size 648 gives 6 px, so one pass over the 640 px
        // range (648 minus the 8 px thickness) takes about 107 draws.
        scanLineTop += Math.max(2, size / 100);
        synchronized (this) {
            for (ResultPoint p : possibleResultPoints) {
                // Point coordinates are treated as offsets from the frame's top-left corner and
                // drawn as filled dots of radius thick, in the corner color.
                canvas.drawCircle(frame.left + p.getX(), frame.top + p.getY(), thick, paint);
            }
        }
        // Schedules the next animation frame about 16 ms later and invalidates only the frame
        // rectangle.
        postInvalidateDelayed(16, frame.left, frame.top, frame.right, frame.bottom);
    }
}
