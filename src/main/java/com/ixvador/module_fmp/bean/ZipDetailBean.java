package com.ixvador.module_fmp.bean;

import java.io.Serializable;
import java.util.List;

public class ZipDetailBean implements Serializable {
    private List<ZipFileBean> list;
    private String path;

    public List<ZipFileBean> getList() {
        return list;
    }

    public void setList(List<ZipFileBean> list) {
        this.list = list;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public static class ZipFileBean implements Serializable {
        private String ext;
        private String ext_icon;
        private String extension;
        private String name;
        private String path;
        private String size;
        private String type;

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getExt_icon() {
            return ext_icon;
        }

        public void setExt_icon(String ext_icon) {
            this.ext_icon = ext_icon;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
