package com.ixvador.activity.bean;

import java.io.Serializable;

public class SplashABean implements Serializable {

    private String vipState;
    private String avatar;
    private String advertising;
    private String button_text;
    private String text;
    private String nickname;
    private String is_h5_link;
    private String h5_url;
    private String h5_title;
    private String id;
    private String img_url;
    private String extraText;
    private String couponId;
    private String title;

    public String getAdvertising() {
        return advertising;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getH5_title() {
        return h5_title;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getIs_h5_link() {
        return is_h5_link;
    }

    public String getNickname() {
        return nickname;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getVipState() {
        return vipState;
    }

    public void setAdvertising(String advertising) {
        this.advertising = advertising;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIs_h5_link(String is_h5_link) {
        this.is_h5_link = is_h5_link;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipState(String vipState) {
        this.vipState = vipState;
    }
}
