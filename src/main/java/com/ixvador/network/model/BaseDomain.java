/*
 * Holds three domain strings from the base configuration: the paid private external link domain,
 * the image domain and the video domain. Each is null until its setter runs, and the getters
 * return the raw string with nothing prefixed or checked.
 */
package com.ixvador.network.model;

/**
 * 基础配置
 */

public class BaseDomain {
    private String private_link;//私有外链收费域名

    public String getPrivate_link() {
        return private_link;
    }

    public void setPrivate_link(String private_link) {
        this.private_link = private_link;
    }

    private String img_domain;//图片地址域名
    public String getImg_domain() {
        return img_domain;
    }
    public void setImg_domain(String img_domain) {
        this.img_domain = img_domain;
    }

    private String video_domain;//视频地址域名
    public String getVideo_domain() {
        return video_domain;
    }
    public void setVideo_domain(String video_domain) {
        this.video_domain = video_domain;
    }
}
