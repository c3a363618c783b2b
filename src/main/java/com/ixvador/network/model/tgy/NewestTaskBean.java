/*
 * Wraps a list of task entries, each a ListBean of string fields and avatar lists. The outer bean
 * holds only that list. Every scalar in ListBean is kept as a String, so any parsing into numbers
 * or dates happens in the code that reads it. Nothing here validates or converts values, and every
 * field is null until its setter runs.
 */
package com.ixvador.network.model.tgy;

import java.util.List;

//最新任务
public class NewestTaskBean {

    /**
     * Stays null until setList is called, so callers should check it before looping.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so an entry can be created on its own without an enclosing NewestTaskBean
     * instance.
     */
    public static class ListBean {

        /**
         * Every scalar field is a String, so a numeric-looking value such as "12.50" stays text
         * until the caller converts it.
         */
        private String id;
        private String name;
        private String total_contributions;
        private String wprice;
        private String qlf;
        private String tstatus;
        private String in_time;
        private String balance;
        private String new_wprice;
        private String reward;
        private String custom_flag;
        private String custom_value;
        private String views;
        //成员信息
        private List<String> avatars;//新
        private String surplus_num;
        private String employer_avatar;//发布者头像
        /**
         * The element type is unknown (List<?>), so a reader must check each element's type before
         * casting. avatars, by contrast, is declared to hold Strings.
         */
        private List<?> avatar;//老

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getCustom_flag() {
            return custom_flag;
        }

        public void setCustom_flag(String custom_flag) {
            this.custom_flag = custom_flag;
        }

        public String getCustom_value() {
            return custom_value;
        }

        public void setCustom_value(String custom_value) {
            this.custom_value = custom_value;
        }

        /**
         * Like getList, this returns the stored list reference, so changes made through it show up
         * in the entry.
         */
        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }

        public String getEmployer_avatar() {
            return employer_avatar;
        }

        public void setEmployer_avatar(String employer_avatar) {
            this.employer_avatar = employer_avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTotal_contributions() {
            return total_contributions;
        }

        public void setTotal_contributions(String total_contributions) {
            this.total_contributions = total_contributions;
        }

        public String getWprice() {
            return wprice;
        }

        public void setWprice(String wprice) {
            this.wprice = wprice;
        }

        public String getQlf() {
            return qlf;
        }

        public void setQlf(String qlf) {
            this.qlf = qlf;
        }

        public String getTstatus() {
            return tstatus;
        }

        public void setTstatus(String tstatus) {
            this.tstatus = tstatus;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getNew_wprice() {
            return new_wprice;
        }

        public void setNew_wprice(String new_wprice) {
            this.new_wprice = new_wprice;
        }

        /**
         * Because the element type is unknown, callers can read elements only as Object without a
         * cast.
         */
        public List<?> getAvatar() {
            return avatar;
        }

        public void setAvatar(List<?> avatar) {
            this.avatar = avatar;
        }
    }
}
