/*
 * Plain serializable data holder with nine String fields, each read or written unchanged through
 * its own getter and setter. No field is checked or defaulted, so any field left unset stays null.
 */
package com.ixvador.module_subscribe.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java derives one from the class shape and
 * any change to the fields changes it.
 */
public class FileDownBean implements Serializable {
    private String activity_vip_id;
    private String ak;
    private String code;
    private String content;
    private String ed;
    private String fid;
    private String info;
    private String link;
    private String pucode;

    public String getActivity_vip_id() {
        return activity_vip_id;
    }

    public void setActivity_vip_id(String activity_vip_id) {
        this.activity_vip_id = activity_vip_id;
    }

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

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPucode() {
        return pucode;
    }

    public void setPucode(String pucode) {
        this.pucode = pucode;
    }
}
