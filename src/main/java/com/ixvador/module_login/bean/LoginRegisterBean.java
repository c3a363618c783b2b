/*
 * Carries the reply of a login or register call on top of JieMiBaseBean: a token, several status
 * strings and a list of accounts. Each account is a ListDTO holding a logo, username, login type,
 * user id and last login time. These entries are the items SelectAccountAdapter draws, one row
 * each. ListDTO is Serializable like its outer class, so the list can be passed along with the
 * bean.
 */
package com.ixvador.module_login.bean;

import com.ixvador.base.JieMiBaseBean;

import java.io.Serializable;
import java.util.List;

public class LoginRegisterBean extends JieMiBaseBean implements Serializable {

    private String token;
    private String ifphone;
    private String user_vip_status;
    private String login_mark;
    private String islan;
    private String open_private;
    /**
     * Nothing here gives it a default, so it stays null until set; callers should check it before
     * iterating or handing it to an adapter.
     */
    private List<ListDTO> list;

    public String getOpen_private() {
        return open_private;
    }

    public void setOpen_private(String open_private) {
        this.open_private = open_private;
    }

    public String getIfphone() {
        return ifphone;
    }

    public void setIfphone(String ifphone) {
        this.ifphone = ifphone;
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

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One saved account as shown in SelectAccountAdapter; every field is a plain string with no
     * defaults.
     */
    public static class ListDTO implements Serializable {

        /**
         * SelectAccountAdapter loads this with Glide; if the load fails, the default icon is
         * shown.
         */
        private String logo;
        private String username;
        /**
         * SelectAccountAdapter hides the type label when this is null or empty.
         */
        private String logintp;
        private String userid;
        /**
         * Shown exactly as stored in the adapter's time field; nothing here formats or parses it.
         */
        private String last_login_time;


        public String getLast_login_time() {
            return last_login_time;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
