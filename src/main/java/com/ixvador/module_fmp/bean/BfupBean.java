/*
 * Holds four string values as a plain mutable bean, with one getter and one setter per field and
 * no other logic. Every field stays null until its setter runs. Because it implements
 * Serializable, an instance can be written and read back through Java serialization.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class BfupBean implements Serializable {

    private String file_center_host;
    private String uptoken;
    private String upuid;
    private String upurl;

    public String getFile_center_host() {
        return file_center_host;
    }

    public String getUptoken() {
        return uptoken;
    }

    public String getUpuid() {
        return upuid;
    }

    public String getUpurl() {
        return upurl;
    }

    public void setFile_center_host(String file_center_host) {
        this.file_center_host = file_center_host;
    }

    public void setUptoken(String uptoken) {
        this.uptoken = uptoken;
    }

    public void setUpuid(String upuid) {
        this.upuid = upuid;
    }

    public void setUpurl(String upurl) {
        this.upurl = upurl;
    }
}
