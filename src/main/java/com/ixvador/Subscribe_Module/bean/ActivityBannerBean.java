/*
 * Holds one banner entry as six string fields, each with a plain getter and setter and no checks,
 * so a field stays null until something sets it.
 */
package com.ixvador.Subscribe_Module.bean;

import java.io.Serializable;

/**
 * Being Serializable, a whole banner can be put into an Intent or Bundle extra.
 */
public class ActivityBannerBean implements Serializable {
    private String h5_title;
    private String id;
    private String img_url;
    /**
     * is_h5link is text rather than a boolean, so code reading it must compare strings and allow
     * for null.
     */
    private String is_h5link;
    private String link_url;
    private String title;

    public String getH5_title() {
        return h5_title;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getIs_h5link() {
        return is_h5link;
    }

    public void setIs_h5link(String is_h5link) {
        this.is_h5link = is_h5link;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
