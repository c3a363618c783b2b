package com.ixvador.widght.gridphotolibrary.view.photoview;

/**
 * Same argument order as OnGestureListener.onScale: factor first, then focus point.
 */
public interface OnScaleChangedListener {
    /**
     * Callback for when the scale changes
     *
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
