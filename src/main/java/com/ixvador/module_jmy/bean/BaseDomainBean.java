/*
 * Holds five string values that are set together through the single constructor, and each one can
 * be read or replaced alone through its getter and setter; nothing is checked, so null or empty
 * strings are stored as given.
 */
package com.ixvador.module_jmy.bean;

import java.io.Serializable;

/**
 * All fields are Strings, so the whole object can pass through Java serialization as it stands.
 */
public class BaseDomainBean implements Serializable {
    private String img_domain;
    private String video_domain;
    private String private_link;
    private String avatar_upload_link;
    private String avatar_upload_host;

    /**
     * Java adds no no-argument constructor because this one is declared, so every caller must pass
     * all five values, in the same order as the field declarations.
     */
    public BaseDomainBean(String img_domain, String video_domain, String private_link,
                          String avatar_upload_link, String avatar_upload_host) {
        this.img_domain = img_domain;
        this.video_domain = video_domain;
        this.private_link = private_link;
        this.avatar_upload_link = avatar_upload_link;
        this.avatar_upload_host = avatar_upload_host;
    }

    public String getAvatar_upload_host() {
        return avatar_upload_host;
    }

    public String getAvatar_upload_link() {
        return avatar_upload_link;
    }

    public String getImg_domain() {
        return img_domain;
    }

    public String getPrivate_link() {
        return private_link;
    }

    public String getVideo_domain() {
        return video_domain;
    }

    public void setAvatar_upload_host(String avatar_upload_host) {
        this.avatar_upload_host = avatar_upload_host;
    }

    public void setAvatar_upload_link(String avatar_upload_link) {
        this.avatar_upload_link = avatar_upload_link;
    }

    public void setImg_domain(String img_domain) {
        this.img_domain = img_domain;
    }

    public void setPrivate_link(String private_link) {
        this.private_link = private_link;
    }

    public void setVideo_domain(String video_domain) {
        this.video_domain = video_domain;
    }
}
