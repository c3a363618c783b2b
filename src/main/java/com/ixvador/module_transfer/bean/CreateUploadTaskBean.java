/*
 * Serializable carrier for a file id, a task id and a URL as strings. Values are stored and
 * returned as given, with no checks, so each one stays null until its setter runs.
 */
package com.ixvador.module_transfer.bean;

import java.io.Serializable;

public class CreateUploadTaskBean implements Serializable {


    private String file_id;
    private String task_id;
    private String url;

    public String getFile_id() {
        return file_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getUrl() {
        return url;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
