/*
 * Wraps a list of ListBean entries; the getter returns the stored list itself, not a copy, so
 * edits to it show through this object.
 */
package com.ixvador.network.model;

import java.io.Serializable;
import java.util.List;

public class VipCouponBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Implements Serializable as well, because serializing the outer object also writes each list
     * element and fails on one that is not serializable.
     */
    public static class ListBean implements Serializable {
        /**
         * id and money have getters but no setters in this class, so no method call can fill them
         * and they read back null unless something writes the fields directly.
         */
        private String id;
        private String money;
        private String can_use;
        private String desc;
        private String logo;
        private String name;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getCan_use() {
            return can_use;
        }

        public void setCan_use(String can_use) {
            this.can_use = can_use;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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
    }
}
