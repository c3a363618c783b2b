package com.ixvador.module_transfer.bean;

import java.io.Serializable;

public class UploadLinkBean implements Serializable {
    private String ak;
    private String ed;
    private String task_id;
    private String upload_part_url;

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getEd() {
        return ed;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getUpload_part_url() {
        return upload_part_url;
    }

    public void setUpload_part_url(String upload_part_url) {
        this.upload_part_url = upload_part_url;
    }
}
