/*
 * Serializable holder for a single URL string, with a getter and a setter.
 */
package com.ixvador.module_jmy.bean;

import java.io.Serializable;

public class WPSBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
