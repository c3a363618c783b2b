/*
 * Wraps a single list of ListBean entries, each a flat record of thirteen strings and one list of
 * strings. The outer bean only stores and returns the list reference, and all field content lives
 * in the nested entries. Every field starts null and is filled only through setters, with no
 * checking of values.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class HaveTaskBean implements Serializable {
    /**
     * getList returns this same list object, so a caller that adds or removes entries changes this
     * bean's contents.
     */
    private List<HaveTaskBean.ListBean> list;

    public List<HaveTaskBean.ListBean> getList() {
        return list;
    }

    public void setList(List<HaveTaskBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created and serialized without an outer HaveTaskBean
     * instance. It implements Serializable itself because serializing the outer list writes each
     * element.
     */
    public static class ListBean implements Serializable {
        /**
         * Like c_time and end_time, this is unparsed text; no date format is checked or assumed by
         * this class.
         */
        private String audit_cycle_time;
        /**
         * A list of strings rather than one string. It is null until set, and the setter keeps the
         * caller's list reference rather than a copy of its own.
         */
        private List<String> avatars;
        private String c_time;
        private String comment;
        private String custom_flag;
        private String employer_avatar;
        private String end_time;
        private String is_afersale;
        private String name;
        private String pid;
        /**
         * reward, surplus_num and views are plain Strings, so sorting or arithmetic on them needs
         * parsing by the caller, which must cope with null and non-numeric text.
         */
        private String reward;
        private String surplus_num;
        private String tstatus;
        private String views;

        public String getAudit_cycle_time() {
            return audit_cycle_time;
        }

        public void setAudit_cycle_time(String audit_cycle_time) {
            this.audit_cycle_time = audit_cycle_time;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public String getC_time() {
            return c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCustom_flag() {
            return custom_flag;
        }

        public void setCustom_flag(String custom_flag) {
            this.custom_flag = custom_flag;
        }

        public String getEmployer_avatar() {
            return employer_avatar;
        }

        public void setEmployer_avatar(String employer_avatar) {
            this.employer_avatar = employer_avatar;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getIs_afersale() {
            return is_afersale;
        }

        public void setIs_afersale(String is_afersale) {
            this.is_afersale = is_afersale;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }

        public String getTstatus() {
            return tstatus;
        }

        public void setTstatus(String tstatus) {
            this.tstatus = tstatus;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }
}
