/*
 * Holds one user's account record as a flat set of text properties, each reached through a plain
 * getter and setter pair. Every field is a String, including those whose names read as flags,
 * times, counts or sizes, so any parsing or comparison is left to the code that reads them. The
 * class implements Serializable and its only fields are Strings, so an instance can be written out
 * with Java serialization. toString gives a one-line dump of most fields for logging.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until
 * something sets it.
 */
public class UserInfoBean implements Serializable {
    private String userid;
    private String username;
    private String logo;
    private String svipid;
    /**
     * issvip and the other is-prefixed fields are plain text. Nothing here turns them into
     * booleans, so each reader chooses which strings it treats as set and must handle null.
     */
    private String issvip;
    /**
     * endtime, private_endtime and max_endtime are stored exactly as given. There is no date
     * parsing and no ordering check among them, so a caller comparing them with the clock has to
     * parse the text itself.
     */
    private String endtime;
    private String slevel;
    private String islan;
    private String bindphone;
    private String user_status;
    private String isprivatesvip;
    private String private_endtime;
    private String ismaxsvip;
    private String max_endtime;
    /**
     * The three size fields stay as text. For arithmetic a reader must parse each one: with
     * user_max_size "100" and user_use_size "40", Long.parseLong gives 100 - 40 = 60. Parsing a
     * null or non-numeric value throws NumberFormatException at that call, not in this class.
     * Nothing here keeps user_surplus_size equal to that difference.
     */
    private String user_max_size;
    private String user_use_size;
    private String user_surplus_size;
    private String iconInfo;
    /**
     * msg1 to msg3 are independent slots with no ordering or fallback between them, and any of
     * them may be null.
     */
    private String msg1;
    private String msg2;
    private String msg3;
    private String user_open_subscribe;
    private String day_down_total;
    private String isyouvip;
    private String is_today_first_share;
    private String protag;
    private String pro_switch;
    /**
     * nickname sits beside username with its own accessors, and neither is derived from the other.
     */
    private String nickname;
    private String isever;

    public String getIsever() {
        return isever;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or validation, and the
     * last call wins.
     */
    public void setIsever(String isever) {
        this.isever = isever;
    }

    public String getPro_switch() {
        return pro_switch;
    }

    public void setPro_switch(String pro_switch) {
        this.pro_switch = pro_switch;
    }

    public String getProtag() {
        return protag;
    }

    public void setProtag(String protag) {
        this.protag = protag;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Concatenates the fields in declaration order from userid to pro_switch as name='value'. A
     * null field prints as the text null inside the quotes, as in userid='null'. nickname and
     * isever are not included, so they never appear in this output.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", logo='" + logo + '\'' +
                ", svipid='" + svipid + '\'' +
                ", issvip='" + issvip + '\'' +
                ", endtime='" + endtime + '\'' +
                ", slevel='" + slevel + '\'' +
                ", islan='" + islan + '\'' +
                ", bindphone='" + bindphone + '\'' +
                ", user_status='" + user_status + '\'' +
                ", isprivatesvip='" + isprivatesvip + '\'' +
                ", private_endtime='" + private_endtime + '\'' +
                ", ismaxsvip='" + ismaxsvip + '\'' +
                ", max_endtime='" + max_endtime + '\'' +
                ", user_max_size='" + user_max_size + '\'' +
                ", user_use_size='" + user_use_size + '\'' +
                ", user_surplus_size='" + user_surplus_size + '\'' +
                ", iconInfo='" + iconInfo + '\'' +
                ", msg1='" + msg1 + '\'' +
                ", msg2='" + msg2 + '\'' +
                ", msg3='" + msg3 + '\'' +
                ", user_open_subscribe='" + user_open_subscribe + '\'' +
                ", day_down_total='" + day_down_total + '\'' +
                ", isyouvip='" + isyouvip + '\'' +
                ", is_today_first_share='" + is_today_first_share + '\'' +
                ", protag='" + protag + '\'' +
                ", pro_switch='" + pro_switch + '\'' +
                '}';
    }

    public String getDay_down_total() {
        return day_down_total;
    }

    public void setDay_down_total(String day_down_total) {
        this.day_down_total = day_down_total;
    }

    public String getIsyouvip() {
        return isyouvip;
    }

    public void setIsyouvip(String isyouvip) {
        this.isyouvip = isyouvip;
    }

    public String getIs_today_first_share() {
        return is_today_first_share;
    }

    public void setIs_today_first_share(String is_today_first_share) {
        this.is_today_first_share = is_today_first_share;
    }

    public String getUser_open_subscribe() {
        return user_open_subscribe;
    }

    public void setUser_open_subscribe(String user_open_subscribe) {
        this.user_open_subscribe = user_open_subscribe;
    }

    public String getBindphone() {
        return bindphone;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    /**
     * userid is text, so two ids must be compared with equals rather than ==. Leading zeros or
     * extra spaces make otherwise equal ids differ.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }

    public String getMsg3() {
        return msg3;
    }

    public void setMsg3(String msg3) {
        this.msg3 = msg3;
    }

    public String getUser_surplus_size() {
        return user_surplus_size;
    }

    public void setUser_surplus_size(String user_surplus_size) {
        this.user_surplus_size = user_surplus_size;
    }

    public String getUser_max_size() {
        return user_max_size;
    }

    public void setUser_max_size(String user_max_size) {
        this.user_max_size = user_max_size;
    }

    public String getUser_use_size() {
        return user_use_size;
    }

    public void setUser_use_size(String user_use_size) {
        this.user_use_size = user_use_size;
    }

    public String getIsprivatesvip() {
        return isprivatesvip;
    }

    public void setIsprivatesvip(String isprivatesvip) {
        this.isprivatesvip = isprivatesvip;
    }

    public String getPrivate_endtime() {
        return private_endtime;
    }

    public void setPrivate_endtime(String private_endtime) {
        this.private_endtime = private_endtime;
    }

    public String getIsmaxsvip() {
        return ismaxsvip;
    }

    public void setIsmaxsvip(String ismaxsvip) {
        this.ismaxsvip = ismaxsvip;
    }

    public String getMax_endtime() {
        return max_endtime;
    }

    public void setMax_endtime(String max_endtime) {
        this.max_endtime = max_endtime;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getIslan() {
        return islan;
    }

    public void setIslan(String islan) {
        this.islan = islan;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getSvipid() {
        return svipid;
    }

    public void setSvipid(String svipid) {
        this.svipid = svipid;
    }

    public String getIssvip() {
        return issvip;
    }

    public void setIssvip(String issvip) {
        this.issvip = issvip;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getSlevel() {
        return slevel;
    }

    public void setSlevel(String slevel) {
        this.slevel = slevel;
    }
}
