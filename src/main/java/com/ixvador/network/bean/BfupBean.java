package com.ixvador.network.bean;

import java.io.Serializable;

/**
 * Carries three string values, upuid, uptoken and upurl, with plain accessors, and is Serializable
 * so it can be passed whole.
 */
public class BfupBean implements Serializable {

    /**
     * Fields are package-private, so classes in this package can read them without going through
     * the getters.
     */
    String upuid;
    String uptoken;
    String upurl;

    @Override
    public String toString() {
        return "BfupRespone{" +
                "upuid='" + upuid + '\'' +
                ", uptoken='" + uptoken + '\'' +
                ", upurl='" + upurl + '\'' +
                '}';
    }

    public String getUpuid() {
        return upuid;
    }

    public void setUpuid(String upuid) {
        this.upuid = upuid;
    }

    public String getUptoken() {
        return uptoken;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public String getUpurl() {
        return upurl;
    }

    public void setUpurl(String upurl) {
        this.upurl = upurl;
    }
}
