/*
 * Plain holder for a directory id, a directory name, an existence flag and an origin value, all as
 * strings. Unlike the other beans here it does not implement Serializable.
 */
package com.ixvador.module_transfer.bean;

public class UploadFoldPathBean {
    private String dirId;
    private String dirName;
    /**
     * Existence flag kept as text, so callers compare string values rather than reading a boolean.
     */
    private String isExists;
    private String origin;

    public String getDirId() {
        return dirId;
    }

    public String getDirName() {
        return dirName;
    }

    public String getIsExists() {
        return isExists;
    }

    public String getOrigin() {
        return origin;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public void setIsExists(String isExists) {
        this.isExists = isExists;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
