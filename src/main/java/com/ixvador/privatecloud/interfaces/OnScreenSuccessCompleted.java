/*
 * Callback that reports completion with one integer code through complet.
 */
package com.ixvador.privatecloud.interfaces;

public interface OnScreenSuccessCompleted {
    void complet(int code);
}
