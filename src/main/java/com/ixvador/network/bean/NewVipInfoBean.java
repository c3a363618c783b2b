/*
 * Holds one VIP center response as a tree of value objects: the outer class owns the user record,
 * the list of plan entries, two older and three newer coupon shapes, the privilege and
 * private-user text lists, and a few display strings. Nothing here computes or checks a value, and
 * each getter returns the same reference its setter stored, so a caller that edits a returned list
 * is editing this bean's list. A nested object can be null as a whole, so test the parent, for
 * example getUser(), before calling its getters. None of these classes declares serialVersionUID,
 * so Java derives one from each class's shape, and adding or removing a field makes older
 * serialized copies fail to load with InvalidClassException.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response model for the VIP center. Every scalar here is a String, so flags and amounts have to
 * be compared as text, for example "1".equals(flag), or parsed before use. Any field the response
 * leaves out stays null, lists included, so check for null before iterating. This outer class and
 * every nested type implement Serializable.
 */
public class NewVipInfoBean implements Serializable {

    /**
     * The field comment lists three codes, held as text. Null, or any value outside them, matches
     * none of those codes, so code that branches on this field also has to handle the no-match
     * case.
     */
    private String if_send_private;     //是否可赠送蜂码：1-有权限（隐藏蜂码赠送）；2-有权限；3-无权限（区分非私有用户与私有用户，防止匹配不到sql权限用户 显示礼物
    /**
     * Holds one SvipsBean per priced entry. Each entry carries its own amounts, colours and font
     * sizes, so it can be drawn without reading any other field of this class.
     */
    private List<SvipsBean> svips;
    private UserBean user;
    /**
     * coupon20 and coupon50 are two separate classes with the same four fields. Neither can be
     * assigned to the other, so code shared by both has to copy fields or branch on the type.
     */
    private Coupon20Bean coupon20;
    private Coupon50Bean coupon50;
    private List<PrivilegeBean> privilege;
    /**
     * The three new_coupon_* fields use three more classes that share one seven-field shape: the
     * four older coupon fields plus support_vip_id, coup_type and can_use. By the coup_type notes
     * in those classes, the number in the field name is not the coup_type code: the 20 coupon is
     * listed as type 2 and the 50 coupon as type 1.
     */
    private NewCoupon20Bean new_coupon_20;
    private NewCoupon50Bean new_coupon_50;
    private NewCoupon88Bean new_coupon_88;

    /**
     * This list is separate from privilege. Each item carries its own title and colours, so a text
     * and its styling arrive together.
     */
    private List<PrivateSepcListBean> private_sepc_list;          //私有用户文案列表
    /**
     * These three display fields are single strings with no structure here. An image field holds
     * whatever text the response sent, so check it for null before loading from it.
     */
    private String vip_activity_text;           // 普通用户vip中心，活动开始文案
    private String privilege_list_img;           // 普通用户vip中心，会员权益列表图片
    private String send_private_img;           //私有用户赠送vip-蜂码内容去购买，底部刷新 可截取此取除去vip部分

    public String getIf_send_private() {
        return if_send_private;
    }

    public void setIf_send_private(String if_send_private) {
        this.if_send_private = if_send_private;
    }

    public List<SvipsBean> getSvips() {
        return svips;
    }

