/*
 * Callback with one onAdd() method that passes no data.
 */
package com.ixvador.widget.nineyout.listener;

public interface OnAddPicturesListener {//添加图片监听
    void onAdd();
}
