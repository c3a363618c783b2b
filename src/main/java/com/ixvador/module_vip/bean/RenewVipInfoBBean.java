/*
 * Carries a renewal prompt as six plain strings: an image, a button label, an icon, a target
 * address, a text and an expiry time. Compared with RenewVipInfoABean, it has no pack id or button
 * color but adds frameUrl. It implements Serializable, so it can be passed in an Intent or a
 * Bundle.
 */
package com.ixvador.module_vip.bean;

import java.io.Serializable;

public class RenewVipInfoBBean implements Serializable {
    /**
     * {
     * "banner":"",
     * "buttonStr":"",
     * "emoji":"",
     * "frameUrl":"",
     * "text1":"",
     * "vipTimeOut":""
     * }
     */

    private String banner;//底图
    private String buttonStr;//按钮文案
    private String emoji;//图标地址
    /**
     * This is stored without any check, so a null or malformed address stays in its received form.
     */
    private String frameUrl;//点击跳转地址
    private String text1;//显示文案
    /**
     * The expiry time is kept as text, and nothing in this class parses or compares it.
     */
    private String vipTimeOut;//会员到期时间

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

    public String getText1() {
        return text1;
    }

    public String getVipTimeOut() {
        return vipTimeOut;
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

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setVipTimeOut(String vipTimeOut) {
        this.vipTimeOut = vipTimeOut;
    }
}
