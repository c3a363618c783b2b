/*
 * Holds two strings from a reply, add_point and code; neither is parsed here, so add_point stays
 * text and both are null when the reply lacks them.
 */
package com.ixvador.network.model.video;

import java.io.Serializable;

public class RedPacketModel implements Serializable {
    private String add_point;
    private String code;

    public String getAdd_point() {
        return add_point;
    }

    public void setAdd_point(String add_point) {
        this.add_point = add_point;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
