package com.ixvador.widght.gridphotolibrary.view.photoview;

import android.widget.ImageView;

/**
 * Receives only the view, since the tap lies outside the photo.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback for when the user taps on the ImageView outside of the photo.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
