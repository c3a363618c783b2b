/*
 * Tracks nested canvas transform states. save, and clone which does the same, creates a child that
 * copies the scale and translation and records the count returned by Canvas.save. restore rolls
 * the Canvas back to that count and returns the parent. The root made by wrap has no parent and a
 * saveCount of -1, so restoring it changes nothing and then throws.
 */
package canvas;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CanvasState implements Cloneable {
    public final Canvas canvas;
    public final CanvasState parent;
    public float translateX;
    public float translateY;
    /**
     * -1 means this state has no pending Canvas save. restore resets it to -1, so a second restore
     * on the same state skips restoreToCount.
     */
    public int saveCount = -1;
    public double scaleX = 1.0;
    public double scaleY = 1.0;

    public CanvasState(@Nullable CanvasState parent, @NonNull Canvas canvas) {
        this.parent = parent;
        this.canvas = canvas;
    }

    public static CanvasState wrap(Canvas canvas) {
        return new CanvasState((CanvasState) null, canvas);
    }

    @Override
    public CanvasState clone() {
        CanvasState copy = new CanvasState(this, this.canvas);
        copy.setScale(this.scaleX, this.scaleY);
        copy.setTranslation(this.translateX, this.translateY);
        // Records the canvas save count so that restore can return the canvas to it.
        copy.saveCount = this.canvas.save();
        return copy;
    }

    public Canvas getCanvas() {
        return this.canvas;
    }

    public double getScaleX() {
        return this.scaleX;
    }

    public double getScaleY() {
        return this.scaleY;
    }

    public CanvasState restore() {
        if (this.saveCount != -1) {
            this.canvas.restoreToCount(this.saveCount);
            this.saveCount = -1;
        }

        if (this.parent == null) {
            throw new IllegalStateException("Cannot restore root transform instance");
        } else {
            return this.parent;
        }
    }

    public CanvasState save() {
        CanvasState copy = new CanvasState(this, this.canvas);
        copy.setScale(this.scaleX, this.scaleY);
        copy.setTranslation(this.translateX, this.translateY);
        copy.saveCount = this.canvas.save();
        return copy;
    }

    /**
     * Stores the arguments as given, while Canvas.scale combines them with the current matrix;
     * after scale(2,2) and then scale(3,3), the stored value is 3 and the canvas is scaled by 6.
     */
    public void scale(double sx, double sy) {
        this.setScale(sx, sy);
        this.canvas.scale((float) sx, (float) sy);
    }

    public void setScale(double sx, double sy) {
        this.scaleX = sx;
        this.scaleY = sy;
    }

    public void setTranslation(float tx, float ty) {
        this.translateX = tx;
        this.translateY = ty;
    }

    /**
     * As with scale, the stored translation is the last arguments, while Canvas.translate adds to
     * the current matrix.
     */
    public void translate(float tx, float ty) {
        this.canvas.translate(tx, ty);
        this.setTranslation(tx, ty);
    }

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }
}
