/*
 * A Serializable data holder for one video item: cover image, cover height and width, id, like
 * count and title. Each value is a String with a plain getter and setter and no checks. Because it
 * is Serializable, the whole object can be put into an Intent or a Bundle.
 */
package com.ixvador.jingfile_module.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String cover;
    /**
     * Height and width are Strings as well, so a caller that needs numbers must parse them and
     * handle null or non-numeric text itself.
     */
    private String cover_height;
    private String cover_width;
    private String id;
    private String like_num;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_height() {
        return cover_height;
    }

    public void setCover_height(String cover_height) {
        this.cover_height = cover_height;
    }

    public String getCover_width() {
        return cover_width;
    }

    public void setCover_width(String cover_width) {
        this.cover_width = cover_width;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
