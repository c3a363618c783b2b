package com.ixvador.network.bean;

/**
 * Fields have package access, so other classes in com.ixvador.network.bean can read or change them
 * directly without the accessors. All values are text and null until set.
 */
public class ThirdLoginBean {
    String token;
    String flid;

    public String getUser_vip_status() {
        return user_vip_status;
    }

    public void setUser_vip_status(String user_vip_status) {
        this.user_vip_status = user_vip_status;
    }

    String user_vip_status;

    public String getIslan() {
        return islan;
    }

    public void setIslan(String islan) {
        this.islan = islan;
    }

    String islan;
    String open_private;

    public String getOpen_private() {
        return open_private;
    }

    public void setOpen_private(String open_private) {
        this.open_private = open_private;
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
