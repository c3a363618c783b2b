/*
 * Holds a preview url and its expire value as strings; expire is neither parsed nor checked here.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class VideoPreviewBean implements Serializable {
    private String expire;
    private String url;

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
