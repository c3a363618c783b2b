/*
 * Holds a tree of plain value holders: the outer object keeps four top-level strings and one each
 * of UserDTO, FileInfoDTO, SourceDTO and VipInfoDTO, and VipInfoDTO in turn keeps a list whose
 * elements are VipBBean.SvipsBean objects from the vip module. None of the classes computes
 * anything; each method only stores or returns a reference. Whatever fills the tree, a data mapper
 * or explicit setter calls, decides what is present, and anything not supplied stays null. Every
 * class here implements Serializable, so the whole tree can be written with Java serialization as
 * long as the objects inside its lists are serializable too. Readers reach nested values by
 * chaining getters and have to check each level for null on the way down.
 */
package com.ixvador.module_fmp.bean;

import com.ixvador.module_vip.bean.VipBBean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor gives an object with every
 * field null. No serialVersionUID is declared either, so the runtime derives one from the class
 * structure. Adding or removing fields or methods changes that value, and older serialized copies
 * then fail to read back with InvalidClassException.
 */
public class DownLoadBBean implements Serializable {

    /**
     * The four top-level values are kept as raw strings; nothing here parses or validates them, so
     * a check on cloud_file_switch, for example, is a text comparison done by the caller.
     */
    private String ad_banner;
    private String ad_banner_bottom;
    private String ad_eject;
    /**
     * Putting the literal first, as in constant.equals(getCloud_file_switch()), returns false when
     * the field was never set, whereas getCloud_file_switch().equals(constant) throws
     * NullPointerException in that case.
     */
    private String cloud_file_switch;
    /**
     * Null whenever the source left it out; getFileInfo().getName() would then throw
     * NullPointerException, so callers test the result before chaining.
     */
    private FileInfoDTO fileInfo;
    private SourceDTO source;
    private UserDTO user;
    /**
     * The only top-level member that leads to a collection, through VipInfoDTO.getSvips, so
     * reaching a list element takes two null checks and a size check.
     */
    private VipInfoDTO vipInfo;

    public String getAd_banner() {
        return this.ad_banner;
    }

    public String getAd_banner_bottom() {
        return this.ad_banner_bottom;
    }

    public String getAd_eject() {
        return this.ad_eject;
    }

    public String getCloud_file_switch() {
        return this.cloud_file_switch;
    }

    /**
     * Returns the stored object itself, not a copy, so setters called on the result change this
     * bean's contents.
     */
    public FileInfoDTO getFileInfo() {
        return this.fileInfo;
    }

    public SourceDTO getSource() {
        return this.source;
    }

    public UserDTO getUser() {
        return this.user;
    }

    public VipInfoDTO getVipInfo() {
        return this.vipInfo;
    }

    public void setAd_banner(String ad_banner) {
        this.ad_banner = ad_banner;
    }

    public void setAd_banner_bottom(String ad_banner_bottom) {
        this.ad_banner_bottom = ad_banner_bottom;
    }

    public void setAd_eject(String ad_eject) {
        this.ad_eject = ad_eject;
    }

    public void setCloud_file_switch(String cloud_file_switch) {
        this.cloud_file_switch = cloud_file_switch;
    }

    /**
     * Keeps the passed reference as is; later changes made through the caller's reference show up
     * here, and passing null clears the field.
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

    public void setVipInfo(VipInfoDTO vipInfo) {
        this.vipInfo = vipInfo;
    }

    /**
     * Static nested, so it can be created with new DownLoadBBean.UserDTO() without an outer
     * instance, which reflection-based mappers need; like the outer class it has only the implicit
     * no-argument constructor.
     */
    public static class UserDTO implements Serializable {
        /**
         * Values such as day_down_total, todayDownCount, userPoint, down_point and welfare_point
         * are stored as text, so any arithmetic needs parsing first: Integer.parseInt("12") gives
         * 12, while "12.5", letters or null throw NumberFormatException.
         */
        private String day_down_total;
        private String downCoupon;
        private String down_point;
        private String has_point_down;
        /**
         * The is-prefixed values from iamvip through is_restore_check are strings, not booleans,
         * so a test compares text and has to treat null as the value being absent.
         */
        private String iamvip;
        private String isForever;
        private String isLimitVip;
        private String isPro;
        private String isSvip;
        private String isYoung;
        private String is_restore_check;
        private String model;
        private String simpleDownMode;
        private String todayDownCount;
        private String userPoint;
        private String welfare_point;

