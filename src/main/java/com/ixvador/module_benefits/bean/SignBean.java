package com.ixvador.module_benefits.bean;

import java.io.Serializable;

public class SignBean implements Serializable {
    private String ad_point_txt;

    public String getAd_point_txt() {
        return ad_point_txt;
    }

    public void setAd_point_txt(String ad_point_txt) {
        this.ad_point_txt = ad_point_txt;
    }
}
