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

    /** Points this sign-in earned, shown in the success dialog (null shows none). */
    private String add;
    /** Days signed in a row. */
    private String sigcount;

    public String getAdd() {
        return add;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public String getSigcount() {
        return sigcount;
    }

    public void setSigcount(String sigcount) {
        this.sigcount = sigcount;
    }
}
