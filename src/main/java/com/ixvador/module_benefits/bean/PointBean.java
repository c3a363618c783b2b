/*
 * The user's point count and its display text, both kept as strings.
 */
package com.ixvador.module_benefits.bean;

import java.io.Serializable;

public class PointBean implements Serializable {
    private String point;
    private String point_txt;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPoint_txt() {
        return point_txt;
    }

    public void setPoint_txt(String point_txt) {
        this.point_txt = point_txt;
    }
}
