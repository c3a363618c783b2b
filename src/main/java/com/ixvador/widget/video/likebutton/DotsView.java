/*
 * Draws seven pairs of dots round the view's centre from one progress value, which DYLikeView's
 * burst animates from 0 to 1. Nothing is drawn at 0 or at 1 and beyond, so both the resting and
 * the finished state are blank. Each setter invalidates, so the next frame picks up the change.
 */
package com.ixvador.widget.video.likebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots that fly out round the heart of {@link DYLikeView}: {@link #setCurrentProgress} moves
 * them from the centre (0) to the edge (1), shrinking and fading them at the end.
 */
public class DotsView extends View {

    private static final int DOTS = 7;

    /**
     * Four paints are reused across the dots, and each one is recoloured before every circle it
     * draws.
     */
    private final Paint[] paints = new Paint[4];
    private float currentProgress;
    private int[] colors = {Color.parseColor("#FFC107"), Color.parseColor("#FF9800"),
            Color.parseColor("#FF5722"), Color.parseColor("#F44336")};

    public DotsView(Context context) {
        this(context, null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < paints.length; i++) {
            paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            paints[i].setStyle(Paint.Style.FILL);
        }
    }

    public void setColors(int primary, int secondary) {
        // Two colours alternate so the list keeps length 4, like the default.
        colors = new int[]{primary, secondary, primary, secondary};
        invalidate();
    }

    public void setCurrentProgress(float progress) {
        currentProgress = progress;
        invalidate();
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentProgress <= 0f || currentProgress >= 1f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // Dot radius is a tenth of the half-size: a 100×80 view gives maxRadius 40 and 4 px dots.
        float maxDot = maxRadius / 10f;
        // big dots: out to the edge; small dots: a little behind, offset in angle
        float bigDistance = maxRadius * (float) Math.min(1.0, currentProgress / 0.7);
        float smallDistance = maxRadius * 0.8f * (float) Math.min(1.0, currentProgress / 0.9);
        // Size holds until 0.7 and then shrinks linearly to 0 at 1.0; alpha holds 255 until 0.6
        // and then falls to 0 at 1.0, so 0.8 gives 127.
        float size = currentProgress < 0.7f ? maxDot : maxDot * (1f - (currentProgress - 0.7f) / 0.3f);
        int alpha = currentProgress < 0.6f ? 255 : (int) (255 * (1f - (currentProgress - 0.6f) / 0.4f));
        for (int i = 0; i < DOTS; i++) {
            // The big dots are about 51.4° apart; each small dot sits 10° behind its big dot and
            // takes the next paint and colour index.
            double angle = 2 * Math.PI * i / DOTS;
            Paint big = paints[i % paints.length];
            big.setColor(colors[i % colors.length]);
            big.setAlpha(Math.max(0, alpha));
            canvas.drawCircle(cx + (float) (bigDistance * Math.cos(angle)),
                    cy + (float) (bigDistance * Math.sin(angle)), Math.max(0f, size), big);
            Paint small = paints[(i + 1) % paints.length];
            small.setColor(colors[(i + 1) % colors.length]);
            small.setAlpha(Math.max(0, alpha));
            double smallAngle = angle - Math.toRadians(10);
            canvas.drawCircle(cx + (float) (smallDistance * Math.cos(smallAngle)),
                    cy + (float) (smallDistance * Math.sin(smallAngle)), Math.max(0f, size * 0.7f), small);
        }
    }
}
