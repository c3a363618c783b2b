/*
 * Holds one listing split into two lists, files and folder, each of its own nested type with text
 * fields. The two lists are independent: either may be null or empty while the other has entries,
 * and the getters return the stored lists themselves, not copies. The nested types are plain
 * classes, not FilesModel or FolderModel, so turning entries into those types means copying field
 * by field.
 */
package com.ixvador.network.bean.file;

import java.io.Serializable;
import java.util.List;

public class WorkStationListBean implements Serializable {
    private List<WorkStationListBean.FilesBean> files;
    private List<WorkStationListBean.FolderBean> folder;

    public List<WorkStationListBean.FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<WorkStationListBean.FilesBean> files) {
        this.files = files;
    }

    public List<WorkStationListBean.FolderBean> getFolder() {
        return folder;
    }

    public void setFolder(List<WorkStationListBean.FolderBean> folder) {
        this.folder = folder;
    }

    /**
     * Shares its simple name with StarListBean.FilesBean but is a distinct type that has basesize
     * and no fid; the qualified names keep the two apart.
     */
    public static class FilesBean implements Serializable {
        private String basename;
        private String basesize;
        private String ext;
        private String id;
        private String intime;
        private String name;
        private String size;

        public String getBasename() {
            return basename;
        }

        public void setBasename(String basename) {
            this.basename = basename;
        }

        public String getBasesize() {
            return basesize;
        }

        public void setBasesize(String basesize) {
            this.basesize = basesize;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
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

    /**
     * Static nested and Serializable, so folder entries serialize with the enclosing bean. It
     * carries the same three fields as FolderModel but is not a CloudModel.
     */
    public static class FolderBean implements Serializable {
        private String id;
        private String intime;
        private String name;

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
    }
}
