/*
 * Wraps one list of task entries. The outer class holds only that list, which is null when absent,
 * so check it before looping. Each ListBean is a flat record of text fields plus two avatar lists.
 * Unlike the VIP beans, these classes don't implement Serializable, so they can't go through Java
 * object serialization as they stand.
 */
package com.ixvador.network.bean;

import java.util.List;

public class NewestTaskBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String total_contributions;
        private String mnum;
        private String qlf;
        private String wprice;
        /**
         * Compare these codes as text. "1".equals(getTstatus()) tests the first state, and null or
         * an unlisted value matches none of the three.
         */
        private String tstatus;  //状态：1--可抢、2--进行中、3--已抢光；
        private String in_time;
        private String balance;
        /**
         * Typed as List<?>, so elements can only be read as Object and nothing but null can be
         * added. avatars below is the List<String> form.
         */
        private List<?> avatar;

        private String employer_avatar; //头像
        /**
         * A count held as text. Integer.parseInt("3") gives 3, but null or "" throws
         * NumberFormatException, so check the value before parsing.
         */
        private String surplus_num;     //剩余抢单数量
        private List<String> avatars;   //抢单人的头像

        private String custom_value;    //标签名称 ：急，问答，挂件
        /**
         * custom_flag holds the code and custom_value holds the label. Because they are separate
         * fields, nothing here stops one from being set without the other.
         */
        private String custom_flag;     //1--急、2--问答，3、挂件

        /**
         * views and reward are numbers held as text, so sorting them as strings puts "10" before
         * "9". Parse them before comparing.
         */
        private String views;           //浏览量
        private String reward;          //赞赏


        private String new_wprice;          //新赏单

        public String getNew_wprice() {
            return new_wprice;
        }

        public void setNew_wprice(String new_wprice) {
            this.new_wprice = new_wprice;
        }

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

        public String getMnum() {
            return mnum;
        }

        public void setMnum(String mnum) {
            this.mnum = mnum;
        }

        public String getQlf() {
            return qlf;
        }

        public void setQlf(String qlf) {
            this.qlf = qlf;
        }

        public String getWprice() {
            return wprice;
        }

        public void setWprice(String wprice) {
            this.wprice = wprice;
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

        public List<?> getAvatar() {
            return avatar;
        }

        public void setAvatar(List<?> avatar) {
            this.avatar = avatar;
        }
    }
}
