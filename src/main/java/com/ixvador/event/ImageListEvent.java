/*
 * Immutable pair of an image list and a chosen index. The constructor keeps the list reference it
 * is given without copying it, so later changes the sender makes to that list are visible here.
 */
package com.ixvador.event;

import com.ixvador.module_jmy.bean.FileListBean;

import java.util.List;

/**
 * "传递图片列表"：打开图片详情时的图片列表和点中的位置。
 */
public class ImageListEvent {
    private final List<FileListBean> fileList;
    /**
     * Index into fileList; nothing here checks it against the list size.
     */
    private final int position;

    public ImageListEvent(List<FileListBean> fileList, int position) {
        this.fileList = fileList;
        this.position = position;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public int getPosition() {
        return position;
    }
}
