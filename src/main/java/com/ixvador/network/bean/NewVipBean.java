/*
 * Holds a VIP page payload as a plain mutable object. The top-level bean has String fields, a list
 * of SvipsBean entries, one UserBean and three coupon beans, all filled through setters and read
 * back through getters. No method checks, converts or defaults a value, so every field stays null
 * until its setter runs and keeps whatever String it is given, including flags, prices and counts
 * that callers must parse themselves. Apart from field access, the only behaviour is toString,
 * which builds a one-line dump of the top-level fields. The nested types are static classes, so
 * each can be built and passed around without a NewVipBean instance.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are plain and not volatile, and no method is synchronized, so values set on one thread
 * are not guaranteed to be visible on another without outside synchronization.
 */
public class NewVipBean implements Serializable {

    /**
     * These four img2 fields are separate from dcxz_img, dcwxz_img, proxz_img and prowxz_img
     * below. Setting one never changes its counterpart, so a caller that wants both filled must
     * set both.
     */
    private String and_dcxz_img2;
    private String and_dcwxz_img2;
    private String and_proxz_img2;
    private String and_prowxz_img2;
    private String pro_tag_img;
    private String fmy_tag_img;
    /**
     * Stored by reference and null until setSvips runs. A caller iterating it must handle both
     * null and an empty list.
     */
    private List<SvipsBean> svips;
    private UserBean user;
    /**
     * The three coupon fields each have their own type, even though those classes share the same
     * seven fields. A coupon object can only go into the field whose type matches.
     */
    private NewCoupon20Bean new_coupon_20;
    private NewCoupon50Bean new_coupon_50;
    private NewCoupon88Bean new_coupon_88;
    private String dcxz_img;
    private String dcwxz_img;
    private String proxz_img;
    private String prowxz_img;
    private String pro_privilege_list_img;
    private String fmy_privilege_list_img;
    private String privilege_compare_img;
    /**
     * Flag-like values are kept as Strings, so a check must compare text. Calling equals on a
     * literal with the field as argument returns false for null instead of throwing.
     */
    private String is_alipay_discount;
    private String is_youth_vip;
    /**
     * Held as text. Integer.parseInt on this value throws NumberFormatException when it is null or
     * not all digits, so a count must be parsed defensively.
     */
    private String day_down_total;

    /**
     * Builds a one-line dump whose field order differs from the declaration order: the tag and
     * img2 fields come last.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null field prints as 'null' and cannot
        // be told apart from the text "null". The nested beans are concatenated through their own
        // toString. No nested class here overrides it, so user and the coupons print as Object's
        // class-name-and-hash form, and svips prints each element the same way.
        return "NewVipBean{" +
                "svips=" + svips +
                ", user=" + user +
                ", new_coupon_20=" + new_coupon_20 +
                ", new_coupon_50=" + new_coupon_50 +
                ", new_coupon_88=" + new_coupon_88 +
                ", dcxz_img='" + dcxz_img + '\'' +
                ", dcwxz_img='" + dcwxz_img + '\'' +
                ", proxz_img='" + proxz_img + '\'' +
                ", prowxz_img='" + prowxz_img + '\'' +
                ", pro_privilege_list_img='" + pro_privilege_list_img + '\'' +
                ", fmy_privilege_list_img='" + fmy_privilege_list_img + '\'' +
                ", privilege_compare_img='" + privilege_compare_img + '\'' +
                ", is_alipay_discount='" + is_alipay_discount + '\'' +
                ", is_youth_vip='" + is_youth_vip + '\'' +
                ", day_down_total='" + day_down_total + '\'' +
                ", pro_tag_img='" + pro_tag_img + '\'' +
                ", fmy_tag_img='" + fmy_tag_img + '\'' +
                ", and_dcxz_img2='" + and_dcxz_img2 + '\'' +
                ", and_dcwxz_img2='" + and_dcwxz_img2 + '\'' +
                ", and_proxz_img2='" + and_proxz_img2 + '\'' +
                ", and_prowxz_img2='" + and_prowxz_img2 + '\'' +
                '}';
    }

    public String getAnd_dcxz_img2() {
        return and_dcxz_img2;
    }

    public void setAnd_dcxz_img2(String and_dcxz_img2) {
        this.and_dcxz_img2 = and_dcxz_img2;
    }

    public String getAnd_dcwxz_img2() {
        return and_dcwxz_img2;
    }

    public void setAnd_dcwxz_img2(String and_dcwxz_img2) {
        this.and_dcwxz_img2 = and_dcwxz_img2;
    }

    public String getAnd_proxz_img2() {
        return and_proxz_img2;
    }

    public void setAnd_proxz_img2(String and_proxz_img2) {
        this.and_proxz_img2 = and_proxz_img2;
    }

    public String getAnd_prowxz_img2() {
        return and_prowxz_img2;
    }

    public void setAnd_prowxz_img2(String and_prowxz_img2) {
        this.and_prowxz_img2 = and_prowxz_img2;
    }

    public String getPro_tag_img() {
        return pro_tag_img;
    }

    public void setPro_tag_img(String pro_tag_img) {
        this.pro_tag_img = pro_tag_img;
    }

    public String getFmy_tag_img() {
        return fmy_tag_img;
    }

    public void setFmy_tag_img(String fmy_tag_img) {
        this.fmy_tag_img = fmy_tag_img;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<SvipsBean> getSvips() {
        return svips;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up
     * through getSvips.
     */
    public void setSvips(List<SvipsBean> svips) {
        this.svips = svips;
    }

