/*
 * Wraps a list of shared file records, each with seven text fields. FilesBean declares getters
 * only and no setters. Code using it can read an entry but not change it, and its values are
 * filled only by whatever writes the private fields directly.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's shared files (getsharefiles).
 */
public class ShareListBean implements Serializable {
    /**
     * Unlike its entries, the list itself has a setter, so the whole set of entries can be swapped
     * while each entry stays read-only.
     */
    private List<ShareListBean.FilesBean> files;

    public List<ShareListBean.FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<ShareListBean.FilesBean> files) {
        this.files = files;
    }

    public static class FilesBean implements Serializable {
        private String basename;
        private String ext;
        private String fshort;
        private String id;
        private String intime;
        private String name;
        private String size;

        public String getBasename() {
            return basename;
        }

        public String getExt() {
            return ext;
        }

        public String getFshort() {
            return fshort;
        }

        public String getId() {
            return id;
        }

        public String getIntime() {
            return intime;
        }

        public String getName() {
            return name;
        }

        public String getSize() {
            return size;
        }
    }
}
