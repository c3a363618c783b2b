/*
 * Callbacks for drag, fling and scale gestures, each reporting its values as floats.
 */
package com.ixvador.widght.gridphotolibrary.view.photoview;

interface OnGestureListener {

    void onDrag(float x, float y);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
