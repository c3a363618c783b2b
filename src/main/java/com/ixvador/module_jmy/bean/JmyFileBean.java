/*
 * Carries one result made of a total, a list of folders and a list of files, and stores each list
 * by reference.
 */
package com.ixvador.module_jmy.bean;

import com.ixvador.base.JieMiBaseBean;

import java.util.List;

public class JmyFileBean extends JieMiBaseBean {

    /**
     * A String here, while PicAndVideoBean keeps its total as an int, so callers must parse this
     * one.
     */
    private String total;
    private List<FoldListBean> dirList;
    private List<FileListBean> fileList;

    /**
     * Returns the stored list itself and not a copy, so changes made through it show up in this
     * object; it is null if never set.
     */
    public List<FoldListBean> getDirList() {
        return dirList;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public String getTotal() {
        return total;
    }

    public void setDirList(List<FoldListBean> dirList) {
        this.dirList = dirList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