    /**
     * Null until setUser runs. Callers reading user fields must check the result first.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Returns null when no coupon was set. Each of the three coupon getters must be checked on its
     * own.
     */
    public NewCoupon20Bean getNew_coupon_20() {
        return new_coupon_20;
    }

    public void setNew_coupon_20(NewCoupon20Bean new_coupon_20) {
        this.new_coupon_20 = new_coupon_20;
    }

    public NewCoupon50Bean getNew_coupon_50() {
        return new_coupon_50;
    }

    public void setNew_coupon_50(NewCoupon50Bean new_coupon_50) {
        this.new_coupon_50 = new_coupon_50;
    }

    public NewCoupon88Bean getNew_coupon_88() {
        return new_coupon_88;
    }

    public void setNew_coupon_88(NewCoupon88Bean new_coupon_88) {
        this.new_coupon_88 = new_coupon_88;
    }

    /**
     * Independent of getAnd_dcxz_img2. The two getters can return different values, or one can be
     * null while the other is set.
     */
    public String getDcxz_img() {
        return dcxz_img;
    }

    public void setDcxz_img(String dcxz_img) {
        this.dcxz_img = dcxz_img;
    }

    public String getDcwxz_img() {
        return dcwxz_img;
    }

    public void setDcwxz_img(String dcwxz_img) {
        this.dcwxz_img = dcwxz_img;
    }

    public String getProxz_img() {
        return proxz_img;
    }

    public void setProxz_img(String proxz_img) {
        this.proxz_img = proxz_img;
    }

    public String getProwxz_img() {
        return prowxz_img;
    }

    public void setProwxz_img(String prowxz_img) {
        this.prowxz_img = prowxz_img;
    }

    public String getPro_privilege_list_img() {
        return pro_privilege_list_img;
    }

    public void setPro_privilege_list_img(String pro_privilege_list_img) {
        this.pro_privilege_list_img = pro_privilege_list_img;
    }

    public String getFmy_privilege_list_img() {
        return fmy_privilege_list_img;
    }

    public void setFmy_privilege_list_img(String fmy_privilege_list_img) {
        this.fmy_privilege_list_img = fmy_privilege_list_img;
    }

    public String getPrivilege_compare_img() {
        return privilege_compare_img;
    }

    public void setPrivilege_compare_img(String privilege_compare_img) {
        this.privilege_compare_img = privilege_compare_img;
    }

    /**
     * Returns the raw String. Any truth test belongs to the caller, and null is a possible result.
     */
    public String getIs_alipay_discount() {
        return is_alipay_discount;
    }

    public void setIs_alipay_discount(String is_alipay_discount) {
        this.is_alipay_discount = is_alipay_discount;
    }

    public String getIs_youth_vip() {
        return is_youth_vip;
    }

    public void setIs_youth_vip(String is_youth_vip) {
        this.is_youth_vip = is_youth_vip;
    }

    public String getDay_down_total() {
        return day_down_total;
    }

