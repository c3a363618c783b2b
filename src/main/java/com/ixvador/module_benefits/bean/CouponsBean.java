/*
 * Wraps a list of CouponBean entries in Serializable holders with plain getters and setters. Each
 * entry holds eight string values. The outer bean only stores the list it is given, so getCoupon
 * returns null until setCoupon runs.
 */
package com.ixvador.module_benefits.bean;

import java.io.Serializable;
import java.util.List;

public class CouponsBean implements Serializable {
    /**
     * Serializing a CouponsBean writes this list as well. That works only if the list object
     * itself is serializable; each CouponBean element already is.
     */
    private List<CouponBean> coupon;

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    /**
     * Every value stays a raw string, including status and the time fields. Comparing or ordering
     * by them needs parsing first, because string order differs from numeric order: "10" sorts
     * before "9".
     */
    public static class CouponBean implements Serializable {
        private String ctype;
        private String ext_icon;
        private String in_time;
        private String logo;
        private String name;
        private String otime;
        private String status;
        private String utime;

        public String getCtype() {
            return ctype;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public String getIn_time() {
            return in_time;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOtime() {
            return otime;
        }

        public String getStatus() {
            return status;
        }

        public String getUtime() {
            return utime;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOtime(String otime) {
            this.otime = otime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
