package com.ixvador.activity.bean;

import java.io.Serializable;

public class SplashBBean implements Serializable {

    private String vipState;
    private String emoji;
    private String text1;
    private String advertising;
    private String frameUrl;
    private String banner;
    private String buttonStr;
    private String h5_url;
    private String h5_title;

    public String getAdvertising() {
        return advertising;
    }

    public String getBanner() {
        return banner;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public String getH5_title() {
        return h5_title;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getText1() {
        return text1;
    }

    public String getVipState() {
        return vipState;
    }

    public void setAdvertising(String advertising) {
        this.advertising = advertising;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setButtonStr(String buttonStr) {
        this.buttonStr = buttonStr;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public void setH5_title(String h5_title) {
        this.h5_title = h5_title;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setVipState(String vipState) {
        this.vipState = vipState;
    }
}
