/*
 * Holds a renewal reply: a mode string and two body variants, A and B. Both bodies share banner,
 * emoji, text1 and vipTimeOut. A adds banner_pak_id, button_text and text4, while B adds buttonStr
 * and frameUrl. Nothing in the class links mode to either body or checks that the matching one is
 * set, so either body may be null.
 */
package com.ixvador.module_vip.bean;

import java.io.Serializable;

public class RenewVipInfoBean implements Serializable {
    private Body_ABean body_A;
    private Body_BBean body_B;
    /**
     * Stored as a plain string; nothing in this class checks or uses its value.
     */
    private String mode;

    public Body_ABean getBody_A() {
        return body_A;
    }

    public void setBody_A(Body_ABean body_A) {
        this.body_A = body_A;
    }

    public Body_BBean getBody_B() {
        return body_B;
    }

    public void setBody_B(Body_BBean body_B) {
        this.body_B = body_B;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Variant with a banner package id, a button text and an extra text4 line.
     */
    public static class Body_ABean implements Serializable {
        private String banner;
        private String banner_pak_id;
        /**
         * Named button_text here but buttonStr in Body_BBean, so code reading either body must
         * call the matching getter.
         */
        private String button_text;
        private String emoji;
        private String text1;
        private String text4;
        /**
         * Kept as a String; this class does no time parsing.
         */
        private String vipTimeOut;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBanner_pak_id() {
            return banner_pak_id;
        }

        public void setBanner_pak_id(String banner_pak_id) {
            this.banner_pak_id = banner_pak_id;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public String getEmoji() {
            return emoji;
        }

        public void setEmoji(String emoji) {
            this.emoji = emoji;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText4() {
            return text4;
        }

        public void setText4(String text4) {
            this.text4 = text4;
        }

        public String getVipTimeOut() {
            return vipTimeOut;
        }

        public void setVipTimeOut(String vipTimeOut) {
            this.vipTimeOut = vipTimeOut;
        }
    }

    /**
     * Variant with a frame image url in place of A's banner package id and text4.
     */
    public static class Body_BBean implements Serializable {
        private String banner;
        private String buttonStr;
        private String emoji;
        /**
         * Exists only in this variant.
         */
        private String frameUrl;
        private String text1;
        private String vipTimeOut;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getButtonStr() {
            return buttonStr;
        }

        public void setButtonStr(String buttonStr) {
            this.buttonStr = buttonStr;
        }

        public String getEmoji() {
            return emoji;
        }

        public void setEmoji(String emoji) {
            this.emoji = emoji;
        }

        public String getFrameUrl() {
            return frameUrl;
        }

        public void setFrameUrl(String frameUrl) {
            this.frameUrl = frameUrl;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getVipTimeOut() {
            return vipTimeOut;
        }

        public void setVipTimeOut(String vipTimeOut) {
            this.vipTimeOut = vipTimeOut;
        }
    }
}
