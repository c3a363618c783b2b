/*
 * Wraps one list whose element type is the nested PicAndVideoBean.FileListBean.ListBean, so
 * changes to that type also change what this bean holds and serializes.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class MusicBean implements Serializable {
    private List<PicAndVideoBean.FileListBean.ListBean> fileList;

    public List<PicAndVideoBean.FileListBean.ListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<PicAndVideoBean.FileListBean.ListBean> fileList) {
        this.fileList = fileList;
    }
}
