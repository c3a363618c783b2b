/*
 * Holds a list of file entries, each a FilesBean of text fields. getFiles hands back the same list
 * instance that setFiles stored, so edits made through it change this bean. Nothing is validated
 * or defaulted, so every getter returns null until its setter runs.
 */
package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean succeeds only if the List stored in files is itself a
 * serializable implementation, because the field is typed by the interface.
 */
public class StarListBean implements Serializable {
    private List<StarListBean.FilesBean> files;

    public List<StarListBean.FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<StarListBean.FilesBean> files) {
        this.files = files;
    }

    /**
     * Static nested, so it holds no reference to an outer StarListBean and serializes on its own.
     * It shares its simple name with WorkStationListBean.FilesBean, and the qualified name
     * StarListBean.FilesBean keeps the two apart.
     */
    public static class FilesBean implements Serializable {
        private String basename;
        private String ext;
        private String fid;
        private String fshort;
        private String id;
        /**
         * in_time and intime are two separate fields; neither is filled from the other, so each
         * must be set on its own.
         */
        private String in_time;
        private String intime;
        private String name;
        private String size;

        public String getBasename() {
            return basename;
        }

        public void setBasename(String basename) {
            this.basename = basename;
        }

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

        public String getFshort() {
            return fshort;
        }

        public void setFshort(String fshort) {
            this.fshort = fshort;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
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
