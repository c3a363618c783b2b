/*
 * Holds the seven strings of one payment request; AppPay.sendWXPayReq copies each getter into the
 * matching PayReq field, with timestamp going into timeStamp. The fields stay null until set, and
 * nothing here checks them.
 */
package com.ixvador.wxapi;

/**
 * The server-signed fields of one WeChat app payment, copied unchanged into the WeChat PayReq.
 */
public class WXPayReq {
    private String appId;
    private String partnerId;
    private String prepayId;
    /**
     * Named packageValue because package is a Java keyword.
     */
    private String packageValue;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
