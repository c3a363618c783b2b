/*
 * Holds a single string, fstatus, null until set, with plain accessors.
 */
package com.ixvador.network.model;

public class ModirltModel {
    private String fstatus;
    public String getFstatus() {
        return fstatus;
    }
    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }
}
