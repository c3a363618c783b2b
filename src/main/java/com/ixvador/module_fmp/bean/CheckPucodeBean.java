/*
 * Carries a single string, gather_id, which stays null until setGather_id is called.
 */
package com.ixvador.module_fmp.bean;

public class CheckPucodeBean {

    private String gather_id;

    public String getGather_id() {
        return gather_id;
    }

    public void setGather_id(String gather_id) {
        this.gather_id = gather_id;
    }
}
