/*
 * Single callback that receives a pair of float drag offsets.
 */
package com.ixvador.widght.gridphotolibrary.view.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);

}
