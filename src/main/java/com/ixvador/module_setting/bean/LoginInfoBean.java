/*
 * Carries login results as flat strings plus a list of UsernameBean entries. No field is required
 * and nothing here checks which ones are set, so a caller must test each for null before use.
 * DeleteAddressDialog.withLoginInfo passes title, content, device_name, ip_home_place and
 * login_time to its text views. It substitutes "提示" for a null title and empty text for the other
 * nulls, and does not read device_type.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 登录结果：token；login_mark 为设备超限时进入设备管理的凭证；list 为同一账号下的多个用户；其余字段为被退出设备的提示信息（标题、内容、设备、IP 归属地、登录时间）
 */
public class LoginInfoBean implements Serializable {
    private String token;
    /**
     * login_mark is only stored; nothing in this class ties it to token, so both may be set or
     * both null.
     */
    private String login_mark;
    private String username;
    private String full_phone;
    /**
     * Declared as ArrayList rather than List, so setList accepts only an ArrayList and getList
     * returns one without a cast.
     */
    private ArrayList<UsernameBean> list;
    private String title;
    private String content;
    private String device_name;
    private String device_type;
    private String ip_home_place;
    /**
     * login_time is shown verbatim by DeleteAddressDialog, so it appears in whatever format was
     * set here.
     */
    private String login_time;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogin_mark() {
        return login_mark;
    }

    public void setLogin_mark(String login_mark) {
        this.login_mark = login_mark;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFull_phone() {
        return full_phone;
    }

    public void setFull_phone(String full_phone) {
        this.full_phone = full_phone;
    }

    public ArrayList<UsernameBean> getList() {
        return list;
    }

    public void setList(ArrayList<UsernameBean> list) {
        this.list = list;
    }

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

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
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

    /** 账号密码登录时匹配到的一个用户 */
    public static class UsernameBean implements Serializable {
        private String user_id;
        private String username;
        /**
         * logintp and last_login_time are raw strings with no parsing, so sorting users by last
         * login needs the time parsed first.
         */
        private String logintp;
        private String logo;
        private String last_login_time;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getLogintp() {
            return logintp;
        }

        public void setLogintp(String logintp) {
            this.logintp = logintp;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }
    }
}
