/*
 * Plain holder for the app's base configuration strings: more info, download recommendation,
 * QR-code login, sign-in, two channel numbers, video, official site, custom popup content, private
 * link switch and promoter address. Every field is a String that stays null until its setter runs,
 * and nothing is parsed or validated. It is not the class MyModel extends, which is imported from
 * the privatecloud package.
 */
package com.ixvador.network.model;

/**
 * 基础配置
 */

public class BaseModel {
    /**
     * This is a separate class from com.ixvador.base.BaseModel, which MyModel extends; this one
     * only holds config strings, each null until set.
     */
    private String base; //更多信息
    private String down; //下载推荐系统
    private String scanf; //扫码登录
    private String sign; //签到
    private String other;//渠道号
    /**
     * online2 carries the same channel-number label as other, but the two are stored and read
     * independently.
     */
    private String online2;//渠道号
    private String video;
    private String game;//官网地址

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    private String popupwindow;//自定义弹窗添加内容
    /**
     * Because this switch is a string, callers must compare it with "1" or "0" as text; the setter
     * stores any other value unchanged.
     */
    private String open_private;//私有外链按钮开关 1开0关
    private String tgy;//推广员使用的地址

    public String getPopupwindow() {
        return popupwindow;
    }

    public void setPopupwindow(String popupwindow) {
        this.popupwindow = popupwindow;
    }

    public String getOpen_private() {
        return open_private;
    }

    public void setOpen_private(String open_private) {
        this.open_private = open_private;
    }

    public String getTgy() {
        return tgy;
    }

    public void setTgy(String tgy) {
        this.tgy = tgy;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public String getScanf() {
        return scanf;
    }

    public void setScanf(String scanf) {
        this.scanf = scanf;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOnline2() {
        return online2;
    }

    public void setOnline2(String online2) {
        this.online2 = online2;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

}
