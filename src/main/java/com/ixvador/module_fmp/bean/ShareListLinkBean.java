/*
 * Plain holder for five String values of a gather: code, fetch_code, gather_id, gather_name and
 * type. They share names with the matching fields of GatherInfoListBean.GatherDTO. No field is
 * checked or defaulted, so unset ones read back as null.
 */
package com.ixvador.module_fmp.bean;

public class ShareListLinkBean {

    private String code;
    private String fetch_code;
    private String gather_id;
    private String gather_name;
    private String type;

    public String getCode() {
        return code;
    }

    public String getFetch_code() {
        return fetch_code;
    }

    public String getGather_id() {
        return gather_id;
    }

    public String getGather_name() {
        return gather_name;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFetch_code(String fetch_code) {
        this.fetch_code = fetch_code;
    }

    public void setGather_id(String gather_id) {
        this.gather_id = gather_id;
    }

    public void setGather_name(String gather_name) {
        this.gather_name = gather_name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
