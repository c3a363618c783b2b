package com.ixvador.privatecloud.interfaces;

/**
 * Callback with two strings, name and parent_id.
 */
public interface OnFileUploadCompleted {
    /**
     * 调取上传
     *
     * @param name
     * @param parent_id
     */
    void uploadClick(String name, String parent_id);
}
