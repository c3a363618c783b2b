/*
 * Holds the result of checking a scanned code, five strings with getter and setter pairs.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;

/**
 * 扫码校验结果：分享文件的短码与取件码，来源平台（scan_plat_id）与系统，分享者 userid。
 */
public class ScanQrCodeBean implements Serializable {
    private String os;
    /**
     * fshort and pucode identify the shared file and its access code.
     */
    private String fshort;
    private String pucode;
    /**
     * scan_plat_id and os describe where the code came from, and userid is the sharer.
     */
    private String scan_plat_id;
    private String userid;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getFshort() {
        return fshort;
    }

    public void setFshort(String fshort) {
        this.fshort = fshort;
    }

    public String getPucode() {
        return pucode;
    }

    public void setPucode(String pucode) {
        this.pucode = pucode;
    }

    public String getScan_plat_id() {
        return scan_plat_id;
    }

    public void setScan_plat_id(String scan_plat_id) {
        this.scan_plat_id = scan_plat_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
