package com.ixvador.network.model;

import java.io.Serializable;

public class VipCouponBean implements Serializable {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String can_use;
        private String desc;
        private String logo;
        private String name;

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
