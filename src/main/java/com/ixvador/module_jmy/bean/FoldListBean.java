/*
 * Holds one folder entry as string fields, with an id and a dir_name required at creation and the
 * rest filled in later through setters.
 */
package com.ixvador.module_jmy.bean;

import java.io.Serializable;

/**
 * Only the two-argument constructor exists, so create_time, fileCount, update_time, pid and
 * iconUrl are null until set.
 */
public class FoldListBean extends JmyCloudBean implements Serializable {
    private String create_time;
    /**
     * The count is a String, so code that does arithmetic with it must parse it and handle null.
     */
    private String fileCount;
    private String dir_name;
    private String id;
    private String update_time;
    /**
     * A String like id, so relating a folder to another one means comparing this value with that
     * folder's id as text.
     */
    private String pid;
    private String iconUrl;

    /**
     * Sets just the two identifying values; for example new FoldListBean("5", "Docs") has id "5",
     * dir_name "Docs", and every other field null.
     */
    public FoldListBean(String id, String dir_name) {
        this.id = id;
        this.dir_name = dir_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDir_name() {
        return dir_name;
    }

    public String getFileCount() {
        return fileCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDir_name(String dir_name) {
        this.dir_name = dir_name;
    }

    public void setFileCount(String fileCount) {
        this.fileCount = fileCount;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
