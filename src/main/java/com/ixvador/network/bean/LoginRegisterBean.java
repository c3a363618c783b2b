/*
 * Holds four strings, token, open_private, islan and user_vip_status, with plain accessors and a
 * toString that lists all four.
 */
package com.ixvador.network.bean;

public class LoginRegisterBean {

    /**
     * Values are stored exactly as set, with no trimming or checks, and an unset field reads back
     * as null.
     */
    private String token;
    private String open_private;
    private String islan;
    private String user_vip_status;

    @Override
    public String toString() {
        // The summary prints the fields in declaration order, each quoted, and a null field shows
        // as the text null.
        return "LoginRegisterBean{" +
                "token='" + token + '\'' +
                ", open_private='" + open_private + '\'' +
                ", islan='" + islan + '\'' +
                ", user_vip_status='" + user_vip_status + '\'' +
                '}';
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpen_private() {
        return open_private;
    }

    public void setOpen_private(String open_private) {
        this.open_private = open_private;
    }

    public String getIslan() {
        return islan;
    }

    public void setIslan(String islan) {
        this.islan = islan;
    }

    public String getUser_vip_status() {
        return user_vip_status;
    }

    public void setUser_vip_status(String user_vip_status) {
        this.user_vip_status = user_vip_status;
    }
}
