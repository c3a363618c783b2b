/*
 * Callback for a successful file share, receiving a string flag.
 */
package com.ixvador.feimao_Module.interfaces;

public interface OnFMFileShareCompleted {
    void shareSuccess(String mFlag);
}
