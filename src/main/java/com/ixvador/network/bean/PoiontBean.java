/*
 * Holds one point value as a String, with no parsing or range check, in a Serializable bean.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class PoiontBean implements Serializable {
    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
