/*
 * Serializable set of seven String values, each stored and returned unchanged by plain accessors.
 * Nothing here builds, checks or signs them, so sign is whatever was last set and is not
 * recomputed when another field changes.
 */
package com.ixvador.network.model.pay;

import java.io.Serializable;

public class WechatModel implements Serializable {
    private String appid;
    private String noncestr;
    /**
     * Named packages because package is a reserved word in Java and cannot be a field name.
     */
    private String packages;
    private String partnerid;
    private String prepayid;
    private String sign;
    /**
     * timestamp is text, so its unit and range are not enforced here.
     */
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
