package com.ixvador.network.model.video;

import java.io.Serializable;

public class VideoDetailsModel implements Serializable {
    private String comment_num;
    private String id;
    private String is_fm_up;
    private String is_follow;
    private String uid;
    private String url;

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_fm_up() {
        return is_fm_up;
    }

    public void setIs_fm_up(String is_fm_up) {
        this.is_fm_up = is_fm_up;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
