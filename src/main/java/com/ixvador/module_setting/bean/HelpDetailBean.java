/*
 * Holds one help entry as four strings: id, title, an HTML body and a state. The body is raw
 * markup, so a view must render it as HTML rather than plain text. state is text, not a flag.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;

/**
 * 帮助详情：body 为 HTML 正文；state 为是否已解决的状态
 */
public class HelpDetailBean implements Serializable {
    private String id;
    private String title;
    private String body;
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
