/*
 * Carries a count and a list of browser login entries; each entry holds browser name, IP location
 * and login time as strings. The outer object and every ListBean implement Serializable, and the
 * list itself must also be serializable for the whole object to serialize.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 浏览器登录记录，按 IP 归属地分组
 */
public class BrowserLoginAddress implements Serializable {
    /**
     * count is a string set on its own, so nothing here keeps it equal to list.size(); either one
     * may be null.
     */
    private String count;
    private List<ListBean> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String browser_name;
        private String ip_home_place;
        private String login_time;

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
}
