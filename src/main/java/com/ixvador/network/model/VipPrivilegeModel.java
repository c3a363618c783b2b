/*
 * Serializable pair of String values, img and name, each held and returned unchanged with no
 * checks, so either may be null.
 */
package com.ixvador.network.model;

import java.io.Serializable;

public class VipPrivilegeModel implements Serializable {
    private String img;
    private String name;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
