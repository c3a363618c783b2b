/*
 * Groups three nested sections plus one standalone string, ad_banner_bottom. The sections are file
 * details, user values, and a source set of labels, icons and images. Every leaf value is a
 * String, including those named like sizes, counts or flags, so callers do their own parsing and
 * comparisons. The outer bean and each nested class implement Serializable, which lets the whole
 * tree pass through Java serialization. Writing a non-null section of a type without Serializable
 * would throw NotSerializableException.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

/**
 * A fresh instance has all three section references null, so a chain such as
 * getFileInfo().getName() throws NullPointerException unless the section was set first. Check each
 * section before reading into it.
 */
public class DownLoadABean implements Serializable {

    /**
     * Getters hand out the stored section object itself. Changing fields on a returned
     * FileInfoDTO, UserDTO or SourceDTO therefore changes this bean's state too.
     */
    private FileInfoDTO fileInfo;
    private UserDTO user;
    /**
     * Unlike the other members, ad_banner_bottom is a plain string at top level rather than part
     * of a nested section.
     */
    private String ad_banner_bottom;
    private SourceDTO source;

    public String getAd_banner_bottom() {
        return ad_banner_bottom;
    }

    public FileInfoDTO getFileInfo() {
        return fileInfo;
    }

    public SourceDTO getSource() {
        return source;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setAd_banner_bottom(String ad_banner_bottom) {
        this.ad_banner_bottom = ad_banner_bottom;
    }

    /**
     * Setters store the argument without copying or checking it. Passing null clears that section,
     * and later reads through it fail as described above.
     */
    public void setFileInfo(FileInfoDTO fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setSource(SourceDTO source) {
        this.source = source;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    /**
     * Static nested class, so it can be created with new DownLoadABean.FileInfoDTO() without any
     * outer instance. It holds thirteen string fields about one file.
     */
    public static class FileInfoDTO implements Serializable {

        private String ext;
        /**
         * file_timeout is stored as text with no format check, so any date or number reading of it
         * happens in callers.
         */
        private String file_timeout;
        private String ext_icon;
        private String bottom_info;
        private String name;
        /**
         * size is a String, so numeric work needs parsing first. For example, "2048" must go
         * through Long.parseLong before it can be compared. A null or non-numeric value makes that
         * call throw NumberFormatException.
         */
        private String size;
        private String id;
        private String fshort;
        private String pubNickname;
        /**
         * isPrdHas is a String rather than a boolean, so whatever test decides its meaning lives
         * in callers. A null here is distinct from any stored text, including an empty string.
         */
        private String isPrdHas;
        private String share_link;
        private String hidden_coup;
        /**
         * report_url also appears on ClipInfoBean; the two are independent fields, and neither
         * bean updates the other.
         */
        private String report_url;

        /**
         * As in the outer class, accessors are listed alphabetically rather than in field order.
         * Each one is a direct read or write of its own field.
         */
        public String getBottom_info() {
            return bottom_info;
        }

        public String getExt() {
            return ext;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getFile_timeout() {
            return file_timeout;
        }

        public String getFshort() {
            return fshort;
        }

        public String getHidden_coup() {
            return hidden_coup;
        }

        public String getId() {
            return id;
        }

        public String getIsPrdHas() {
            return isPrdHas;
        }

        public String getName() {
            return name;
        }

        public String getPubNickname() {
            return pubNickname;
        }

        public String getReport_url() {
            return report_url;
        }

        public String getShare_link() {
            return share_link;
        }

        public String getSize() {
            return size;
        }

        public void setBottom_info(String bottom_info) {
            this.bottom_info = bottom_info;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setFile_timeout(String file_timeout) {
            this.file_timeout = file_timeout;
        }

        public void setFshort(String fshort) {
            this.fshort = fshort;
        }

        public void setHidden_coup(String hidden_coup) {
            this.hidden_coup = hidden_coup;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPrdHas(String isPrdHas) {
            this.isPrdHas = isPrdHas;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPubNickname(String pubNickname) {
            this.pubNickname = pubNickname;
        }

        public void setReport_url(String report_url) {
            this.report_url = report_url;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }

    /**
     * Static nested section of sixteen strings. Holding counters and flag-like values as text
     * keeps whatever was assigned, such as an empty string, rather than coercing it to a number or
     * boolean.
     */
    public static class UserDTO implements Serializable {

        private String day_down_total;
        private String is_restore_check;
        private String isForever;
        private String isSvip;
        /**
         * userPoint, down_point and welfare_point are three independent text values, and nothing
         * here keeps them consistent with one another.
         */
        private String userPoint;
        private String isPro;
        private String down_point;
        private String isLimitVip;
        private String welfare_point;
        /**
         * todayDownCount and day_down_total are separate strings, so comparing them needs both
         * parsed first. For example, Integer.parseInt("3") < Integer.parseInt("5") evaluates to
         * true, while a null in either one throws before the comparison runs.
         */
        private String todayDownCount;
        private String iamvip;
        private String isYoung;
        private String simpleDownMode;
        private String downCoupon;
        /**
         * model is free text, and no set of allowed values is enforced here.
         */
        private String model;
        private String has_point_down;

        /**
         * Getters come first in alphabetical order, then setters in the same order. None of them
         * derives or validates anything.
         */
        public String getDay_down_total() {
            return day_down_total;
        }

        public String getDownCoupon() {
            return downCoupon;
        }

        public String getDown_point() {
            return down_point;
        }

        public String getHas_point_down() {
            return has_point_down;
        }

        public String getIamvip() {
            return iamvip;
        }

        public String getIsForever() {
            return isForever;
        }

        public String getIsLimitVip() {
            return isLimitVip;
        }

        public String getIsPro() {
            return isPro;
        }

        public String getIsSvip() {
            return isSvip;
        }

        public String getIsYoung() {
            return isYoung;
        }

        public String getIs_restore_check() {
            return is_restore_check;
        }

        public String getModel() {
            return model;
        }

        public String getSimpleDownMode() {
            return simpleDownMode;
        }

        public String getTodayDownCount() {
            return todayDownCount;
        }

        public String getUserPoint() {
            return userPoint;
        }

        public String getWelfare_point() {
            return welfare_point;
        }

        public void setDay_down_total(String day_down_total) {
            this.day_down_total = day_down_total;
        }

        public void setDownCoupon(String downCoupon) {
            this.downCoupon = downCoupon;
        }

        public void setDown_point(String down_point) {
            this.down_point = down_point;
        }

        public void setHas_point_down(String has_point_down) {
            this.has_point_down = has_point_down;
        }

        public void setIamvip(String iamvip) {
            this.iamvip = iamvip;
        }

        public void setIsForever(String isForever) {
            this.isForever = isForever;
        }

        public void setIsLimitVip(String isLimitVip) {
            this.isLimitVip = isLimitVip;
        }

        public void setIsPro(String isPro) {
            this.isPro = isPro;
        }

        public void setIsSvip(String isSvip) {
            this.isSvip = isSvip;
        }

        public void setIsYoung(String isYoung) {
            this.isYoung = isYoung;
        }

        public void setIs_restore_check(String is_restore_check) {
            this.is_restore_check = is_restore_check;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setSimpleDownMode(String simpleDownMode) {
            this.simpleDownMode = simpleDownMode;
        }

        public void setTodayDownCount(String todayDownCount) {
            this.todayDownCount = todayDownCount;
        }

        public void setUserPoint(String userPoint) {
            this.userPoint = userPoint;
        }

        public void setWelfare_point(String welfare_point) {
            this.welfare_point = welfare_point;
        }
    }

    /**
     * Static nested section of sixteen strings whose names refer to labels, titles, icons, images
     * and other values. None is checked, so an empty or null entry reaches callers unchanged.
     */
    public static class SourceDTO implements Serializable {

        private String pro_banner;
        private String other_img2;
        private String active_pro;
        /**
         * The three str_huabei_label fields with suffixes l, n and r are stored separately, and
         * combining them is left to callers.
         */
        private String str_huabei_label_l;
        private String str_huabei_label_n;
        private String str_huabei_label_r;
        private String other_img3;
        private String str_huabei_title;
        private String down_coupon_icon;
        private String other_img1;
        private String point_icon;
        private String str_pro_label;
        private String str_pro_title;
        /**
         * coupon_88 and coupon_id are independent strings, so setting one does not affect the
         * other.
         */
        private String coupon_88;
        private String coupon_id;
        private String active_cycle;

        /**
         * Accessors run alphabetically here too, and each only reads or writes its own field.
         */
        public String getActive_cycle() {
            return active_cycle;
        }

        public String getActive_pro() {
            return active_pro;
        }

        public String getCoupon_88() {
            return coupon_88;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getDown_coupon_icon() {
            return down_coupon_icon;
        }

        public String getOther_img1() {
            return other_img1;
        }

        public String getOther_img2() {
            return other_img2;
        }

        public String getOther_img3() {
            return other_img3;
        }

        public String getPoint_icon() {
            return point_icon;
        }

        public String getPro_banner() {
            return pro_banner;
        }

        public String getStr_huabei_label_l() {
            return str_huabei_label_l;
        }

        public String getStr_huabei_label_n() {
            return str_huabei_label_n;
        }

        public String getStr_huabei_label_r() {
            return str_huabei_label_r;
        }

        public String getStr_huabei_title() {
            return str_huabei_title;
        }

        public String getStr_pro_label() {
            return str_pro_label;
        }

        public String getStr_pro_title() {
            return str_pro_title;
        }

        public void setActive_cycle(String active_cycle) {
            this.active_cycle = active_cycle;
        }

        public void setActive_pro(String active_pro) {
            this.active_pro = active_pro;
        }

        public void setCoupon_88(String coupon_88) {
            this.coupon_88 = coupon_88;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setDown_coupon_icon(String down_coupon_icon) {
            this.down_coupon_icon = down_coupon_icon;
        }

        public void setOther_img1(String other_img1) {
            this.other_img1 = other_img1;
        }

        public void setOther_img2(String other_img2) {
            this.other_img2 = other_img2;
        }

        public void setOther_img3(String other_img3) {
            this.other_img3 = other_img3;
        }

        public void setPoint_icon(String point_icon) {
            this.point_icon = point_icon;
        }

        public void setPro_banner(String pro_banner) {
            this.pro_banner = pro_banner;
        }

        public void setStr_huabei_label_l(String str_huabei_label_l) {
            this.str_huabei_label_l = str_huabei_label_l;
        }

        public void setStr_huabei_label_n(String str_huabei_label_n) {
            this.str_huabei_label_n = str_huabei_label_n;
        }

        public void setStr_huabei_label_r(String str_huabei_label_r) {
            this.str_huabei_label_r = str_huabei_label_r;
        }

        public void setStr_huabei_title(String str_huabei_title) {
            this.str_huabei_title = str_huabei_title;
        }

        public void setStr_pro_label(String str_pro_label) {
            this.str_pro_label = str_pro_label;
        }

        public void setStr_pro_title(String str_pro_title) {
            this.str_pro_title = str_pro_title;
        }
    }
}
