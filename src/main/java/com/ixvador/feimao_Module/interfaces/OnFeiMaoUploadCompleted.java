/*
 * Callback reporting which upload option was clicked, as an int flag.
 */
package com.ixvador.feimao_Module.interfaces;

public interface OnFeiMaoUploadCompleted {
    void uploadClick(int flag);
}
