/*
 * Fling callback receiving both motion events and velocities, and returning a boolean.
 */
package com.ixvador.widght.gridphotolibrary.view.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
