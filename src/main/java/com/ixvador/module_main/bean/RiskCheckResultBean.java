/*
 * Holds the single value returned once a risk check passes.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;

/**
 * 风控校验通过后的凭证，原请求重试时带上 accessid
 */
public class RiskCheckResultBean implements Serializable {
    private String accessid;

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }
}
