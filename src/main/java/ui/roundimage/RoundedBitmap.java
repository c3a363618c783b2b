/*
 * Draws a bitmap stretched to fill its bounds and clipped to a rounded rectangle, by painting a
 * round rect with a BitmapShader. The shader is built lazily in draw and cached. setBounds and any
 * real radius change drop it, so the next draw rebuilds it for the new geometry. A zero radius
 * skips the shader and draws the bitmap directly.
 */
package ui.roundimage;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * Bitmap with rounded corners
 * 有圆角的 Bitmap
 */
public class RoundedBitmap implements BitmapRenderer {
    public final RectF bounds = new RectF();
    public Shader shader;
    /**
     * Never negative, because updateRadius clamps every new value at zero.
     */
    public float radius;

    public RoundedBitmap(@FloatRange(from = 0) float radius) {
        updateRadius(radius);
    }

    @Override
    public void setBounds(Rect bounds) {
        this.bounds.set(bounds);
        // Clears the shader to be recreated in the draw method.
        // 清空 Shader 在 draw方法 中重绘制
        shader = null;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, Bitmap bitmap) {
        if (radius == 0) {
            // The null source rect draws the whole bitmap, scaled into the bounds.
            canvas.drawBitmap(bitmap, null, bounds, paint);
            return;
        }
        if (shader == null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix m = new Matrix();
            m.setTranslate(this.bounds.left, this.bounds.top);
            // preScale applies the scale before the translation. For example, a 100x50 bitmap in
            // bounds (10,20,210,120) is scaled by 2 in both directions and then shifted, so its
            // corner (100,50) lands on (210,120).
            m.preScale(this.bounds.width() / bitmap.getWidth(),
                    this.bounds.height() / bitmap.getHeight());
            shader.setLocalMatrix(m);
        }

        // The shader is set on the caller's paint and stays there after draw returns.
        paint.setShader(shader);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @NonNull
    public RectF getBounds() {
        // Returns the live internal rect; changing it directly does not drop the cached shader.
        return bounds;
    }

    @FloatRange(from = 0.0)
    public float getRadius() {
        return radius;
    }

    public void setRadius(@FloatRange(from = 0.0) float radius) {
        updateRadius(radius);
    }

    public final void updateRadius(@FloatRange(from = 0.0) float rawRadius) {
        // 半径不能为负值
        final float newRadius = Math.max(0f, rawRadius);
        // An equal value keeps the cached shader. For example, setRadius(-5) on a zero radius
        // clamps to 0 and changes nothing.
        if (newRadius != radius) {
            this.radius = newRadius;
            // Clears the shader to be recreated in the draw method.
            // 清空 Shader
            shader = null;
        }
    }

}
