/*
 * Carries one text field, info; it stays null until setInfo runs.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class TxtOnlineBean implements Serializable {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
