package com.ixvador.module_vip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the pay-status check once an order is paid: the success popup to show (null for none).
 */
public class OpenVipBean implements Serializable {
    private PayToastBean pay_toast;

    public PayToastBean getPay_toast() {
        return pay_toast;
    }

    public void setPay_toast(PayToastBean pay_toast) {
        this.pay_toast = pay_toast;
    }

    /**
     * The "VIP opened" popup: title and text, the user's avatar in its VIP frame, a banner and
     * the privileges now unlocked.
     */
    public static class PayToastBean implements Serializable {
        private String title;
        private String desc;
        private String avatar;
        private String frame_url;
        private String banner;
        private List<PrivilegeBean> privilege;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFrame_url() {
            return frame_url;
        }

        public String getBanner() {
            return banner;
        }

        public List<PrivilegeBean> getPrivilege() {
            return privilege;
        }
    }

    public static class PrivilegeBean implements Serializable {
        private String icon;
        private String desc;

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }
    }
}
