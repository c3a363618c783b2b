/*
 * Every field is a String that stays null until set. An encrypted reply can be recognised by
 * non-null ak and ed while task_id and the address fields are still null. After decryption, the
 * caller fills in the task id, file id and the part, merge, cancel and progress addresses through
 * the setters.
 */
package com.ixvador.module_transfer.bean;

import java.io.Serializable;

/**
 * 上传链接：task_id、分片/合并/取消/进度地址；加密返回时只有 ak、ed（解密后再读这些字段）。
 */
public class UploadLinkBean implements Serializable {
    private String ak;
    private String ed;
    private String task_id;
    private String upload_part_url;
    private String file_id;
    private String merge_part_url;
    private String cancel_url;
    private String progress_url;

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

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getMerge_part_url() {
        return merge_part_url;
    }

    public void setMerge_part_url(String merge_part_url) {
        this.merge_part_url = merge_part_url;
    }

    public String getCancel_url() {
        return cancel_url;
    }

    public void setCancel_url(String cancel_url) {
        this.cancel_url = cancel_url;
    }

    public String getProgress_url() {
        return progress_url;
    }

    public void setProgress_url(String progress_url) {
        this.progress_url = progress_url;
    }
}
