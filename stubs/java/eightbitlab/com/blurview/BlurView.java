// Stand-in for BlurView (com.eightbitlab:blurview): BlurView, a FrameLayout whose background is a blurred copy of the part
// of a root view that lies behind it, tinted with an overlay colour.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final int DOWNSAMPLE = 8;
    private ViewGroup mRootView;
    private float mBlurRadius = 16f;
    private int mOverlayColor;
    private boolean mCapturing;
    private final int[] mLocation = new int[2];
    private final int[] mRootLocation = new int[2];

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        mRootView = rootView;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        mBlurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setOverlayColor(int overlayColor) {
        mOverlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCapturing) return; // we are being drawn into our own capture
        if (mRootView != null && getWidth() > 0 && getHeight() > 0) {
            // The blur is redone only when this view itself draws, as two box-blur passes over a
            // copy at 1/8 size, while the library refreshes it from a pre-draw listener on the
            // root and uses a Gaussian blur (RenderScript or RenderEffect).
            Bitmap blurred = capture();
            if (blurred != null) {
                canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), null);
                blurred.recycle();
            }
            canvas.drawColor(mOverlayColor);
        }
        super.draw(canvas);
    }

    private Bitmap capture() {
        int w = Math.max(1, getWidth() / DOWNSAMPLE), h = Math.max(1, getHeight() / DOWNSAMPLE);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        getLocationInWindow(mLocation);
        mRootView.getLocationInWindow(mRootLocation);
        c.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        c.translate(mRootLocation[0] - mLocation[0], mRootLocation[1] - mLocation[1]);
        mCapturing = true;
        try {
            mRootView.draw(c);
        } finally {
            mCapturing = false;
        }
        boxBlur(bitmap, Math.max(1, Math.round(mBlurRadius / 2)));
        return bitmap;
    }

    /** Two passes of a horizontal and vertical box blur. */
    static void boxBlur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h], tmp = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            blurLine(px, tmp, w, h, r, 1, w);
            blurLine(tmp, px, h, w, r, w, 1);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static void blurLine(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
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
