// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview): a View that shows a blurred, tinted copy of the window
// content behind it.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    private static final int DOWNSAMPLE = 4;
    private final float mBlurRadius;
    private final int mOverlayColor = 0xAAFFFFFF;
    private boolean mCapturing;
    private final int[] mLocation = new int[2];

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes are not read: the blur radius, downsample factor and overlay colour
        // stay fixed here, where the library reads them from its realtime attributes.
        mBlurRadius = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCapturing) return; // we are being drawn into our own capture
        View root = getRootView();
        if (root != null && root != this && getWidth() > 0 && getHeight() > 0) {
            int w = Math.max(1, getWidth() / DOWNSAMPLE), h = Math.max(1, getHeight() / DOWNSAMPLE);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            getLocationInWindow(mLocation);
            c.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
            c.translate(-mLocation[0], -mLocation[1]);
            mCapturing = true;
            try {
                root.draw(c);
            } finally {
                mCapturing = false;
            }
            // The library blurs with RenderScript's Gaussian blur, while this stub blurs on the
            // CPU with box passes.
            blur(bitmap, Math.max(1, Math.round(mBlurRadius / DOWNSAMPLE)));
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
            bitmap.recycle();
        }
        canvas.drawColor(mOverlayColor);
        super.draw(canvas);
    }

    /** Two passes of a box blur over rows, then columns. */
    private static void blur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h], tmp = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            line(px, tmp, w, h, r, 1, w);
            line(tmp, px, h, w, r, w, 1);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static void line(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                }
                out[base + i * step] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
