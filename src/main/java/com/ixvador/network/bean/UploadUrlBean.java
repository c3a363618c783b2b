/*
 * Holds one uploadUrl string, is Serializable, and has a toString labelled UploadUrlResponse.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class UploadUrlBean implements Serializable {
    /**
     * Stored and returned as given, and null until setUploadUrl runs.
     */
    private String uploadUrl;

    @Override
    public String toString() {
        return "UploadUrlResponse{" +
                "uploadUrl='" + uploadUrl + '\'' +
                '}';
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
