/*
 * Callback that reports a single integer code on completion.
 */
package com.ixvador.interfaces;

public interface OnScreenSuccessCompleted {
    void complet(int code);
}
