/*
 * Wraps a list of FilesListBean.FilesBean. The constructor and setter keep the caller's list
 * itself, not a copy, so later changes to that list show through here.
 */
package com.ixvador.module_fmp.bean;

import java.util.List;

public class ShareBean {

    private List<FilesListBean.FilesBean> filesBeans;

    public ShareBean(List<FilesListBean.FilesBean> filesBeans) {
        this.filesBeans = filesBeans;
    }

    public List<FilesListBean.FilesBean> getFilesBeans() {
        return filesBeans;
    }

    public void setFilesBeans(List<FilesListBean.FilesBean> filesBeans) {
        this.filesBeans = filesBeans;
    }
}
