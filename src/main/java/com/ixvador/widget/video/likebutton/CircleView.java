/*
 * Draws one coloured ring whose outer and inner radii are fractions of half the view's smaller
 * side, set from outside; each setter redraws. The outer scale also drives the colour over its
 * second half, and onDraw paints the ring in that colour.
 */
package com.ixvador.widget.video.likebutton;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring that bursts out behind the heart of {@link DYLikeView}: a disc grows
 * ({@link #setOuterCircleScale}) and is then hollowed out from the centre ({@link #setInnerCircleScale}).
 */
public class CircleView extends View {

    private static final int START_COLOR = Color.parseColor("#FF5722");
    private static final int END_COLOR = Color.parseColor("#FFC107");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    /**
     * Both scales are fractions of the largest radius that fits: 1 reaches the nearer edge.
     */
    private float outerCircleScale;
    private float innerCircleScale;
    private int startColor = START_COLOR;
    private int endColor = END_COLOR;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        ring.setStyle(Paint.Style.STROKE);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setOuterCircleScale(float scale) {
        outerCircleScale = scale;
        // The colour fraction is (scale - 0.5) * 2 clamped to 0..1: scales up to 0.5 keep the
        // start colour, 0.75 is halfway and 1 gives the end colour. Colours from setColors take
        // effect at the next call here.
        paint.setColor((Integer) argb.evaluate(Math.max(0f, Math.min(1f, (scale - 0.5f) * 2f)), startColor, endColor));
        invalidate();
    }

    public float getOuterCircleScale() {
        return outerCircleScale;
    }

    public void setInnerCircleScale(float scale) {
        innerCircleScale = scale;
        invalidate();
    }

    public float getInnerCircleScale() {
        return innerCircleScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        float outer = max * outerCircleScale;
        float inner = max * innerCircleScale;
        // Nothing is drawn before the disc grows or once the hole has reached its edge.
        if (outer <= 0f || inner >= outer) {
            return;
        }
        // a ring between inner and outer
        float width = outer - inner;
        ring.setColor(paint.getColor());
        ring.setStrokeWidth(width);
        // The stroke is centred between the two radii: in a 100x80 view with scales 1 and 0.5, max
        // is 40, so the stroke is 20 wide at radius 30 and covers 20 to 40.
        canvas.drawCircle(cx, cy, inner + width / 2f, ring);
    }
}
