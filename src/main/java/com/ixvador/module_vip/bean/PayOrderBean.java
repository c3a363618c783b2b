/*
 * Holds the reply to an order request: the order number, messages, and the payment data for each
 * channel, namely an Antom session, a signed string, WeChat sign fields, a QR code and a client
 * secret. All fields are private with plain getters and setters, and nothing is computed or
 * checked, so any of them may be null. The nested classes also implement Serializable because Java
 * serialization of a PayOrderBean with a non-null nested object would otherwise throw
 * NotSerializableException.
 */
package com.ixvador.module_vip.bean;

import java.io.Serializable;

public class PayOrderBean implements Serializable {
    /**
     * A nested object rather than a string; null when the reply carries no Antom data.
     */
    private AntomPaySign antom_paysign;
    private String coupon_msg;
    private String open_type;
    private String out_trade_no;
    private String pay_sign;
    private String pay_type;
    /**
     * Kept as the raw string from the reply; this class does not decode or render it.
     */
    private String qrcode;
    private String toast_msg;
    /**
     * Nested object holding the WeChat sign fields; null when absent.
     */
    private WeChatOrderBean wx_paysign;

    public AntomPaySign getAntom_paysign() {
        return antom_paysign;
    }

    public void setAntom_paysign(AntomPaySign antom_paysign) {
        this.antom_paysign = antom_paysign;
    }

    public String getCoupon_msg() {
        return coupon_msg;
    }

    public void setCoupon_msg(String coupon_msg) {
        this.coupon_msg = coupon_msg;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getPay_sign() {
        return pay_sign;
    }

    public void setPay_sign(String pay_sign) {
        this.pay_sign = pay_sign;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getToast_msg() {
        return toast_msg;
    }

    public void setToast_msg(String toast_msg) {
        this.toast_msg = toast_msg;
    }

    public WeChatOrderBean getWx_paysign() {
        return wx_paysign;
    }

    public void setWx_paysign(WeChatOrderBean wx_paysign) {
        this.wx_paysign = wx_paysign;
    }

    /** Stripe client secret of a card order. */
    private String client_secret;

    public String getClient_secret() {
        return client_secret;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    /**
     * Carries the is_s flag and the session data as plain strings.
     */
    public static class AntomPaySign implements Serializable {
        private String is_s;
        private String paymentSessionData;

        public String getIs_s() {
            return is_s;
        }

        public void setIs_s(String is_s) {
            this.is_s = is_s;
        }

        public String getPaymentSessionData() {
            return paymentSessionData;
        }

        public void setPaymentSessionData(String paymentSessionData) {
            this.paymentSessionData = paymentSessionData;
        }
    }

    /**
     * Each sign field is a String, timestamp included, so values stay exactly as received with no
     * number conversion.
     */
    public static class WeChatOrderBean implements Serializable {
        private String appid;
        private String noncestr;
        private String packages;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPackages() {
            return packages;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