    public void setDay_down_total(String day_down_total) {
        this.day_down_total = day_down_total;
    }

    /**
     * One entry of the svips list. Every value, including prices and flags, is a String. This is
     * the only nested class here declared Serializable.
     */
    public static class SvipsBean implements Serializable {

        /**
         * An identifier kept as text. Comparing two entries by id needs equals, not ==.
         */
        private String vipid;
        /**
         * price, oprice and unit_price are stored apart from price_text, oprice_text and
         * unit_price_text. Setting a number never fills or updates its text field, so each pair
         * must be set separately.
         */
        private String price;
        private String oprice;
        private String unit_price;
        /**
         * A flag stored as a String. A null here and an unrecognised value reach the caller the
         * same way, as whatever text was set.
         */
        private String is_discount_price;
        private String title;
        private String activity_price;
        /**
         * Each of these is_ flags is an independent String. Nothing in this class ties
         * is_coupon20, is_coupon50 or is_coupon88 to the outer coupon fields, so a caller linking
         * them must do so itself.
         */
        private String is_cycle;
        private String is_huabei;
        private String is_coupon20;
        private String is_coupon50;
        private String is_coupon88;
        /**
         * hbunit, hbtag and hbtip are plain Strings with no relation enforced between them. Any
         * one may be null while the others are set.
         */
        private String hbunit;
        private String hbtag;
        private String hbtip;
        /**
         * unit_text is separate from unit_price_text. A display combining them must handle either
         * being null.
         */
        private String unit_price_text;
        private String unit_text;
        private String oprice_text;
        private String price_text;

        public String getIs_discount_price() {
            return is_discount_price;
        }

        public void setIs_discount_price(String is_discount_price) {
            this.is_discount_price = is_discount_price;
        }

        public String getOprice_text() {
            return oprice_text;
        }

        public void setOprice_text(String oprice_text) {
            this.oprice_text = oprice_text;
        }

        public String getVipid() {
            return vipid;
        }

        public void setVipid(String vipid) {
            this.vipid = vipid;
        }

        /**
         * Returns the price as text. Turning it into a number, for example with new BigDecimal,
         * throws NumberFormatException on null-free malformed text and NullPointerException on
         * null.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getOprice() {
            return oprice;
        }

        public void setOprice(String oprice) {
            this.oprice = oprice;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getUnit_price_text() {
            return unit_price_text;
        }

        public void setUnit_price_text(String unit_price_text) {
            this.unit_price_text = unit_price_text;
        }

        public String getUnit_text() {
            return unit_text;
        }

        public void setUnit_text(String unit_text) {
            this.unit_text = unit_text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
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

        public String getIs_coupon20() {
            return is_coupon20;
        }

        public void setIs_coupon20(String is_coupon20) {
            this.is_coupon20 = is_coupon20;
        }

        public String getIs_coupon50() {
            return is_coupon50;
        }

        public void setIs_coupon50(String is_coupon50) {
            this.is_coupon50 = is_coupon50;
        }

        public String getIs_coupon88() {
            return is_coupon88;
        }

        public void setIs_coupon88(String is_coupon88) {
            this.is_coupon88 = is_coupon88;
        }

        public String getHbtip() {
            return hbtip;
        }

        public void setHbtip(String hbtip) {
            this.hbtip = hbtip;
        }

        public String getHbunit() {
            return hbunit;
        }

        public void setHbunit(String hbunit) {
            this.hbunit = hbunit;
        }

        public String getHbtag() {
            return hbtag;
        }

        public void setHbtag(String hbtag) {
            this.hbtag = hbtag;
        }
    }

    /**
     * Holds the account state read alongside the VIP list. It is not declared Serializable and
     * does not override toString, so the outer toString prints it in Object's default form.
     */
    public static class UserBean {

        /**
         * issvip, isprovip and isyouvip are three separate Strings. No code here keeps them
         * consistent, so any combination, including all set or all null, can be stored.
         */
        private String issvip;
        private String isprovip;
        private String isyouvip;
        /**
         * uname, account and ulogo are stored as given, with no trimming or checks. An empty
         * string and null stay distinct.
         */
        private String uname;
        private String account;
        private String ulogo;
        /**
         * A flag kept as text like the others. It is not checked against endtime, so the two can
         * disagree.
         */
        private String isever;
        /**
         * endtime, private_endtime and youth_endtime are Strings with no format imposed here. A
         * caller comparing dates must parse each one and handle null.
         */
        private String endtime;
        private String private_endtime;
        private String youth_endtime;

