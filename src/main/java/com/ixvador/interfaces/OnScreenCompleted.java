/*
 * Callback that returns a page number, an ids string and a time string.
 */
package com.ixvador.interfaces;

public interface OnScreenCompleted {
    void onScreenBack(int page, String ids, String time);
}
