/*
 * A plain holder of two strings with getters and setters. Both start null and are only stored and
 * returned as text, never parsed here.
 */
package com.ixvador.module_fmp.bean;

import java.io.Serializable;

/**
 * 移入回收站的结果：撤销（恢复）时原样提交的回收记录 id 与平台类型（"1" 云盘，"2" 私有云）。
 */
public class RecycleAddBean implements Serializable {
    private String recycle_ids;
    private String platform_type;

    public String getRecycle_ids() {
        return recycle_ids;
    }

    public void setRecycle_ids(String recycle_ids) {
        this.recycle_ids = recycle_ids;
    }

    public String getPlatform_type() {
        return platform_type;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }
}
