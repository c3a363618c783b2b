/*
 * Holds one uploaded feedback attachment: display name, upload address, numeric type code and
 * size, as a plain Serializable bean with no logic. ServiceProblemFileAdapter shows only fileName
 * and passes the whole object to its preview and delete callbacks.
 */
package com.ixvador.module_service_help.bean;

import java.io.Serializable;

/**
 * 已上传的反馈附件：fileType 1 图片、2 视频；url 为上传后的地址
 */
public class ProblemFile implements Serializable {
    private String fileName;
    private String url;
    private int fileType;
    private long size;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
