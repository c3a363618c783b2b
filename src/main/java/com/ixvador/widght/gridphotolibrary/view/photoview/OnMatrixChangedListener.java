package com.ixvador.widght.gridphotolibrary.view.photoview;

import android.graphics.RectF;

/**
 * Called with a rect after every matrix change, from resizing or zooming.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     *
     */
    void onMatrixChanged(RectF rect);
}
