package com.ixvador.module_vip.bean;

import java.io.Serializable;

/**
 * One coupon of the VIP page. coup_type "1" takes remit off the price, "2" is a discount
 * (remit 85 = 8.5折); can_use "0" marks a coupon that cannot be used.
 */
public class CouponBean implements Serializable {
    private String id;
    private String name;
    private String desc;
    private String coup_type;
    private String remit;
    private String can_use;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCoup_type() {
        return coup_type;
    }

    public void setCoup_type(String coup_type) {
        this.coup_type = coup_type;
    }

    public String getRemit() {
        return remit;
    }

    public void setRemit(String remit) {
        this.remit = remit;
    }

    public String getCan_use() {
        return can_use;
    }

    public void setCan_use(String can_use) {
        this.can_use = can_use;
    }
}
