/*
 * Wraps one list of file entries, each holding six string values behind getter and setter pairs.
 * The outer bean keeps the list reference as given, and both levels implement Serializable so an
 * instance can be serialized with its entries.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryListBean implements Serializable {
    private List<HistoryListBean.FilesBean> files;

    public List<HistoryListBean.FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<HistoryListBean.FilesBean> files) {
        this.files = files;
    }

    public static class FilesBean implements Serializable {
        private String ext;
        /**
         * fid and id are separate fields, and nothing here links or compares them, so callers must
         * pick the one they need.
         */
        private String fid;
        private String id;
        private String intime;
        private String name;
        /**
         * size is text, not a number, so any formatting or comparison needs the caller to parse
         * it.
         */
        private String size;

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