        public String getDay_down_total() {
            return this.day_down_total;
        }

        public String getDownCoupon() {
            return this.downCoupon;
        }

        public String getDown_point() {
            return this.down_point;
        }

        public String getHas_point_down() {
            return this.has_point_down;
        }

        public String getIamvip() {
            return this.iamvip;
        }

        public String getIsForever() {
            return this.isForever;
        }

        public String getIsLimitVip() {
            return this.isLimitVip;
        }

        public String getIsPro() {
            return this.isPro;
        }

        public String getIsSvip() {
            return this.isSvip;
        }

        public String getIsYoung() {
            return this.isYoung;
        }

        public String getIs_restore_check() {
            return this.is_restore_check;
        }

        public String getModel() {
            return this.model;
        }

        public String getSimpleDownMode() {
            return this.simpleDownMode;
        }

        public String getTodayDownCount() {
            return this.todayDownCount;
        }

        public String getUserPoint() {
            return this.userPoint;
        }

        public String getWelfare_point() {
            return this.welfare_point;
        }

        /**
         * Stores the argument unchanged, with no trimming, range or format check, so negative or
         * malformed text is kept exactly as given.
         */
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
     * Holds file details as strings only. It shares several field names with
     * FilesListBean.FilesBean (id, name, ext, ext_icon, fshort, share_link, size), but the two
     * types are unrelated, so moving data between them means copying each field by hand.
     */
    public static class FileInfoDTO implements Serializable {
        private String bottom_info;
        private String ext;
        private String ext_icon;
        /**
         * Kept as text; if a caller turns it into a number or a time, that conversion and its
         * failure on null or bad text happen outside this class.
         */
        private String file_timeout;
        private String fshort;
        private String hidden_coup;
        /**
         * A string key, so matching uses equals; == only checks whether two references are the
         * same object and can be false for equal text.
         */
        private String id;
        private String isPrdHas;
        private String name;
        private String pubNickname;
        /**
         * report_url and share_link are stored as received and nothing checks that they are
         * well-formed, so new java.net.URI(text) on them can throw URISyntaxException and needs
         * guarding.
         */
        private String report_url;
        private String share_link;
        /**
         * Text rather than a number, so sorting on it as strings puts "100" before "9"; compare
         * parsed numbers when order matters.
         */
        private String size;

        public String getBottom_info() {
            return this.bottom_info;
        }

        public String getExt() {
            return this.ext;
        }

        public String getExt_icon() {
            return this.ext_icon;
        }

        public String getFile_timeout() {
            return this.file_timeout;
        }

        public String getFshort() {
            return this.fshort;
        }

        public String getHidden_coup() {
            return this.hidden_coup;
        }

        public String getId() {
            return this.id;
        }

        public String getIsPrdHas() {
            return this.isPrdHas;
        }

        public String getName() {
            return this.name;
        }

        public String getPubNickname() {
            return this.pubNickname;
        }

        public String getReport_url() {
            return this.report_url;
        }

        public String getShare_link() {
            return this.share_link;
        }

