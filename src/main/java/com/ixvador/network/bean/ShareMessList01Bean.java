/*
 * Holds a list of message entries with twelve text fields each. It overlaps with
 * ShareMessListBean.MsgsBean, but here child is a single String rather than a list of rows. It
 * also has no h5_title, h5_url or logo2. The two classes therefore accept differently shaped data
 * for the same child name.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class ShareMessList01Bean implements Serializable {
    /**
     * No setter is declared, so getMsgs returns null unless the field is filled directly. When
     * filled, it returns the stored list, not a copy.
     */
    private List<MsgsBean> msgs;

    public List<MsgsBean> getMsgs() {
        return msgs;
    }


    public static class MsgsBean implements Serializable {
        private String amount;
        /**
         * A single String here. Any structure inside it is left for the caller to parse, unlike
         * the row list in ShareMessListBean.
         */
        private String child;
        /**
         * fstatus and status are separate text fields; nothing here relates one value to the
         * other.
         */
        private String fstatus;
        private String id;
        private String in_time;
        private String logo;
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

        public String getChild() {
            return child;
        }

        public void setChild(String child) {
            this.child = child;
        }

        public String getFstatus() {
            return fstatus;
        }

        public void setFstatus(String fstatus) {
            this.fstatus = fstatus;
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
    }
}
