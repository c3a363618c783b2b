/*
 * Serializable bean holding fifteen string values for one item, each null until assigned. It has
 * no logic, so a getter returns exactly the reference last stored or null. Values whose names
 * suggest states or kinds, such as fileState, gather_type or type, are kept as raw strings, so any
 * comparison or parsing happens in calling code.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class ClipInfoBean implements Serializable {

    private String type;
    /**
     * Field names mix underscores and camelCase, and the accessor names follow them exactly, for
     * example getFile_name, so renaming a field means renaming its getter and setter and updating
     * every caller.
     */
    private String file_name;
    private String ext;
    private String report_url;
    private String uname;
    private String fshort;
    private String logo;
    /**
     * This gather_id is independent of the one in CheckPucodeBean; carrying a value from one bean
     * to the other is left to callers.
     */
    private String gather_id;
    private String gather_type;
    private String fileState;
    private String btnLabel;
    /**
     * pucode and pucodeTeachVideoId are separate fields, so setting one leaves the other unchanged
     * and callers that need both must set both.
     */
    private String pucode;
    private String pucodeTeachVideoId;
    private String share_disclaimer;//分享免责说明
    private String share_code;//分享码

    /**
     * Accessors are grouped alphabetically, getters first and then setters. Each one only reads or
     * writes its own field, with no validation and no side effects.
     */
    public String getBtnLabel() {
        return btnLabel;
    }

    public String getExt() {
        return ext;
    }

    public String getFileState() {
        return fileState;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFshort() {
        return fshort;
    }

    public String getGather_id() {
        return gather_id;
    }

    public String getGather_type() {
        return gather_type;
    }

    public String getLogo() {
        return logo;
    }

    public String getPucode() {
        return pucode;
    }

    public String getPucodeTeachVideoId() {
        return pucodeTeachVideoId;
    }

    public String getReport_url() {
        return report_url;
    }

    public String getType() {
        return type;
    }

    public String getUname() {
        return uname;
    }

    public void setBtnLabel(String btnLabel) {
        this.btnLabel = btnLabel;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFshort(String fshort) {
        this.fshort = fshort;
    }

    public void setGather_id(String gather_id) {
        this.gather_id = gather_id;
    }

    public void setGather_type(String gather_type) {
        this.gather_type = gather_type;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPucode(String pucode) {
        this.pucode = pucode;
    }

    public void setPucodeTeachVideoId(String pucodeTeachVideoId) {
        this.pucodeTeachVideoId = pucodeTeachVideoId;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getShare_disclaimer() {
        return share_disclaimer;
    }

    public String getShare_code() {
        return share_code;
    }
}