        public String getIssvip() {
            return issvip;
        }

        public void setIssvip(String issvip) {
            this.issvip = issvip;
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

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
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

        public String getIsever() {
            return isever;
        }

        public void setIsever(String isever) {
            this.isever = isever;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getPrivate_endtime() {
            return private_endtime;
        }

        public void setPrivate_endtime(String private_endtime) {
            this.private_endtime = private_endtime;
        }

        public String getYouth_endtime() {
            return youth_endtime;
        }

        public void setYouth_endtime(String youth_endtime) {
            this.youth_endtime = youth_endtime;
        }
    }

    /**
     * Same seven String fields as NewCoupon50Bean and NewCoupon88Bean, but with no shared
     * supertype or interface. Code handling all three must be written once per type or copy the
     * fields across.
     */
    public static class NewCoupon20Bean {

        private String id;
        private String name;
        /**
         * The amount is stored as text. Arithmetic needs parsing, which fails on null or
         * non-numeric input.
         */
        private String remit;
        private String logo;
        /**
         * Held as a single String. Whether it names one id or several is not decided here, and
         * matching it against SvipsBean.vipid is left to the caller.
         */
        private String support_vip_id;
        /**
         * A type marker kept as text. Branching on it must compare strings and cover null.
         */
        private String coup_type;
        /**
         * A usability flag stored as a String. Nothing here sets it from the other fields, so it
         * reflects only what the setter was given.
         */
        private String can_use;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemit() {
            return remit;
        }

        public void setRemit(String remit) {
            this.remit = remit;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSupport_vip_id() {
            return support_vip_id;
        }

        public void setSupport_vip_id(String support_vip_id) {
            this.support_vip_id = support_vip_id;
        }

        public String getCoup_type() {
            return coup_type;
        }

        public void setCoup_type(String coup_type) {
            this.coup_type = coup_type;
        }

        public String getCan_use() {
            return can_use;
        }

        public void setCan_use(String can_use) {
            this.can_use = can_use;
        }
    }

    /**
     * Shape identical to NewCoupon20Bean. Any field added to one must be added to the others by
     * hand to keep them alike.
     */
    public static class NewCoupon50Bean {

        private String id;
        private String name;
        private String remit;
        private String logo;
        private String support_vip_id;
        private String coup_type;
        private String can_use;

        /**
         * Returns the stored id unchanged, or null when setId was never called.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemit() {
            return remit;
        }

        public void setRemit(String remit) {
            this.remit = remit;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSupport_vip_id() {
            return support_vip_id;
        }

        public void setSupport_vip_id(String support_vip_id) {
            this.support_vip_id = support_vip_id;
        }

        public String getCoup_type() {
            return coup_type;
        }

        public void setCoup_type(String coup_type) {
            this.coup_type = coup_type;
        }

        /**
         * Returns can_use as stored. A caller deciding eligibility must interpret the text itself.
         */
        public String getCan_use() {
            return can_use;
        }

        public void setCan_use(String can_use) {
            this.can_use = can_use;
        }
    }

    /**
     * The third coupon type with the same fields. Like the other two, it is not Serializable and
     * keeps Object's toString.
     */
    public static class NewCoupon88Bean {

        private String id;
        private String name;
        private String remit;
        private String logo;
        private String support_vip_id;
        private String coup_type;
        private String can_use;

        /**
         * Returns the raw id or null, with no fallback value.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemit() {
            return remit;
        }

        public void setRemit(String remit) {
            this.remit = remit;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSupport_vip_id() {
            return support_vip_id;
        }

        public void setSupport_vip_id(String support_vip_id) {
            this.support_vip_id = support_vip_id;
        }

        public String getCoup_type() {
            return coup_type;
        }

        public void setCoup_type(String coup_type) {
            this.coup_type = coup_type;
        }

        /**
         * Returns can_use as stored, or null when the setter was never called.
         */
        public String getCan_use() {
            return can_use;
        }

        /**
         * Accepts any String, null included, without validation.
         */
        public void setCan_use(String can_use) {
            this.can_use = can_use;
        }
    }
}
