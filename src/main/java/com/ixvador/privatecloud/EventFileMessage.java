/*
 * A mutable holder for a message string, a list of file entries and an int position. The
 * constructor sets all three, and each field has its own getter and setter.
 */
package com.ixvador.privatecloud;

import com.ixvador.network.bean.PicAndVideoBean;

import java.util.List;

public class EventFileMessage {
    private String message;
    private List<PicAndVideoBean.FileListBean.ListBean> fileList;
    private int position;

    public EventFileMessage(String message, List<PicAndVideoBean.FileListBean.ListBean> fileList, int position) {
        this.message = message;
        this.fileList = fileList;
        this.position = position;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PicAndVideoBean.FileListBean.ListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<PicAndVideoBean.FileListBean.ListBean> fileList) {
        this.fileList = fileList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
