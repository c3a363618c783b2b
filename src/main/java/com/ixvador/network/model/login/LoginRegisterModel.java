/*
 * Holds a token plus user_vip_status, islan and open_private as strings, each with its own getter
 * and setter.
 */
package com.ixvador.network.model.login;

public class LoginRegisterModel {

    /**
     * The same four fields appear in ThirdLoginModel, but the two classes share no supertype, so
     * code handling both must read or copy each field separately.
     */
    private String token;
    private String user_vip_status;
    private String islan;
    private String open_private;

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
}
