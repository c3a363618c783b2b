/*
 * Serializable model of one group on the message center home: a group title and its list of
 * SubBean entries, one per message type. MessageMainViewModel posts these beans, and
 * MessageMainAdapter binds each SubBean as a row. All fields are text with plain getters and
 * setters, so any of them may be null.
 */
package com.ixvador.module_message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心的一组消息：title 为分组名，list 为各消息类型的入口
 */
public class MessageHomeBean implements Serializable {
    private String title;
    /**
     * May be null or empty when a group has no entries.
     */
    private List<SubBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SubBean> getList() {
        return list;
    }

    public void setList(List<SubBean> list) {
        this.list = list;
    }

    /** 一个消息类型入口：msg_type（-1/1/2 为系统类消息）、名称、图标、最新一条内容与时间、未读数 */
    public static class SubBean implements Serializable {
        /**
         * Kept as text, so checks compare strings such as "-1", not numbers.
         */
        private String msg_type;
        private String title;
        /**
         * MessageMainAdapter loads it into iv_icon through loadImage.
         */
        private String icon;
        private String content;
        /**
         * Shown as-is in tv_time, with no parsing or formatting.
         */
        private String in_time;
        /**
         * The unread count as text. MessageMainAdapter parses it, treats null or non-numeric text
         * as 0, and shows "99+" above 99.
         */
        private String num;

        public String getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
