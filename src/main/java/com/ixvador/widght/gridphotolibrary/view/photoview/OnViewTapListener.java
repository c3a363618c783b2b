package com.ixvador.widght.gridphotolibrary.view.photoview;

import android.view.View;

/**
 * Counterpart to OnPhotoTapListener for taps anywhere on the view.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a ImageView. You will receive a callback if
     * the user taps anywhere on the view, tapping on 'whitespace' will not be ignored.
     *
     */
    void onViewTap(View view, float x, float y);
}
