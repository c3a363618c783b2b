/*
 * Holds the eight string fields of one payment order as plain JavaBean properties, each with a
 * getter and setter that store or return the value unchanged; implementing Serializable lets an
 * instance be written with Java serialization.
 */
package com.ixvador.module_vip.bean;

import java.io.Serializable;

public class WechatBean implements Serializable {
    /**
     * Each field is stored as given: nothing here checks, fills or signs any value, so sign and
     * timestamp hold whatever the caller set, and an unset field reads as null.
     */
    private String appid;
    private String noncestr;
    private String out_trade_no;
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

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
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
