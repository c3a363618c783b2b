/*
 * Holds a popup match reply: the coupon-grant flag as a raw string, and the matched popup, which
 * stays null unless it is set.
 */
package com.ixvador.module_vip.bean;

import java.io.Serializable;

public class ImageVipPopupMatchResult implements Serializable {
    private String is_grant_coupon;
    private ImageVipPopupBean popup;

    public String getIs_grant_coupon() {
        return is_grant_coupon;
    }

    public void setIs_grant_coupon(String is_grant_coupon) {
        this.is_grant_coupon = is_grant_coupon;
    }

    public ImageVipPopupBean getPopup() {
        return popup;
    }

    public void setPopup(ImageVipPopupBean popup) {
        this.popup = popup;
    }
}
