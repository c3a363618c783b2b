/*
 * Callback that reports one integer position value.
 */
package com.ixvador.interfaces;

public interface OnSpeedCompleted {
    void onSpeed(int position);
}
