/*
 * Serializable holder for one record with content, res, title and type. With the default Gson used
 * by CustomizeGsonConverterFactory, each field binds to the JSON key of the same name.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class ApayListBean implements Serializable {
    private String content;
    /**
     * res is a primitive int, so a reply without this key leaves it 0 rather than null, unlike the
     * String fields.
     */
    private int res;
    private String title;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
