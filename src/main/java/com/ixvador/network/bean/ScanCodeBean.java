/*
 * Holds one fid string; implementing Serializable lets it pass through Java serialization.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class ScanCodeBean implements Serializable {

    private String fid;

    /**
     * The output is labelled ScanCodeResponse, not the class name.
     */
    @Override
    public String toString() {
        return "ScanCodeResponse{" +
                "fid='" + fid + '\'' +
                '}';
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
