/*
 * Serializable carrier for twelve String values about a user, each stored and returned unchanged
 * through a plain getter and setter pair. Nothing here validates, parses or links fields, so every
 * value is null until its setter runs, and anything numeric or flag-like is held as text.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    private String bindphone;
    private String iconInfo;
    private String islan;
    private String issvip;
    /**
     * Unrelated to the logo field of UserBaseModel; the two classes share no code or state, so
     * setting one never changes the other.
     */
    private String logo;
    /**
     * msg1, msg2 and msg3 are three independent slots; setting one leaves the others untouched,
     * and nothing here orders or combines them.
     */
    private String msg1;
    private String msg2;
    private String msg3;
    private String user_status;
    /**
     * Stored as a String, so a caller needing a number must parse it and handle null or
     * non-numeric text itself, since nothing here checks the format.
     */
    private String user_surplus_size;
    private String userid;
    private String username;

    public String getBindphone() {
        return bindphone;
    }

    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    public String getIconInfo() {
        return iconInfo;
    }

    public void setIconInfo(String iconInfo) {
        this.iconInfo = iconInfo;
    }

    public String getIslan() {
        return islan;
    }

    public void setIslan(String islan) {
        this.islan = islan;
    }

    public String getIssvip() {
        return issvip;
    }

    public void setIssvip(String issvip) {
        this.issvip = issvip;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getUser_surplus_size() {
        return user_surplus_size;
    }

    public void setUser_surplus_size(String user_surplus_size) {
        this.user_surplus_size = user_surplus_size;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
