/*
 * Holds one String, fstatus, behind a plain getter and setter.
 */
package com.ixvador.module_subscribe.bean;

public class FocusBean {

    private String fstatus;

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }
}
