/*
 * Callback that receives a single edited text value as a string.
 */
package com.ixvador.base.interfaces;

public interface IEditInfoCallback {
    void onEditValue(String text);
}
