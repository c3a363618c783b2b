/*
 * Carries the notice shown after signing out a browser login location: five strings with no logic.
 * DeleteAddressDialog.withQuitLoginAddress feeds all five into the same text views used for device
 * notices, with browser_name in the device slot, and shows the extra browser row. A null title
 * becomes "提示" and other nulls become empty text.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;

/**
 * 退出某 IP 归属地的浏览器登录后的提示信息
 */
public class QuitLoginAddress implements Serializable {
    private String title;
    private String content;
    private String browser_name;
    private String ip_home_place;
    private String login_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBrowser_name() {
        return browser_name;
    }

    public void setBrowser_name(String browser_name) {
        this.browser_name = browser_name;
    }

    public String getIp_home_place() {
        return ip_home_place;
    }

    public void setIp_home_place(String ip_home_place) {
        this.ip_home_place = ip_home_place;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }
}
