/*
 * Clips everything the image view draws to a rectangle with 6 dp corners, rebuilding the path from
 * the current size on each draw.
 */
package com.ixvador.widght.nineyout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：内容按 RADIUS_DP 的圆角裁剪。
 */
public class RoundImageView extends AppCompatImageView {
    private static final float RADIUS_DP = 6f;
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // dp becomes pixels by density, so 6 dp is 18 px at density 3.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to the saved count removes the clip once the image is drawn.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
