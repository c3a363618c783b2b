/*
 * Holds four string values that are filled in by the constructor and can be read or replaced
 * through plain accessors, with no checks or conversion.
 */
package com.ixvador.module_jmy.bean;

import com.ixvador.base.JieMiBaseBean;

/**
 * The class adds nothing to JieMiBaseBean except these four fields and their accessors.
 */
public class CDNDownLoadBean extends JieMiBaseBean {
    private String cdnUrl;
    private String type;
    private String name;
    private String expire;

    /**
     * No no-argument constructor exists, so all four values, including expire, must be given as
     * strings when the object is built.
     */
    public CDNDownLoadBean(String cdnUrl, String type, String name, String expire) {
        this.cdnUrl = cdnUrl;
        this.type = type;
        this.name = name;
        this.expire = expire;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getExpire() {
        return expire;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
