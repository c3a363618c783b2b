package com.ixvador.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for a download history reply: the list field holds ListBean entries, each
 * with creation time, extension, icon URL, id, name and size. Gson builds the list element by
 * element from the nested class's fields.
 */
public class DownloadHistoryBean implements Serializable {
    /**
     * This stays null when the reply has no list key, and is an empty list for [], so callers must
     * check both cases.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Being a static nested class lets Gson create entries without an outer instance. Implementing
     * Serializable is needed too: Java serialization of the outer object would throw
     * NotSerializableException on any element that lacks it.
     */
    public static class ListBean implements Serializable {
        private String create_time;
        private String ext;
        private String iconUrl;
        private String id;
        private String name;
        /**
         * The size is kept as the server's text, in whatever unit it uses, so it must be parsed
         * before any arithmetic.
         */
        private String size;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
