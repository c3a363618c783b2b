/*
 * Holds a second, smaller tree of string data in the same plain getter/setter style. The outer
 * object keeps a discount flag string, a UserBean, a SourceBean, and lists of HelpTipsBean and
 * SvipsBean. Its SourceBean reuses VipABean.HeaderBean for its header list, so the two beans share
 * that one type while each keeps its own UserBean and SvipsBean classes. All nested types
 * implement Serializable, and no method validates, copies or converts anything, so values read
 * back as set and unset fields stay null.
 */
package com.ixvador.module_vip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization id is derived from the class shape. Any
 * change to the fields here or in a nested class breaks reading streams written before the change.
 */
public class VipBBean implements Serializable {

    /**
     * Held as a String, so the caller decides how to read its text. It stays null until set.
     */
    private String is_alipay_discount;
    private UserBean user;
    private SourceBean source;
    /**
     * Both list getters return the stored list itself, so a caller's edits change this bean. The
     * list stored at run time must be Serializable for the bean to serialize.
     */
    private List<HelpTipsBean> helpTips;
    private List<SvipsBean> svips;

    public String getIs_alipay_discount() {
        return is_alipay_discount;
    }

    public void setIs_alipay_discount(String is_alipay_discount) {
        this.is_alipay_discount = is_alipay_discount;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public SourceBean getSource() {
        return source;
    }

    public void setSource(SourceBean source) {
        this.source = source;
    }

    public List<HelpTipsBean> getHelpTips() {
        return helpTips;
    }

    public void setHelpTips(List<HelpTipsBean> helpTips) {
        this.helpTips = helpTips;
    }

    public List<SvipsBean> getSvips() {
        return svips;
    }

    public void setSvips(List<SvipsBean> svips) {
        this.svips = svips;
    }

    /**
     * Two of VipABean.SourceBean's fields appear here with the same names and types, but the
     * classes are unrelated, so a VipABean.SourceBean cannot stand in for this one.
     */
    public static class SourceBean implements Serializable{

        private String privilege_compare_img;
        /**
         * Typed with VipABean.HeaderBean, so this file depends on VipABean, and any change to
         * HeaderBean's fields reaches both beans.
         */
        private List<VipABean.HeaderBean> header;

        public String getPrivilege_compare_img() {
            return privilege_compare_img;
        }

        public void setPrivilege_compare_img(String privilege_compare_img) {
            this.privilege_compare_img = privilege_compare_img;
        }

        public List<VipABean.HeaderBean> getHeader() {
            return header;
        }

        public void setHeader(List<VipABean.HeaderBean> header) {
            this.header = header;
        }

    }

    /**
     * Adds isYearVip, isYear3Vip, isMonthVip and isForeverVip to the fields it shares by name with
     * VipABean.UserBean, and it has none of that class's end-time fields. Because the field sets
     * differ, the two types are not interchangeable.
     */
    public static class UserBean implements Serializable {

        private String issvip;
        private String account;
        private String ulogo;
        private String frameUrl;
        private String uname;
        private String text_info;
        private String isbVip;
        private String isYearVip;
        private String isYear3Vip;
        private String isMonthVip;
        /**
         * isForeverVip and isever are separate fields with no code tying them together, so setting
         * one leaves the other as it was.
         */
        private String isForeverVip;
        private String isever;
        private String isprovip;
        private String isyouvip;

        public String getIssvip() {
            return issvip;
        }

        public void setIssvip(String issvip) {
            this.issvip = issvip;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getUlogo() {
            return ulogo;
        }

        public void setUlogo(String ulogo) {
            this.ulogo = ulogo;
        }

        public String getFrameUrl() {
            return frameUrl;
        }

        public void setFrameUrl(String frameUrl) {
            this.frameUrl = frameUrl;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getText_info() {
            return text_info;
        }

        public void setText_info(String text_info) {
            this.text_info = text_info;
        }

        public String getIsbVip() {
            return isbVip;
        }

        public void setIsbVip(String isbVip) {
            this.isbVip = isbVip;
        }

        public String getIsYearVip() {
            return isYearVip;
        }

        public void setIsYearVip(String isYearVip) {
            this.isYearVip = isYearVip;
        }

        public String getIsYear3Vip() {
            return isYear3Vip;
        }

        public void setIsYear3Vip(String isYear3Vip) {
            this.isYear3Vip = isYear3Vip;
        }

        public String getIsMonthVip() {
            return isMonthVip;
        }

        public void setIsMonthVip(String isMonthVip) {
            this.isMonthVip = isMonthVip;
        }

        public String getIsForeverVip() {
            return isForeverVip;
        }

        public void setIsForeverVip(String isForeverVip) {
            this.isForeverVip = isForeverVip;
        }

        public String getIsever() {
            return isever;
        }

        public void setIsever(String isever) {
            this.isever = isever;
        }

        public String getIsprovip() {
            return isprovip;
        }

        public void setIsprovip(String isprovip) {
            this.isprovip = isprovip;
        }

        public String getIsyouvip() {
            return isyouvip;
        }

        public void setIsyouvip(String isyouvip) {
            this.isyouvip = isyouvip;
        }
    }

    /**
     * id and title are both Strings, and nothing here checks for duplicate ids across the helpTips
     * list.
     */
    public static class HelpTipsBean implements Serializable {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Differs from VipABean.SvipsBean: it has real_price where that class has price and oprice,
     * and it adds in_renewal, tag1, tag2, numbered text fields and a list of privilege strings.
     * Code written against one class cannot read the other's fields.
     */
    public static class SvipsBean implements Serializable {

        private String tag1;
        private String tag2;
        private String title;
        private String in_renewal;
        private String real_price;
        private String activity_price;
        private String vipid;
        private String is_cycle;
        private String is_huabei;
        private String hbtag;
        private String is_discount_price;

        /**
         * text1 to text3 and title_text_1 to title_text_5 are fixed numbered slots, not a list, so
         * another entry needs a new field and its own accessors.
         */
        private String text1;
        private String text2;
        private String text3;
        /**
         * Unlike VipABean.PrivilegeBean, privilege here is a plain list of strings. getPrivilege
         * returns that same list object, or null if it was never set.
         */
        private List<String> privilege;
        private String title_text_1;
        private String title_text_2;
        private String title_text_3;
        private String title_text_4;
        private String title_text_5;

        public String getTag1() {
            return tag1;
        }

        public void setTag1(String tag1) {
            this.tag1 = tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public void setTag2(String tag2) {
            this.tag2 = tag2;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIn_renewal() {
            return in_renewal;
        }

        public void setIn_renewal(String in_renewal) {
            this.in_renewal = in_renewal;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getVipid() {
            return vipid;
        }

        public void setVipid(String vipid) {
            this.vipid = vipid;
        }

        public String getIs_cycle() {
            return is_cycle;
        }

        public void setIs_cycle(String is_cycle) {
            this.is_cycle = is_cycle;
        }

        public String getIs_huabei() {
            return is_huabei;
        }

        public void setIs_huabei(String is_huabei) {
            this.is_huabei = is_huabei;
        }

        public String getHbtag() {
            return hbtag;
        }

        public void setHbtag(String hbtag) {
            this.hbtag = hbtag;
        }

        public String getIs_discount_price() {
            return is_discount_price;
        }

        public void setIs_discount_price(String is_discount_price) {
            this.is_discount_price = is_discount_price;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public String getText3() {
            return text3;
        }

        public void setText3(String text3) {
            this.text3 = text3;
        }

        public List<String> getPrivilege() {
            return privilege;
        }

        public void setPrivilege(List<String> privilege) {
            this.privilege = privilege;
        }

        public String getTitle_text_1() {
            return title_text_1;
        }

        public void setTitle_text_1(String title_text_1) {
            this.title_text_1 = title_text_1;
        }

        public String getTitle_text_2() {
            return title_text_2;
        }

        public void setTitle_text_2(String title_text_2) {
            this.title_text_2 = title_text_2;
        }

        public String getTitle_text_3() {
            return title_text_3;
        }

        public void setTitle_text_3(String title_text_3) {
            this.title_text_3 = title_text_3;
        }

        public String getTitle_text_4() {
            return title_text_4;
        }

        public void setTitle_text_4(String title_text_4) {
            this.title_text_4 = title_text_4;
        }

        public String getTitle_text_5() {
            return title_text_5;
        }

        public void setTitle_text_5(String title_text_5) {
            this.title_text_5 = title_text_5;
        }
    }
}
