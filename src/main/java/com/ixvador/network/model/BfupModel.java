/*
 * Holds three strings named upuid, uptoken and upurl with plain accessors. The fields are
 * package-private, so code in this package can also read them directly.
 */
package com.ixvador.network.model;

public class BfupModel {
    String upuid;
    String uptoken;
    String upurl;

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
