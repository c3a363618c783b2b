/*
 * Serializable model of message categories: a list of ListDTO entries, each with count, icon,
 * label, mark, time, title and msg_type. Everything is stored as text with plain getters and
 * setters. Nothing is parsed or checked, so numbers such as count arrive as strings and any field
 * may be null.
 */
package com.ixvador.module_message.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserMsgBean implements Serializable {
    /** 消息分类：系统、互动…… */
    private List<ListDTO> list;

    /**
     * Null when the response has no categories.
     */
    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * One category entry; values are kept exactly as received.
     */
    public static class ListDTO implements Serializable {
        /**
         * Text, not a number: a caller must parse it and choose a fallback for null or non-numeric
         * values.
         */
        private String count;
        private String icon;
        private String label;
        private String mark;
        /**
         * Kept as the raw string; nothing here parses it as a time.
         */
        private String time;
        private String title;
        /** 分类：1、2 系统消息，3 互动消息 */
        private String msg_type;

        public String getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
