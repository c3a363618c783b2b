/*
 * Holds a list of message summary entries, each with icon, is_official, msg, num, time, title and
 * type as text. The outer list has a getter but no setter, while each ListBean has both. So the
 * list is taken as given, but its entries can be edited in place. Flags and counts such as
 * is_official and num are Strings, so callers must parse or compare them themselves.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class ShareMessBean implements Serializable {
    /**
     * No setter is declared, so getList returns null unless the field is filled directly;
     * otherwise it returns the stored list itself.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }


    public static class ListBean implements Serializable {
        private String icon;
        private String is_official;
        private String msg;
        private String num;
        private String time;
        private String title;
        private String type;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIs_official() {
            return is_official;
        }

        public void setIs_official(String is_official) {
            this.is_official = is_official;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
