/*
 * Keeps one upload as nine values fixed by the constructor and read back through getters; there
 * are no setters, so changing a status or URL means building a new UploadInfo.
 */
package com.ixvador.JM_Module.upload;

import java.io.Serializable;

/**
 * Saved copy of one private-cloud upload task (list under the "privateUpload" preference), from
 * which unfinished uploads are rebuilt when the upload page opens again.
 */
public class UploadInfo implements Serializable {
    private String id;
    private String fileName;
    private String name;
    private String size;
    private String ext;
    /**
     * uploadStatus is the only number; size and time stay strings exactly as passed, so any
     * arithmetic or ordering on them needs parsing first.
     */
    private int uploadStatus;
    private String time;
    private String foldId;
    private String url;

    /**
     * Arguments follow field order, and eight of them are Strings, so two swapped ones still
     * compile and land in the wrong fields.
     */
    public UploadInfo(String id, String fileName, String name, String size, String ext, int uploadStatus,
                      String time, String foldId, String url) {
        this.id = id;
        this.fileName = fileName;
        this.name = name;
        this.size = size;
        this.ext = ext;
        this.uploadStatus = uploadStatus;
        this.time = time;
        this.foldId = foldId;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getExt() {
        return ext;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public String getTime() {
        return time;
    }

    public String getFoldId() {
        return foldId;
    }

    public String getUrl() {
        return url;
    }
}
