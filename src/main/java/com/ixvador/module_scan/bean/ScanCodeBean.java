/*
 * Adds two String fields, fid and pucode, to JieMiBaseBean and marks the type Serializable; values
 * are stored and returned exactly as given, and both are null until set.
 */
package com.ixvador.module_scan.bean;

import com.ixvador.base.JieMiBaseBean;

import java.io.Serializable;

public class ScanCodeBean extends JieMiBaseBean implements Serializable {

    private String fid;
    private String pucode;

    public String getFid() {
        return fid;
    }

    public String getPucode() {
        return pucode;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setPucode(String pucode) {
        this.pucode = pucode;
    }
}
