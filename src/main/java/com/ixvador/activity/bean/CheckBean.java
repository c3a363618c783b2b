package com.ixvador.activity.bean;

import com.ixvador.base.JieMiBaseBean;

public class CheckBean extends JieMiBaseBean {

    private String accessid;

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }
}
