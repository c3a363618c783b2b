/*
 * Callback that passes a data string and a type string on upload click.
 */
package com.ixvador.interfaces;

public interface OnFileUploadCompleted {
    void uploadClick(String data, String type);
}