        public String getSize() {
            return this.size;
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
     * Holds sixteen independent string values and nothing else; none is derived from another, so
     * setting one label leaves any matching title or image untouched.
     */
    public static class SourceDTO implements Serializable {
        private String active_cycle;
        private String active_pro;
        private String coupon_88;
        private String coupon_id;
        private String down_coupon_icon;
        /**
         * other_img1 to other_img3 are three separate fields rather than a list, so code that
         * loops over them must collect them itself, and a fourth value would need a new field with
         * its own getter and setter.
         */
        private String other_img1;
        private String other_img2;
        private String other_img3;
        private String point_icon;
        private String pro_banner;
        /**
         * The three label values ending in _l, _n and _r are separate fields; nothing here keeps
         * them consistent with each other or with str_huabei_title.
         */
        private String str_huabei_label_l;
        private String str_huabei_label_n;
        private String str_huabei_label_r;
        private String str_huabei_title;
        private String str_pro_label;
        private String str_pro_title;

        public String getActive_cycle() {
            return this.active_cycle;
        }

        public String getActive_pro() {
            return this.active_pro;
        }

        public String getCoupon_88() {
            return this.coupon_88;
        }

        public String getCoupon_id() {
            return this.coupon_id;
        }

        public String getDown_coupon_icon() {
            return this.down_coupon_icon;
        }

        public String getOther_img1() {
            return this.other_img1;
        }

        public String getOther_img2() {
            return this.other_img2;
        }

        public String getOther_img3() {
            return this.other_img3;
        }

        public String getPoint_icon() {
            return this.point_icon;
        }

        public String getPro_banner() {
            return this.pro_banner;
        }

        public String getStr_huabei_label_l() {
            return this.str_huabei_label_l;
        }

        public String getStr_huabei_label_n() {
            return this.str_huabei_label_n;
        }

        public String getStr_huabei_label_r() {
            return this.str_huabei_label_r;
        }

        public String getStr_huabei_title() {
            return this.str_huabei_title;
        }

        public String getStr_pro_label() {
            return this.str_pro_label;
        }

        public String getStr_pro_title() {
            return this.str_pro_title;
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

    /**
     * Holds three strings and one list. The list's element type is VipBBean.SvipsBean from the vip
     * module, while VipInfoDTO.SvipsBean declared below is a separate class, so its instances do
     * not fit that list type.
     */
    public static class VipInfoDTO implements Serializable {
        private String is_alipay_discount;
        private String privilege_compare_bg;
        private String privilege_compare_img;
        /**
         * Null until set; when present, serializing this holder also serializes the list and every
         * element, which works only if the list implementation and VipBBean.SvipsBean are
         * serializable.
         */
        private List<VipBBean.SvipsBean> svips;

        public String getIs_alipay_discount() {
            return this.is_alipay_discount;
        }

        public String getPrivilege_compare_bg() {
            return this.privilege_compare_bg;
        }

        public String getPrivilege_compare_img() {
            return this.privilege_compare_img;
        }

        /**
         * Returns the stored list itself, or null if none was set. Callers treat null as no
         * entries before iterating, and any add or remove on the returned list changes this
         * holder.
         */
        public List<VipBBean.SvipsBean> getSvips() {
            return this.svips;
        }

        public void setIs_alipay_discount(String is_alipay_discount) {
            this.is_alipay_discount = is_alipay_discount;
        }

        public void setPrivilege_compare_bg(String privilege_compare_bg) {
            this.privilege_compare_bg = privilege_compare_bg;
        }

        public void setPrivilege_compare_img(String privilege_compare_img) {
            this.privilege_compare_img = privilege_compare_img;
        }

        /**
         * Does not copy the list, so the caller and this holder share the same instance
         * afterwards.
         */
        public void setSvips(List<VipBBean.SvipsBean> svips) {
            this.svips = svips;
        }

        /**
         * Static nested and Serializable, so it can be built and written out on its own without a
         * VipInfoDTO; it has only the implicit no-argument constructor and all fields start null.
         */
        public static class SvipsBean implements Serializable {
            /**
             * activity_price and real_price are kept as strings. For exact arithmetic, new
             * BigDecimal("19.9") keeps the value exactly while Double.parseDouble can round, and
             * both throw on null or non-numeric text.
             */
            private String activity_price;
            private String hbtag;
            private String in_renewal;
            private String is_cycle;
            private String is_discount_price;
            private String is_huabei;
            /**
             * The only list in this class; it may be null or empty and an element can itself be
             * null, so display code checks both the list and each entry.
             */
            private List<String> privilege;
            private String real_price;
            private String tag1;
            private String tag2;
            private String text1;
            private String text2;
            private String text3;
            private String title;
            /**
             * title_text_1 to title_text_5 are five separate fields, not an array, so an
             * index-based loop over them needs them gathered into a collection first.
             */
            private String title_text_1;
            private String title_text_2;
            private String title_text_3;
            private String title_text_4;
            private String title_text_5;
            /**
             * Stored as text like every other value here, so matching it against another id uses
             * equals.
             */
            private String vipid;

            public String getActivity_price() {
                return this.activity_price;
            }

            public String getHbtag() {
                return this.hbtag;
            }

            public String getIn_renewal() {
                return this.in_renewal;
            }

            public String getIs_cycle() {
                return this.is_cycle;
            }

            public String getIs_discount_price() {
                return this.is_discount_price;
            }

            public String getIs_huabei() {
                return this.is_huabei;
            }

            /**
             * Returns the stored list itself, so changes the caller makes to it are changes to
             * this object.
             */
            public List<String> getPrivilege() {
                return this.privilege;
            }

            public String getReal_price() {
                return this.real_price;
            }

            public String getTag1() {
                return this.tag1;
            }

            public String getTag2() {
                return this.tag2;
            }

            public String getText1() {
                return this.text1;
            }

            public String getText2() {
                return this.text2;
            }

            public String getText3() {
                return this.text3;
            }

            public String getTitle() {
                return this.title;
            }

            public String getTitle_text_1() {
                return this.title_text_1;
            }

            public String getTitle_text_2() {
                return this.title_text_2;
            }

            public String getTitle_text_3() {
                return this.title_text_3;
            }

            public String getTitle_text_4() {
                return this.title_text_4;
            }

            public String getTitle_text_5() {
                return this.title_text_5;
            }

            public String getVipid() {
                return this.vipid;
            }

            public void setActivity_price(String activity_price) {
                this.activity_price = activity_price;
            }

            public void setHbtag(String hbtag) {
                this.hbtag = hbtag;
            }

            public void setIn_renewal(String in_renewal) {
                this.in_renewal = in_renewal;
            }

            public void setIs_cycle(String is_cycle) {
                this.is_cycle = is_cycle;
            }

            public void setIs_discount_price(String is_discount_price) {
                this.is_discount_price = is_discount_price;
            }

            public void setIs_huabei(String is_huabei) {
                this.is_huabei = is_huabei;
            }

            /**
             * Keeps the given reference without copying; a null argument leaves the object with no
             * list.
             */
            public void setPrivilege(List<String> privilege) {
                this.privilege = privilege;
            }

            public void setReal_price(String real_price) {
                this.real_price = real_price;
            }

            public void setTag1(String tag1) {
                this.tag1 = tag1;
            }

            public void setTag2(String tag2) {
                this.tag2 = tag2;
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

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitle_text_1(String title_text_1) {
                this.title_text_1 = title_text_1;
            }

            public void setTitle_text_2(String title_text_2) {
                this.title_text_2 = title_text_2;
            }

            public void setTitle_text_3(String title_text_3) {
                this.title_text_3 = title_text_3;
            }

            public void setTitle_text_4(String title_text_4) {
                this.title_text_4 = title_text_4;
            }

            public void setTitle_text_5(String title_text_5) {
                this.title_text_5 = title_text_5;
            }

            /**
             * Overwrites any earlier vipid without notice and accepts null, like every setter in
             * this file.
             */
            public void setVipid(String vipid) {
                this.vipid = vipid;
            }
        }
    }
}
