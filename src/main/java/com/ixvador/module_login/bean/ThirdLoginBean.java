/*
 * Holds five reply strings: token, flid, islan, VIP status and open_private. The fields are public
 * as well as having getters and setters, so callers can read or write them directly without going
 * through the accessors. No defaults are set, so unset values are null. It implements neither
 * Serializable nor Parcelable.
 */
package com.ixvador.module_login.bean;

public class ThirdLoginBean {
    public String token;
    public String flid;
    public String islan;
    public String user_vip_status;
    public String open_private;

    public String getOpen_private() {
        return open_private;
    }

    public void setOpen_private(String open_private) {
        this.open_private = open_private;
    }

    public String getUser_vip_status() {
        return user_vip_status;
    }

    public void setUser_vip_status(String user_vip_status) {
        this.user_vip_status = user_vip_status;
    }

    public String getIslan() {
        return islan;
    }

    public void setIslan(String islan) {
        this.islan = islan;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFlid() {
        return flid;
    }

    public void setFlid(String flid) {
        this.flid = flid;
    }


}
