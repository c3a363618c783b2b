/*
 * Models one device list response: top-level strings for the notice and the device counts, plus a
 * list of ListBean entries, one per device. Every value is a String, so count and limit need
 * parsing before any arithmetic, and no accessor checks or converts anything. Neither class
 * declares a serialVersionUID, so Java computes one from the class shape. Adding, removing or
 * renaming a field therefore makes earlier serialized copies unreadable.
 */
package com.ixvador.module_setting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 设备列表；ak/ed 为加密返回时的密钥与密文；message 为列表上方的提示，count/limit 为已用/可用台数
 */
public class DeviceBean implements Serializable {
    private String ak;
    private String ed;
    private String message;
    /**
     * count and limit are separate strings with no link enforced here. A caller comparing them
     * must parse both: for example, "3" and "5" give 3 of 5 used. It must also handle null or
     * non-numeric text.
     */
    private String count;
    private String limit;
    /**
     * list is null until set; each element is a ListBean below.
     */
    private List<ListBean> list;

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /** 一台设备；is_local 为 "1" 表示本机 */
    public static class ListBean implements Serializable {
        private String login_id;
        private String device_name;
        private String device_alias_name;
        private String device_type;
        private String sys_version;
        private String ip_home_place;
        private String login_time;
        /**
         * is_local holds text, not a boolean, so a test for the current device compares it with
         * "1"; any other value, null included, fails that test.
         */
        private String is_local;

        public String getLogin_id() {
            return login_id;
        }

        public void setLogin_id(String login_id) {
            this.login_id = login_id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_alias_name() {
            return device_alias_name;
        }

        public void setDevice_alias_name(String device_alias_name) {
            this.device_alias_name = device_alias_name;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public String getSys_version() {
            return sys_version;
        }

        public void setSys_version(String sys_version) {
            this.sys_version = sys_version;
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

        public String getIs_local() {
            return is_local;
        }

        public void setIs_local(String is_local) {
            this.is_local = is_local;
        }
    }
}
