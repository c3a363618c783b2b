/*
 * Callback that reports a chosen position together with a name and an stype string.
 */
package com.ixvador.privatecloud.interfaces;

public interface OnScreenCompleted {
    void onScreenBack(int position, String name, String stype);
}
