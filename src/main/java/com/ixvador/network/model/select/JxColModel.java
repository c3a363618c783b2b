/*
 * Holds a single string value, iscol, exposed through a plain getter and setter.
 */
package com.ixvador.network.model.select;

public class JxColModel {
    private String iscol;

    public String getIscol() {
        return iscol;
    }

    public void setIscol(String iscol) {
        this.iscol = iscol;
    }
}
