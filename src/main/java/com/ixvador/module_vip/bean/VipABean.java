/*
 * Holds, through plain getters and setters with no logic, a tree of string-valued data. The outer
 * object carries three top-level strings, a SourceBean, a UserBean and a list of SvipsBean
 * entries, and the nested static classes below describe those branches. SourceBean fans out into
 * PrivilegeListBean, CouponListBean, AlwaysBean and a HeaderBean list. PrivilegeListBean and
 * AlwaysBean each hold a pro slot and a forever slot of their own type. Every type implements
 * Serializable, so the whole graph can go through Java serialization together, and no method
 * checks, converts or copies anything, so each value reads back exactly as it was set.
 */
package com.ixvador.module_vip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or renaming a field changes that id, and streams written before the change then fail to
 * read back. The same holds for every nested class in this file.
 */
public class VipABean implements Serializable {

    /**
     * Flags like this one are kept as String rather than boolean, so a caller must compare or
     * parse the text itself. A field that was never set is null, not false.
     */
    private String is_alipay_discount;
    private String is_youth_vip;
    private String day_down_total;
    /**
     * Stays null until setSource is called, because nothing here creates a default, so code
     * reading getSource must handle null.
     */
    private SourceBean source;
    private UserBean user;
    /**
     * getSvips returns this same list object, not a copy, so a caller that adds or removes items
     * changes the bean's own contents. For the bean to serialize, the list stored here at run time
     * must itself be Serializable, since the List interface does not require it.
     */
    private List<SvipsBean> svips;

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

    public SourceBean getSource() {
        return source;
    }

