/*
 * Holds the token, VIP status, login mark and islan strings on top of JieMiBaseBean, each through
 * a plain getter and setter with no default, so unset values stay null. Unlike LoginRegisterBean,
 * it does not itself declare Serializable and has no account list.
 */
package com.ixvador.module_login.bean;

import com.ixvador.base.JieMiBaseBean;

public class OneLoginBean extends JieMiBaseBean {

    private String token;
    private String user_vip_status;
    private String login_mark;
    private String islan;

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

    public String getUser_vip_status() {
        return user_vip_status;
    }

    public void setUser_vip_status(String user_vip_status) {
        this.user_vip_status = user_vip_status;
    }

    public String getLogin_mark() {
        return login_mark;
    }

    public void setLogin_mark(String login_mark) {
        this.login_mark = login_mark;
    }
}
