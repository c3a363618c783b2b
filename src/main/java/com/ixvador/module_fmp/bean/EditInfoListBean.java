/*
 * Holds one list of FilesListBean.FilesBean entries, stored in field files but exposed through
 * getList and setList.
 */
package com.ixvador.module_fmp.bean;

import java.util.List;

public class EditInfoListBean {

    private List<FilesListBean.FilesBean> files;

    public List<FilesListBean.FilesBean> getList() {
        return files;
    }

    public void setList(List<FilesListBean.FilesBean> list) {
        this.files = list;
    }
}
