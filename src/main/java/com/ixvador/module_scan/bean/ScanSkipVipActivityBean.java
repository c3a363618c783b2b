/*
 * Holds a flat set of string values plus a list of nested three-string entries, with no logic
 * beyond getting and setting each field; every field stays null until its setter runs, and no
 * setter checks or changes the value it is given.
 */
package com.ixvador.module_scan.bean;

import java.util.List;

public class ScanSkipVipActivityBean {

    private String wait_logo;
    private String vip_id;
    private String button_text1;
    private String button_text2;
    private String text1;
    private String text2;
    private String text3;
    /**
     * May be null when never set; an empty list and a null list are kept apart, since nothing here
     * swaps one for the other.
     */
    private List<BannerTextBean> banner_text;

    /**
     * Returns the very list object held in the field, so changes a caller makes through it show up
     * in this bean.
     */
    public List<BannerTextBean> getBanner_text() {
        return banner_text;
    }

    public String getButton_text1() {
        return button_text1;
    }

    public String getButton_text2() {
        return button_text2;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getVip_id() {
        return vip_id;
    }

    public String getWait_logo() {
        return wait_logo;
    }

    /**
     * Keeps the caller's list reference rather than a copy; passing null clears the field.
     */
    public void setBanner_text(List<BannerTextBean> banner_text) {
        this.banner_text = banner_text;
    }

    public void setButton_text1(String button_text1) {
        this.button_text1 = button_text1;
    }

    public void setButton_text2(String button_text2) {
        this.button_text2 = button_text2;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setVip_id(String vip_id) {
        this.vip_id = vip_id;
    }

    public void setWait_logo(String wait_logo) {
        this.wait_logo = wait_logo;
    }

    /**
     * Being static, its instances need no enclosing bean object and can be created on their own.
     */
    public static class BannerTextBean {

        private String imgid;
        private String logo;
        private String text;

        public String getImgid() {
            return imgid;
        }

        public String getLogo() {
            return logo;
        }

        public String getText() {
            return text;
        }

        public void setImgid(String imgid) {
            this.imgid = imgid;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
