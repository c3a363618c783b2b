/*
 * Adds five String fields, code, info, content, folder_id and folder_name, each behind a plain
 * getter and setter, on top of JieMiBaseBean.
 */
package com.ixvador.module_subscribe.bean;

import com.ixvador.base.JieMiBaseBean;

public class FileSaveFmpBean extends JieMiBaseBean {

    private String code;
    private String info;
    private String content;
    /**
     * The underscore names carry over into the accessors, as getFolder_id and getFolder_name,
     * instead of camel case.
     */
    private String folder_id;
    private String folder_name;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public String getInfo() {
        return info;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
