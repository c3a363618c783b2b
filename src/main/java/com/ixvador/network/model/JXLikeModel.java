package com.ixvador.network.model;

import java.io.Serializable;

/**
 * Carries two String values, st1 and st2, each read and written directly through its getter and
 * setter with no validation.
 */
public class JXLikeModel implements Serializable {
    private String st1;
    private String st2;

    public String getSt1() {
        return st1;
    }

    public void setSt1(String st1) {
        this.st1 = st1;
    }

    public String getSt2() {
        return st2;
    }

    public void setSt2(String st2) {
        this.st2 = st2;
    }
}
