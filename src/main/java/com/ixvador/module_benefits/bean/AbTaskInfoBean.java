/*
 * Holds three string values, ad_point, aid and count, behind plain getters and setters. Count is
 * kept as text, so a caller that needs a number must parse it first.
 */
package com.ixvador.module_benefits.bean;

public class AbTaskInfoBean {

    /**
     * ad_point
     * aid
     * count
     */
    private String ad_point;
    public String getAd_point() {
        return ad_point;
    }
    public void setAd_point(String ad_point) {
        this.ad_point = ad_point;
    }

    private String aid;
    public String getAid() {
        return aid;
    }
    public void setAid(String aid) {
        this.aid = aid;
    }

    private String count;
    public String getCount() {
        return count;
    }
    public void setCount(String count) {
        this.count = count;
    }
    
    
}
