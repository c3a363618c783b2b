/*
 * Wraps a list of CouponBean entries; getCoupon returns the stored list itself, so changes made
 * through it affect this model. Each entry keeps ctype, status and its three time values as
 * Strings, with no parsing or checks.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

public class CouponModel implements Serializable {
    private List<CouponModel.CouponBean> coupon;

    public List<CouponModel.CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponModel.CouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * Static nested and Serializable, so a CouponModel holding entries can be written with Java
     * serialization, provided the List itself is serializable.
     */
    public static class CouponBean implements Serializable {
        private String ctype;
        private String in_time;
        private String logo;
        private String name;
        /**
         * otime, utime and in_time are separate text values; nothing here orders or compares them.
         */
        private String otime;
        /**
         * status is text, so checks against it compare strings.
         */
        private String status;
        private String utime;

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOtime() {
            return otime;
        }

        public void setOtime(String otime) {
            this.otime = otime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
