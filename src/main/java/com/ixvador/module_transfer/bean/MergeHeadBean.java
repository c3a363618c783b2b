/*
 * Serializable holder for a single path string, read and written through its getter and setter.
 */
package com.ixvador.module_transfer.bean;

import java.io.Serializable;

public class MergeHeadBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
