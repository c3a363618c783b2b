/*
 * Callback that receives an integer group value on an upload click.
 */
package com.ixvador.interfaces;

public interface OnFeiMaoUploadCompleted {
    void uploadClick(int group);
}
