/*
 * Holds three string values, private_link, img_domain and video_domain, with plain getters and
 * setters and a toString for logging. It is Serializable, so an instance can travel whole through
 * Java serialization.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class BaseDomainBean implements Serializable {

    private String private_link;
    private String img_domain;
    private String video_domain;

    @Override
    public String toString() {
        // The printed label is BaseDomainRespone, not the class name, so search logs for that
        // text.
        return "BaseDomainRespone{" +
                "img_domain='" + img_domain + '\'' +
                ", video_domain='" + video_domain + '\'' +
                ", private_link='" + private_link + '\'' +
                '}';
    }

    public String getPrivate_link() {
        return private_link;
    }

    public void setPrivate_link(String private_link) {
        this.private_link = private_link;
    }

    public String getImg_domain() {
        return img_domain;
    }

    public void setImg_domain(String img_domain) {
        this.img_domain = img_domain;
    }

    public String getVideo_domain() {
        return video_domain;
    }

    public void setVideo_domain(String video_domain) {
        this.video_domain = video_domain;
    }
}
