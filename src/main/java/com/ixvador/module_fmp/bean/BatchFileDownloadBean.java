/*
 * Holds one batch download record as plain string fields with getters and setters, without parsing
 * or checking any of them. Because it implements Serializable, the whole record can be put in an
 * Intent or a Bundle. Sizes, ids and flags all stay as text, so callers convert them where needed.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

public class BatchFileDownloadBean implements Serializable {
    private String batch_code;
    private String content;
    private String file_ids;
    private String folder_id;
    private String folder_name;
    private String title;
    /**
     * Stored as text rather than a number, so any arithmetic needs parsing first.
     */
    private String total_size;
    private String vip_update;

    public String getBatch_code() {
        return batch_code;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFile_ids() {
        return file_ids;
    }

    public void setFile_ids(String file_ids) {
        this.file_ids = file_ids;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public void setFolder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_size() {
        return total_size;
    }

    public void setTotal_size(String total_size) {
        this.total_size = total_size;
    }

    public String getVip_update() {
        return vip_update;
    }

    public void setVip_update(String vip_update) {
        this.vip_update = vip_update;
    }
}
