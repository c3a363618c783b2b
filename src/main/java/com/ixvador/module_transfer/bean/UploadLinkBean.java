package com.ixvador.module_transfer.bean;

import java.io.Serializable;

public class UploadLinkBean implements Serializable {
    private String ak;
    private String ed;

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }
}
