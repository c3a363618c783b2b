/*
 * Holds the two favourite counts returned for the collection screen.
 */
package com.ixvador.module_main.bean;

import java.io.Serializable;

/**
 * 收藏分类的数量：gather 合集，folder 文件夹。
 */
public class CollectInfoBean implements Serializable {
    /**
     * The counts are strings, so they must be parsed before any arithmetic.
     */
    private String gather;
    private String folder;

    public String getGather() {
        return gather;
    }

    public void setGather(String gather) {
        this.gather = gather;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }
}
