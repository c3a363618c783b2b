/*
 * Holds a list of message records and their labelled child entries as plain mutable fields;
 * nothing is computed, validated or copied. A NewMessageBean wraps the list. Each MessageBean
 * carries its display strings plus an optional list of ChildBean name, value and color triples.
 * Callers fill or read them through the accessors in any order. Every field starts null, so a
 * record that was never set returns null rather than an empty string or empty list.
 */
package com.ixvador.module_message.bean;

import java.util.List;

public class NewMessageBean {
    /**
     * Null until setMsgList runs; the setter stores the caller's list reference, so later changes
     * to that list show through getMsgList.
     */
    private List<MessageBean> msgList;

    public List<MessageBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MessageBean> msgList) {
        this.msgList = msgList;
    }

    public static class MessageBean {
        /**
         * All fields are Strings, amount and in_time included, so any arithmetic or date handling
         * needs the caller to parse them and to cope with null or malformed text.
         */
        private String amount;
        private String in_time;
        private String label;
        private String logo;
        private String commonId;
        private String nickname;

        /**
         * These accessors sit above the discountType field they use; Java resolves field names
         * across the whole class body, so this order has no effect.
         */
        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        private String title;
        private String h5_url;
        private String h5_title;
        private String commonContent;
        private String mtid;
        private String userid;
        private String ftype;
        private String ext_icon;
        /**
         * Optional nested entries, null when absent; getChild hands out the stored list itself, so
         * edits made through it change this record.
         */
        private List<ChildBean> child;
        private String toastMsg;
        private String discountType;

        public String getAmount() {
            return amount;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getLabel() {
            return label;
        }

        public String getLogo() {
            return logo;
        }

        public String getCommonId() {
            return commonId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getH5_url() {
            return h5_url;
        }

        public String getH5_title() {
            return h5_title;
        }

        public String getCommonContent() {
            return commonContent;
        }

        public String getMtid() {
            return mtid;
        }

        public String getUserid() {
            return userid;
        }

        public String getFtype() {
            return ftype;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getToastMsg() {
            return toastMsg;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setCommonId(String commonId) {
            this.commonId = commonId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public void setH5_title(String h5_title) {
            this.h5_title = h5_title;
        }

        public void setCommonContent(String commonContent) {
            this.commonContent = commonContent;
        }

        public void setMtid(String mtid) {
            this.mtid = mtid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setFtype(String ftype) {
            this.ftype = ftype;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setToastMsg(String toastMsg) {
            this.toastMsg = toastMsg;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }
    }

    /**
     * One labelled entry of a message; color, name and value are kept as unparsed Strings, like
     * the parent's fields.
     */
    public static class ChildBean {
        private String color;
        private String name;
        private String value;

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
