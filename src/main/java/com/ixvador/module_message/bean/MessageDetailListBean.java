/*
 * Serializable model of one page of messages of one type. It holds a list of MessageListBean
 * entries, and each entry has its own list of MessageChild detail rows. Every field is text or a
 * list with plain getters and setters and no checks. Any field may be null when the response
 * leaves it out, so callers must handle null lists and values. Being Serializable, these objects
 * can be put into an Intent or Bundle as extras.
 */
package com.ixvador.module_message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某类消息的列表（一页）
 */
public class MessageDetailListBean implements Serializable {
    /**
     * Null when the response has no list. MessageListViewModel posts this whole bean as one loaded
     * page.
     */
    private List<MessageListBean> list;

    public List<MessageListBean> getList() {
        return list;
    }

    public void setList(List<MessageListBean> list) {
        this.list = list;
    }

    /** 一条消息：label 首标题，title 副标题，amount 金额，child 为明细行；mtid/app_jump_type/app_jump_url/h5_url 决定“查看详情”的去处；is_newclass 为 "1" 表示新样式 */
    public static class MessageListBean implements Serializable {
        private String mtid;
        private String label;
        private String title;
        /**
         * Held as text, so it is shown as sent, with no number parsing or formatting here.
         */
        private String amount;
        /**
         * Kept as the raw string from the response; nothing here parses it as a date.
         */
        private String in_time;
        private String ext_icon;
        private String img_url;
        /**
         * A string flag compared as text rather than a boolean: per the class comment only "1"
         * selects the new style, and null or any other value does not.
         */
        private String is_newclass;
        private String app_jump_type;
        private String app_jump_url;
        private String h5_url;
        private String h5_title;
        /**
         * Detail rows; may be null or empty when an entry has none.
         */
        private List<MessageChild> child;

        public String getMtid() {
            return mtid;
        }

        public void setMtid(String mtid) {
            this.mtid = mtid;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getIs_newclass() {
            return is_newclass;
        }

        public void setIs_newclass(String is_newclass) {
            this.is_newclass = is_newclass;
        }

        public String getApp_jump_type() {
            return app_jump_type;
        }

        public void setApp_jump_type(String app_jump_type) {
            this.app_jump_type = app_jump_type;
        }

        public String getApp_jump_url() {
            return app_jump_url;
        }

        public void setApp_jump_url(String app_jump_url) {
            this.app_jump_url = app_jump_url;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getH5_title() {
            return h5_title;
        }

        public void setH5_title(String h5_title) {
            this.h5_title = h5_title;
        }

        public List<MessageChild> getChild() {
            return child;
        }

        public void setChild(List<MessageChild> child) {
            this.child = child;
        }
    }

    /** 明细行：名称、值、值的颜色（十六进制，不带 #） */
    public static class MessageChild implements Serializable {
        private String name;
        private String value;
        /**
         * Stored without the leading #, so a caller that parses it with Color.parseColor must add
         * it first, e.g. "FF0000" becomes "#FF0000".
         */
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
