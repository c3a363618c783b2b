/*
 * Carries the texts, images and button settings for one renewal prompt as plain strings, with a
 * setter and a getter per field. It implements Serializable, so it can travel in an Intent or a
 * Bundle.
 */
package com.ixvador.module_vip.bean;

import java.io.Serializable;

/**
 * All eight fields appear as keys in the sample below, under the same names.
 */
public class RenewVipInfoABean implements Serializable {
    /**
     * {
     * "banner":"",
     * "banner_pak_id":"",
     * "button_text":"",
     * "button_text_color":"",
     * "emoji":"",
     * "text1":"",
     * "text4":"",
     * "vipTimeOut":""
     * }
     */

    private String banner;//底图
    private String banner_pak_id;//礼包ID
    private String button_text;//按钮文案
    /**
     * This is held as a string; nothing here parses it or checks that it is a valid color.
     */
    private String button_text_color;//按钮文字颜色
    private String emoji;//图标地址
    private String text1;//显示文案1
    /**
     * The text fields are returned exactly as set, so a null stays null for whoever displays them.
     */
    private String text4;//显示文案4
    /**
     * The expiry time is raw text, with no parsing or format check here.
     */
    private String vipTimeOut;//会员到期时间

    public String getBanner() {
        return banner;
    }

    public String getBanner_pak_id() {
        return banner_pak_id;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getButton_text_color() {
        return button_text_color;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getText1() {
        return text1;
    }

    public String getText4() {
        return text4;
    }

    public String getVipTimeOut() {
        return vipTimeOut;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_pak_id(String banner_pak_id) {
        this.banner_pak_id = banner_pak_id;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public void setButton_text_color(String button_text_color) {
        this.button_text_color = button_text_color;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setVipTimeOut(String vipTimeOut) {
        this.vipTimeOut = vipTimeOut;
    }
}
