/*
 * Plain data holder for two string fields, ak and ed, each with a getter and setter.
 */
package com.ixvador.base;

public class JieMiBaseBean {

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
