/*
 * Holds the same four strings as LoginRegisterModel plus flid, each read and written through its
 * own getter and setter pair.
 */
package com.ixvador.network.model.login;

public class ThirdLoginModel {

    /**
     * These fields have no access modifier, so any class in com.ixvador.network.model.login can
     * read or assign them directly and skip the setters. The private fields of LoginRegisterModel
     * do not allow that.
     */
    String token;
    String user_vip_status;
    String flid;
    String islan;
    String open_private;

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
