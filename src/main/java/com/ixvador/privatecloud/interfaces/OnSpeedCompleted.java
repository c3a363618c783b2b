/*
 * Callback that reports one integer speed value through onSpeed.
 */
package com.ixvador.privatecloud.interfaces;

public interface OnSpeedCompleted {
    void onSpeed(int speed);
}
