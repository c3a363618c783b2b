/*
 * Wraps one list of folders, with only an accessor pair.
 */
package com.ixvador.module_jmy.bean;

import java.util.List;

public class MoveFoldListbean {


    /**
     * The list is kept by reference, has no Serializable marker on this class, and is null until
     * set.
     */
    private List<FoldListBean> dirList;

    public List<FoldListBean> getDirList() {
        return dirList;
    }

    public void setDirList(List<FoldListBean> dirList) {
        this.dirList = dirList;
    }
}
