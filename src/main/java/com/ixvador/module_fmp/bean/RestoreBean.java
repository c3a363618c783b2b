/*
 * A plain Serializable holder of five strings, ak, code, content, ed and info. Nothing is parsed
 * or checked: each value stays null until set and is returned exactly as given, so a caller
 * needing a number from code must convert it.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class RestoreBean implements Serializable {
    private String ak;
    private String code;
    private String content;
    private String ed;
    private String info;

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
