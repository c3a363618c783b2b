/*
 * Carries a gather's id and name, plus an optional code, as a Serializable value, which lets it be
 * placed in a Bundle or an Intent extra.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class GatherShareBean implements Serializable {
    private String gatherId;
    private String gatherName;
    private String code;//取件码

    public GatherShareBean(String gatherId, String gatherName) {
        this.gatherId = gatherId;
        this.gatherName = gatherName;
    }

    /**
     * Delegates to the two-argument constructor and then sets code. When the shorter constructor
     * is used, code stays null.
     */
    public GatherShareBean(String gatherId, String gatherName, String code) {
        this(gatherId, gatherName);
        this.code = code;
    }

    public String getGatherId() {
        return gatherId;
    }

    public String getGatherName() {
        return gatherName;
    }

    public void setGatherId(String gatherId) {
        this.gatherId = gatherId;
    }

    public void setGatherName(String gatherName) {
        this.gatherName = gatherName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
