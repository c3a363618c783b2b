/*
 * Reply to an upload progress query. The getter is named is_complete() and returns the raw string,
 * so callers compare it with "1".
 */
package com.ixvador.module_transfer.bean;

import java.io.Serializable;

/**
 * 上传进度查询的回复：is_complete 为 "1" 已完成，"0" 未完成。
 */
public class UploadProgressBean implements Serializable {
    private String is_complete;

    public String is_complete() {
        return is_complete;
    }

    public void setIs_complete(String is_complete) {
        this.is_complete = is_complete;
    }
}
