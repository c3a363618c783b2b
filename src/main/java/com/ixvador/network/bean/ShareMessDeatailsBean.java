/*
 * Holds one detailed message. The outer bean exposes a single MsgBean through a getter with no
 * setter. MsgBean carries text fields plus a list of ChildBean rows. Each ChildBean is a name,
 * value and color triple, all Strings, so no color format or numeric value is checked here.
 * ShareMessListBean.MsgsBean.ChildBean declares the same row shape as a separate type, and the two
 * cannot be assigned to each other.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class ShareMessDeatailsBean implements Serializable {
    /**
     * Read-only from outside. getMsg returns this object itself, so calling MsgBean setters on the
     * result changes the bean held here.
     */
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }


    public static class MsgBean implements Serializable {
        private String amount;
        /**
         * Rows in the order given. This is null until setChild is called, and the list is shared
         * with the caller, not copied.
         */
        private List<ChildBean> child;
        private String in_time;
        private String logo;
        private String mtid;
        private String sname;
        private String status;
        private String title;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One row. Values are stored exactly as passed; an empty color or value is kept as empty,
         * not defaulted.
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
