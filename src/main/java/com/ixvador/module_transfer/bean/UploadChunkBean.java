/*
 * Serializable holder for a single sign_url string for an upload chunk, with a snake_case getter
 * and setter.
 */
package com.ixvador.module_transfer.bean;

import java.io.Serializable;

public class UploadChunkBean implements Serializable {
    private String sign_url;

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }
}
