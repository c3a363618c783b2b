/*
 * Holds one no-argument void callback for an add action.
 */
package com.ixvador.widght.nineyout.listener;

public interface OnAddPicturesListener {
    //点击添加按钮按回调
    void onAdd();
}
