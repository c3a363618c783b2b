/*
 * Callback with a single success notification that takes no arguments.
 */
package com.ixvador.interfaces;

public interface OnMoveFileCompleted {
    void success();
}
