/*
 * Holds a list of message entries. Each entry has fifteen fields: fourteen Strings and a list of
 * ChildBean rows made of name, value and color. The outer list has no setter and is read as given,
 * while each entry and row has full getters and setters with no validation or copying. Entries
 * overlap with ShareMessList01Bean.MsgsBean, which keeps child as one String instead. This
 * ChildBean is a separate type from ShareMessDeatailsBean.MsgBean.ChildBean despite having
 * identical fields, so moving rows between the two means copying each field.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class ShareMessListBean implements Serializable {
    /**
     * No setter is declared, so getMsgs returns null unless the field is filled directly. When
     * filled, it returns the stored list itself.
     */
    private List<MsgsBean> msgs;

    public List<MsgsBean> getMsgs() {
        return msgs;
    }


    public static class MsgsBean implements Serializable {
        private String amount;
        /**
         * Rows in the supplied order. setChild stores the passed list itself, so later changes
         * made through the caller's reference show up here.
         */
        private List<ShareMessListBean.MsgsBean.ChildBean> child;
        private String fstatus;
        /**
         * h5_title and h5_url are separate text values; nothing here requires one when the other
         * is set.
         */
        private String h5_title;
        private String h5_url;
        private String id;
        private String in_time;
        private String logo;
        /**
         * Held apart from logo, with no fallback between the two applied here; either can be null
         * independently.
         */
        private String logo2;
        private String mtid;
        private String sname;
        private String status;
        private String suid;
        private String title;
        private String typeid;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public List<ShareMessListBean.MsgsBean.ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ShareMessListBean.MsgsBean.ChildBean> child) {
            this.child = child;
        }

        public String getFstatus() {
            return fstatus;
        }

        public void setFstatus(String fstatus) {
            this.fstatus = fstatus;
        }

        public String getH5_title() {
            return h5_title;
        }

        public void setH5_title(String h5_title) {
            this.h5_title = h5_title;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLogo2() {
            return logo2;
        }

        public void setLogo2(String logo2) {
            this.logo2 = logo2;
        }

        public String getMtid() {
            return mtid;
        }

        public void setMtid(String mtid) {
            this.mtid = mtid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSuid() {
            return suid;
        }

        public void setSuid(String suid) {
            this.suid = suid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        /**
         * One row. Every value, including color, is an unchecked String stored as passed.
         */
        public static class ChildBean implements Serializable {
            private String color;
            private String name;
            private String value;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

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
        }
    }
}