    public void setSource(SourceBean source) {
        this.source = source;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<SvipsBean> getSvips() {
        return svips;
    }

    public void setSvips(List<SvipsBean> svips) {
        this.svips = svips;
    }

    /**
     * The nested types are static, so they can be built without an enclosing VipABean instance. A
     * non-static inner class would need an outer object to be created and would pull that object
     * into serialization.
     */
    public static class SourceBean implements Serializable {

        /**
         * Keep field names as they stand: default Java serialization matches fields by name, so
         * renaming one drops its value when data serialized earlier is read.
         */
        private PrivilegeListBean privilege;
        private String pro_tag_img;
        private String fmy_tag_img;
        private String privilege_compare_img;
        private CouponListBean couponList;
        /**
         * Holds an AlwaysBean, whose pro and forever slots each carry a select string and a
         * not_select string.
         */
        private AlwaysBean bkzq;
        /**
         * VipBBean.SourceBean uses the same HeaderBean type, so changing HeaderBean's fields
         * changes the data of both beans.
         */
        private List<HeaderBean> header;

        public PrivilegeListBean getPrivilege() {
            return privilege;
        }

        public void setPrivilege(PrivilegeListBean privilege) {
            this.privilege = privilege;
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

        public String getPrivilege_compare_img() {
            return privilege_compare_img;
        }

        public void setPrivilege_compare_img(String privilege_compare_img) {
            this.privilege_compare_img = privilege_compare_img;
        }

        public CouponListBean getCouponList() {
            return couponList;
        }

        public void setCouponList(CouponListBean couponList) {
            this.couponList = couponList;
        }

        public AlwaysBean getBkzq() {
            return bkzq;
        }

        public void setBkzq(AlwaysBean bkzq) {
            this.bkzq = bkzq;
        }

        public List<HeaderBean> getHeader() {
            return header;
        }

        public void setHeader(List<HeaderBean> header) {
            this.header = header;
        }
    }

    /**
     * VipBBean's SourceBean also keeps a list of this type. Every field is a String, including the
     * two color values, so any conversion happens in the caller.
     */
    public static class HeaderBean implements Serializable {

        private String tag;
        private String bg;
        private String label;
        private String title;
        private String type;
        private String vipNameColor;
        private String vipTimeColor;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVipNameColor() {
            return vipNameColor;
        }

        public void setVipNameColor(String vipNameColor) {
            this.vipNameColor = vipNameColor;
        }

        public String getVipTimeColor() {
            return vipTimeColor;
        }

        public void setVipTimeColor(String vipTimeColor) {
            this.vipTimeColor = vipTimeColor;
        }
    }

    /**
     * Pairs two PrivilegeBean values under pro and forever. AlwaysBean uses the same two slot
     * names but holds PicBean values instead.
     */
    public static class PrivilegeListBean implements Serializable {

        private PrivilegeBean pro;
        private PrivilegeBean forever;

        public PrivilegeBean getPro() {
            return pro;
        }

        public void setPro(PrivilegeBean pro) {
            this.pro = pro;
        }

        public PrivilegeBean getForever() {
            return forever;
        }

        public void setForever(PrivilegeBean forever) {
            this.forever = forever;
        }

    }

    /**
     * max and value are both Strings, and nothing here ties the length of icon to either one, so a
     * reader cannot assume the list size matches a count held in max or value.
     */
    public static class PrivilegeBean implements Serializable {

        private String max;
        private String value;
        private List<IconBean> icon;

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<IconBean> getIcon() {
            return icon;
        }

        public void setIcon(List<IconBean> icon) {
            this.icon = icon;
        }

        /**
         * Because it is nested inside PrivilegeBean, outside code refers to it as
         * VipABean.PrivilegeBean.IconBean.
         */
        public static class IconBean implements Serializable {

            private String l;
            private String u;

            public String getL() {
                return l;
            }

            public void setL(String l) {
                this.l = l;
            }

            public String getU() {
                return u;
            }

            public void setU(String u) {
                this.u = u;
            }
        }
    }

    /**
     * Holds exactly three fixed coupon slots rather than a list. Each slot number matches one of
     * the is_coupon20, is_coupon50 and is_coupon88 strings in SvipsBean, so a new slot needs a
     * field and accessors here and, to keep the pattern, a matching string there.
     */
    public static class CouponListBean implements Serializable {

        private CouponBean coupon_20;
        private CouponBean coupon_50;
        private CouponBean coupon_88;

        public CouponBean getCoupon_20() {
            return coupon_20;
        }

        public void setCoupon_20(CouponBean coupon_20) {
            this.coupon_20 = coupon_20;
        }

        public CouponBean getCoupon_50() {
            return coupon_50;
        }

        public void setCoupon_50(CouponBean coupon_50) {
            this.coupon_50 = coupon_50;
        }

        public CouponBean getCoupon_88() {
            return coupon_88;
        }

        public void setCoupon_88(CouponBean coupon_88) {
            this.coupon_88 = coupon_88;
        }

    }

    /**
     * Has the same pro/forever shape as PrivilegeListBean, with the fields in the opposite order.
     * The order does not matter to the accessors or to default serialization, which matches fields
     * by name.
     */
    public static class AlwaysBean implements Serializable {

        private PicBean forever;
        private PicBean pro;

        public PicBean getForever() {
            return forever;
        }

        public void setForever(PicBean forever) {
            this.forever = forever;
        }

        public PicBean getPro() {
            return pro;
        }

        public void setPro(PicBean pro) {
            this.pro = pro;
        }
    }

    /**
     * select and not_select are a pair of strings with no rule linking them, so either one may be
     * null on its own.
     */
    public static class PicBean implements Serializable {

        private String not_select;
        private String select;

        public String getNot_select() {
            return not_select;
        }

        public void setNot_select(String not_select) {
            this.not_select = not_select;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }

    /**
     * Every status and time field is a String, so endtime, youth_endtime and private_endtime hold
     * whatever text was set and need parsing before any comparison. This type is separate from
     * VipBBean.UserBean even though many field names match, so one cannot be assigned to the
     * other.
     */
    public static class UserBean implements Serializable {

        private String issvip;
        private String isyouvip;
        private String isprovip;
        private String endtime;
        private String account;
        private String ulogo;
        private String frameUrl;
        private String uname;
        private String text_info;
        /**
         * isbVip uses different casing from issvip and isprovip, and its accessors are
         * getIsbVip/setIsbVip, so any lookup by name must use this exact spelling.
         */
        private String isbVip;
        private String isever;
        private String youth_endtime;
        private String private_endtime;

        public String getIssvip() {
            return issvip;
        }

        public void setIssvip(String issvip) {
            this.issvip = issvip;
        }

        public String getIsyouvip() {
            return isyouvip;
        }

        public void setIsyouvip(String isyouvip) {
            this.isyouvip = isyouvip;
        }

        public String getIsprovip() {
            return isprovip;
        }

        public void setIsprovip(String isprovip) {
            this.isprovip = isprovip;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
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

        public String getIsever() {
            return isever;
        }

        public void setIsever(String isever) {
            this.isever = isever;
        }

        public String getYouth_endtime() {
            return youth_endtime;
        }

        public void setYouth_endtime(String youth_endtime) {
            this.youth_endtime = youth_endtime;
        }

        public String getPrivate_endtime() {
            return private_endtime;
        }

        public void setPrivate_endtime(String private_endtime) {
            this.private_endtime = private_endtime;
        }
    }

    /**
     * One entry of the outer svips list. Prices such as oprice, activity_price, price and
     * unit_price are Strings, so arithmetic or sorting needs parsing first. Text forms such as
     * price_text and oprice_text are stored separately and are not derived from the numeric
     * fields.
     */
    public static class SvipsBean implements Serializable {

        private String title;
        private String oprice;
        private String activity_price;
        private String price;
        private String vipid;
        private String is_cycle;
        private String is_huabei;
        private String hbtag;
        /**
         * is_discount_price and the three is_couponNN strings are independent values. No code here
         * keeps them consistent with each other or with the slots in CouponListBean.
         */
        private String is_discount_price;
        private String is_coupon88;
        private String is_coupon50;
        private String is_coupon20;
        private String oprice_text;
        private String price_text;
        /**
         * unit_price is stored, not computed from price, so calling setPrice leaves unit_price,
         * unit_text and unit_price_text unchanged until they are set on their own.
         */
        private String unit_price;
        private String unit_text;
        private String unit_price_text;
        private String hbtip;
        private String hbunit;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOprice() {
            return oprice;
        }

        public void setOprice(String oprice) {
            this.oprice = oprice;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getIs_coupon88() {
            return is_coupon88;
        }

        public void setIs_coupon88(String is_coupon88) {
            this.is_coupon88 = is_coupon88;
        }

        public String getIs_coupon50() {
            return is_coupon50;
        }

        public void setIs_coupon50(String is_coupon50) {
            this.is_coupon50 = is_coupon50;
        }

        public String getIs_coupon20() {
            return is_coupon20;
        }

        public void setIs_coupon20(String is_coupon20) {
            this.is_coupon20 = is_coupon20;
        }

        public String getOprice_text() {
            return oprice_text;
        }

        public void setOprice_text(String oprice_text) {
            this.oprice_text = oprice_text;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getUnit_text() {
            return unit_text;
        }

        public void setUnit_text(String unit_text) {
            this.unit_text = unit_text;
        }

        public String getUnit_price_text() {
            return unit_price_text;
        }

        public void setUnit_price_text(String unit_price_text) {
            this.unit_price_text = unit_price_text;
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

    }
}
