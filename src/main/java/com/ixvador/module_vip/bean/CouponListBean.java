package com.ixvador.module_vip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the use-coupon request: the coupons the user can pick for the plan.
 */
public class CouponListBean implements Serializable {
    private List<CouponBean> list;

    public List<CouponBean> getList() {
        return list;
    }

    public void setList(List<CouponBean> list) {
        this.list = list;
    }
}
