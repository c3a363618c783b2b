/*
 * Gson-mapped holder for a payload that carries two separately typed bodies, read from the JSON
 * keys body_A and body_B, plus a plain mode string. The caller fixes both body types.
 */
package com.ixvador.base;

import com.google.gson.annotations.SerializedName;

public class BaseABModeBean<BODYA,BODYB> {


    @SerializedName("body_A")
    private BODYA bodyA;
    @SerializedName("body_B")
    private BODYB bodyB;

    private String mode;

    public BODYA getBodyA() {
        return bodyA;
    }
    public BODYB getBodyB() {
        return bodyB;
    }
    public String getMode() {
        return mode;
    }

    public void setBodyA(BODYA bodyA) {
        this.bodyA = bodyA;
    }

    public void setBodyB(BODYB bodyB) {
        this.bodyB = bodyB;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
