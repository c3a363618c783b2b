/*
 * Callback with no arguments that reports a finished move.
 */
package com.ixvador.privatecloud.interfaces;

public interface OnMoveFileCompleted {
    void success();
}
