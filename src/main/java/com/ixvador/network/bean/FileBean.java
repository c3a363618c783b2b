package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reply for one directory listing: files and folder are two lists of the same
 * FilesBean type. Gson fills each list from the key of the same name, and callers tell entries
 * apart by the list they came from or by isDir.
 */
public class FileBean implements Serializable {
    private List<FilesBean> files;
    /**
     * Folders reuse FilesBean, so they carry size, icon and intime fields even where the reply
     * leaves them empty. A missing key leaves this list null.
     */
    private List<FilesBean> folder;

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public List<FilesBean> getFolder() {
        return folder;
    }

    public void setFolder(List<FilesBean> folder) {
        this.folder = folder;
    }

    /**
     * Static nested and Serializable, like the outer class, so Gson can create entries directly
     * and the whole FileBean can pass through Java serialization.
     */
    public static class FilesBean implements Serializable {
        private String icon;
        private String id;
        private String intime;
        /**
         * isDir is a String, not a boolean, so callers must compare its text. Gson also maps a
         * JSON true here as "true" rather than failing.
         */
        private String isDir;
        private String name;
        /**
         * The size stays as text from the reply, so it must be parsed before sorting or summing.
         */
        private String size;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public String getIsDir() {
            return isDir;
        }

        public void setIsDir(String isDir) {
            this.isDir = isDir;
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
