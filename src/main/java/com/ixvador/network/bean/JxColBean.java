/*
 * Wraps a single string, iscol, with a plain getter and setter.
 */
package com.ixvador.network.bean;

public class JxColBean {


    private String iscol;

    public String getIscol() {
        return iscol;
    }

    public void setIscol(String iscol) {
        this.iscol = iscol;
    }
}