    public void setSvips(List<SvipsBean> svips) {
        this.svips = svips;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public Coupon20Bean getCoupon20() {
        return coupon20;
    }

    public void setCoupon20(Coupon20Bean coupon20) {
        this.coupon20 = coupon20;
    }

    public Coupon50Bean getCoupon50() {
        return coupon50;
    }

    public void setCoupon50(Coupon50Bean coupon50) {
        this.coupon50 = coupon50;
    }

    public List<PrivilegeBean> getPrivilege() {
        return privilege;
    }

    public void setPrivilege(List<PrivilegeBean> privilege) {
        this.privilege = privilege;
    }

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

    public List<PrivateSepcListBean> getPrivate_sepc_list() {
        return private_sepc_list;
    }

    public void setPrivate_sepc_list(List<PrivateSepcListBean> private_sepc_list) {
        this.private_sepc_list = private_sepc_list;
    }

    public String getVip_activity_text() {
        return vip_activity_text;
    }

    public void setVip_activity_text(String vip_activity_text) {
        this.vip_activity_text = vip_activity_text;
    }

    public String getPrivilege_list_img() {
        return privilege_list_img;
    }

    public void setPrivilege_list_img(String privilege_list_img) {
        this.privilege_list_img = privilege_list_img;
    }

    public String getSend_private_img() {
        return send_private_img;
    }

    public void setSend_private_img(String send_private_img) {
        this.send_private_img = send_private_img;
    }

    /**
     * Builds a one-line dump for logs. String fields are wrapped in single quotes, while lists and
     * nested beans are not. No nested class here overrides toString, so user prints as a class
     * name plus a hash code, and svips prints as a bracketed list of such names, not their
     * contents. A field added to the class is left out of the dump until it is added here too.
     */
    @Override
    public String toString() {
        return "NewVipInfoBean{" +
                "svips=" + svips +
                ", user=" + user +
                ", coupon20=" + coupon20 +
                ", coupon50=" + coupon50 +
                ", privilege=" + privilege +
                ", new_coupon_20=" + new_coupon_20 +
                ", new_coupon_50=" + new_coupon_50 +
                ", new_coupon_88=" + new_coupon_88 +
                ", private_sepc_list=" + private_sepc_list +
                ", vip_activity_text='" + vip_activity_text + '\'' +
                ", privilege_list_img='" + privilege_list_img + '\'' +
                ", send_private_img='" + send_private_img + '\'' +
                ", if_send_private='" + if_send_private + '\'' +
                '}';
    }

    /**
     * Holds the display and price data for one svips entry. Every amount is text: Integer.parseInt
     * throws NumberFormatException on "19.9" and also on null, so check for null and parse with a
     * decimal type such as BigDecimal. Nothing here relates one field to another; each value is
     * exactly what the response sent.
     */
    public static class SvipsBean implements Serializable {
        /**
         * cycleprice : 周期单价
         * cycle_title：续费周期提示
         * cycle_day_text ：周期天单价提示
         * cycle_dayunitprice ：周期天单价
         */

        private String title;
        private String hottip;
        private String day_text;
        private String dayunit;
        private String dayunitprice;
        /**
         * Both colour fields are text that the caller has to parse. Each is paired with the font
         * size field named after it below, so a style change involves both halves of the pair.
         */
        private String spec_color;
        private String norm_color;
        private String unit_text;
        private String unit_fontsize;
        private String vipid;
        /**
         * Compare price and oprice only after parsing them. As text, "100".compareTo("9.9") is
         * negative, because '1' sorts before '9', even though 100 is the larger amount.
         */
        private String price;
        private String oprice;
        private String hbtag;
        private String hbtip;
        private String unit;
        /**
         * The four cycle_* fields form a second set beside price, day_text and dayunitprice, as
         * the notes at the top of the class describe. No code here computes one set from the
         * other, so showing the cycle set means reading these four fields directly.
         */
        private String cycleprice;
        private String cycle_title;
        private String cycle_day_text;
        private String cycle_dayunitprice;

        /**
         * Font sizes are text as well. Float.parseFloat("14") gives 14.0, but a null throws
         * NullPointerException, so supply a default for any size the response leaves out.
         */
        private String spec_fontsize;       //特价文字大小       绑定spec_color
        private String norm_fontsize;       //原价文字大小       绑定norm_color
        /**
         * The three provip_* style fields and the two send_provip_* fields below are filled
         * independently, so any of the five can be null while the others are set.
         */
        private String provip_text_color;   //买赠文字颜色
        private String provip_back_color;   //买赠背景颜色
        private String provip_fontsize;     //买赠文字大小

        /**
         * This is a count held as text, so parse it before doing arithmetic. "0" and null are
         * different values, and code has to decide how to treat each.
         */
        private String send_provip_day;     //赠送天数
        private String send_provip_text;    //赠送文字


        public String getSend_provip_day() {
            return send_provip_day;
        }

        public void setSend_provip_day(String send_provip_day) {
            this.send_provip_day = send_provip_day;
        }

        public String getUnit_text() {
            return unit_text;
        }

        public void setUnit_text(String unit_text) {
            this.unit_text = unit_text;
        }

        public String getUnit_fontsize() {
            return unit_fontsize;
        }

        public void setUnit_fontsize(String unit_fontsize) {
            this.unit_fontsize = unit_fontsize;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHottip() {
            return hottip;
        }

        public void setHottip(String hottip) {
            this.hottip = hottip;
        }

        public String getDay_text() {
            return day_text;
        }

        public void setDay_text(String day_text) {
            this.day_text = day_text;
        }

        public String getDayunit() {
            return dayunit;
        }

        public void setDayunit(String dayunit) {
            this.dayunit = dayunit;
        }

        public String getDayunitprice() {
            return dayunitprice;
        }

        public void setDayunitprice(String dayunitprice) {
            this.dayunitprice = dayunitprice;
        }

        public String getSpec_color() {
            return spec_color;
        }

        public void setSpec_color(String spec_color) {
            this.spec_color = spec_color;
        }

        public String getNorm_color() {
            return norm_color;
        }

        public void setNorm_color(String norm_color) {
            this.norm_color = norm_color;
        }

        public String getSend_provip_text() {
            return send_provip_text;
        }

        public void setSend_provip_text(String send_provip_text) {
            this.send_provip_text = send_provip_text;
        }

        public String getProvip_text_color() {
            return provip_text_color;
        }

        public void setProvip_text_color(String provip_text_color) {
            this.provip_text_color = provip_text_color;
        }

        public String getProvip_back_color() {
            return provip_back_color;
        }

        public void setProvip_back_color(String provip_back_color) {
            this.provip_back_color = provip_back_color;
        }

        public String getProvip_fontsize() {
            return provip_fontsize;
        }

        public void setProvip_fontsize(String provip_fontsize) {
            this.provip_fontsize = provip_fontsize;
        }

        public String getSpec_fontsize() {
            return spec_fontsize;
        }

        public void setSpec_fontsize(String spec_fontsize) {
            this.spec_fontsize = spec_fontsize;
        }

        public String getNorm_fontsize() {
            return norm_fontsize;
        }

        public void setNorm_fontsize(String norm_fontsize) {
            this.norm_fontsize = norm_fontsize;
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

        public String getOprice() {
            return oprice;
        }

        public void setOprice(String oprice) {
            this.oprice = oprice;
        }

        public String getHbtag() {
            return hbtag;
        }

        public void setHbtag(String hbtag) {
            this.hbtag = hbtag;
        }

        public String getHbtip() {
            return hbtip;
        }

        public void setHbtip(String hbtip) {
            this.hbtip = hbtip;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCycleprice() {
            return cycleprice;
        }

        public void setCycleprice(String cycleprice) {
            this.cycleprice = cycleprice;
        }

        public String getCycle_title() {
            return cycle_title;
        }

        public void setCycle_title(String cycle_title) {
            this.cycle_title = cycle_title;
        }

        public String getCycle_day_text() {
            return cycle_day_text;
        }

        public void setCycle_day_text(String cycle_day_text) {
            this.cycle_day_text = cycle_day_text;
        }

        public String getCycle_dayunitprice() {
            return cycle_dayunitprice;
        }

        public void setCycle_dayunitprice(String cycle_dayunitprice) {
            this.cycle_dayunitprice = cycle_dayunitprice;
        }
    }

    /**
     * Holds the current user's status as text. issvip and isprivatevip are separate fields, each
     * with its own end time in endtime and private_endtime. Nothing here stops both from being set
     * at once, so read each expiry from its own field. The end times are strings whose format this
     * class doesn't fix, so parse them before comparing them with a clock.
     */
    public static class UserBean implements Serializable {

        private String issvip;
        private String isprivatevip;

        private String uname;
        private String account;
        private String slevel;
        private String ulogo;
        private String endtime;
        private String private_endtime;
        private String isever;
        /**
         * "1".equals(getCan_use... style tests return false for null, so an absent value behaves
         * the same as the documented 0.
         */
        private String can_send_provip;         //是否可赠送月会员，1-是，0-否

        public String getIssvip() {
            return issvip;
        }

        public void setIssvip(String issvip) {
            this.issvip = issvip;
        }

        public String getIsprivatevip() {
            return isprivatevip;
        }

        public void setIsprivatevip(String isprivatevip) {
            this.isprivatevip = isprivatevip;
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

        public String getSlevel() {
            return slevel;
        }

        public void setSlevel(String slevel) {
            this.slevel = slevel;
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


        public String getCan_send_provip() {
            return can_send_provip;
        }

        public void setCan_send_provip(String can_send_provip) {
            this.can_send_provip = can_send_provip;
        }

    }

    /**
     * Holds four text fields and has no behaviour. Coupon50Bean below has the same fields and
     * accessors but is a separate type, so a change to one has to be repeated in the other by
     * hand.
     */
    public static class Coupon20Bean implements Serializable {

        private String id;
        private String name;
        private String remit;
        private String logo;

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
    }

    /**
     * Has the same shape as Coupon20Bean, and the two share no parent type.
     */
    public static class Coupon50Bean implements Serializable {

        private String id;
        private String name;
        private String remit;
        private String logo;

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
    }

    /**
     * One entry of the privilege list. It holds a logo and a name as text, and either one is null
     * when the response omits it.
     */
    public static class PrivilegeBean implements Serializable {

        private String logo;
        private String name;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Adds support_vip_id, coup_type and can_use to the older coupon fields. can_use is text, so
     * "1".equals(getCan_use()) is the test for usable, and a null reads as not usable under that
     * test.
     */
    public static class NewCoupon20Bean implements Serializable {
        /**
         * coup_type : 1-50  2-20  3--88
         * can_use : 0-不可用 ,1可用
         */

        private String id;
        private String name;
        private String remit;
        private String logo;
        /**
         * This id is text, so any match against another id is a string comparison: "7" and "07"
         * are not equal.
         */
        private String support_vip_id;
        private String coup_type;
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
     * Has the same seven fields as NewCoupon20Bean and NewCoupon88Bean. The three classes share no
     * parent type, so a change to one shape has to be repeated in the other two.
     */
    public static class NewCoupon50Bean implements Serializable {
        /**
         * coup_type : 1-50  2-20  3--88
         * can_use : 0-不可用 ,1可用
         */

        private String id;
        private String name;
        private String remit;
        private String logo;
        private String support_vip_id;
        private String coup_type;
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
     * The third copy of the seven-field coupon shape. It keeps the same coup_type and can_use
     * codes as the other two.
     */
    public static class NewCoupon88Bean implements Serializable {
        /**
         * coup_type : 1-50  2-20  3--88
         * can_use : 0-不可用 ,1可用
         */

        private String id;
        private String name;
        private String remit;
        private String logo;
        private String support_vip_id;
        private String coup_type;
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
     * Holds one styled text entry for private users. Unlike every other id in this file, id is an
     * int, so an absent value reads as 0 instead of null. Comparing it with a String id needs
     * String.valueOf or Integer.parseInt first.
     */
    public static class PrivateSepcListBean implements Serializable {

        private int id;
        private String title;
        /**
         * Both colours are text and have to be parsed by whoever draws the entry. Either one can
         * be null while title is set.
         */
        private String title_color;
        private String back_color;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_color() {
            return title_color;
        }

        public void setTitle_color(String title_color) {
            this.title_color = title_color;
        }

        public String getBack_color() {
            return back_color;
        }

        public void setBack_color(String back_color) {
            this.back_color = back_color;
        }
    }
}
