/*
 * Carries two text values, add_point and code, through plain accessors.
 */
package com.ixvador.network.bean.video;

public class RedPacketBean {
    /**
     * add_point is text, so a caller must parse it before adding.
     */
    private String add_point;   //增加的红包积分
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
