/*
 * Holds the three strings needed to open the AI applet, read and written through getter and setter
 * pairs.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;

/**
 * 打开 AI 小程序的授权：小程序 id、页面路径、授权码
 */
public class AuthCodeBean implements Serializable {
    private String applet_id;
    private String jump_url;
    /**
     * The code is stored as given; this class neither checks nor expires it.
     */
    private String code;

    public String getApplet_id() {
        return applet_id;
    }

    public void setApplet_id(String applet_id) {
        this.applet_id = applet_id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
