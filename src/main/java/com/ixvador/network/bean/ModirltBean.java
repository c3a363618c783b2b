/*
 * Wraps one string, fstatus, with a plain getter and setter; if it was never set, it reads null.
 */
package com.ixvador.network.bean;

public class ModirltBean {

    private String fstatus;

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

}
