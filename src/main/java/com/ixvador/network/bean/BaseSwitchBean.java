/*
 * Holds eleven string switch values, each with a plain getter and setter that store whatever is
 * passed, null included, and toString prints all of them. Being Serializable, an instance can be
 * stored or passed whole through Java serialization.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class BaseSwitchBean implements Serializable {

    /**
     * Values are kept as text with no parsing or defaults, so a value that was never set reads
     * back as null.
     */
    private String base;
    private String down;
    private String scanf;
    private String sign;
    private String other;
    private String online2;
    private String video;
    private String tgy;

    /**
     * These three fields are declared apart from the first group but behave the same way and also
     * appear in toString.
     */
    private String open_private;
    private String popupwindow;
    private String game;

    @Override
    public String toString() {
        // Output is labelled BaseResponse, not the class name, and lists the fields in declaration
        // order, from base through game.
        return "BaseResponse{" +
                "base='" + base + '\'' +
                ", down='" + down + '\'' +
                ", scanf='" + scanf + '\'' +
                ", sign='" + sign + '\'' +
                ", other='" + other + '\'' +
                ", online2='" + online2 + '\'' +
                ", video='" + video + '\'' +
                ", tgy='" + tgy + '\'' +
                ", open_private='" + open_private + '\'' +
                ", popupwindow='" + popupwindow + '\'' +
                ", game='" + game + '\'' +
                '}';
    }

    /**
     * Accessors here follow no field order; each pair only reads or writes its one field and has
     * no side effects.
     */
    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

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
